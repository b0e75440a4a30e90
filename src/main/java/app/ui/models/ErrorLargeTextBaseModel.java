/*
 * Epoxy model for an error item with an optional title, message and action button, backed by a
 * view-binding holder. Callers set the four fields, Epoxy inflates errorItemLayout, and the
 * holder's bindView takes the title, message and button views from the generated binding.
 * bindHolder then copies the fields into those views. Each view's visibility comes from passing
 * its string to toVisibility, while text and the click listener are written only for non-null
 * values. unbindHolder clears the button listener.
 */
package app.ui.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.ui.RevealAnimations;

import app.constants2.AttributeIdsJ;

import app.ui.binding.ButtonBinding;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorLargeTextBaseModel extends EpoxyModelWithHolder {
    private String title;
    private String message;
    private String buttonText;
    /**
     * This listener is attached only when buttonText is non-null at bind time.
     */
    private View.OnClickListener buttonClickListener;

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getMessage() {
        return this.message;
    }

    public final View.OnClickListener getButtonClickListener() {
        return this.buttonClickListener;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setButtonText(String str) {
        this.buttonText = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }

    public final void setButtonClickListener(View.OnClickListener onClickListener) {
        this.buttonClickListener = onClickListener;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.errorItemLayout;
    }

    /**
     * Visibility is updated for all three views on every bind, but text is written only for
     * non-null fields, so a reused holder keeps its previous text in any view whose field is now
     * null.
     */
    public void bindHolder(ErrorItemHolder errorItemHolder) {
        Intrinsics.checkNotNullParameter(errorItemHolder, StringLookup.lookup(3774));
        errorItemHolder.getTitleView().setVisibility(RevealAnimations.INSTANCE.toVisibility(this.title));
        errorItemHolder.getMessageView().setVisibility(RevealAnimations.INSTANCE.toVisibility(this.message));
        // Visibility is set before any text, and each value is derived from the string itself
        // through toVisibility.
        errorItemHolder.getButtonView().setVisibility(RevealAnimations.INSTANCE.toVisibility(this.buttonText));
        String title = this.title;
        if (title != null) {
            errorItemHolder.getTitleView().setText(title);
        }
        String message = this.message;
        if (message != null) {
            errorItemHolder.getMessageView().setText(message);
        }
        String buttonText = this.buttonText;
        if (buttonText != null) {
            errorItemHolder.getButtonView().setText(buttonText);
            // The listener is tied to the button text: when buttonText is null, the button keeps
            // whatever listener it already had.
            errorItemHolder.getButtonView().setOnClickListener(this.buttonClickListener);
        }
    }

    public void unbindHolder(ErrorItemHolder errorItemHolder) {
        Intrinsics.checkNotNullParameter(errorItemHolder, "holder");
        // Clearing the listener stops a recycled button from calling the previous model's handler.
        errorItemHolder.getButtonView().setOnClickListener((View.OnClickListener) null);
    }

    /**
     * Holds the views found once in bindView so that later binds need no lookups. itemView has a
     * setter but no getter in this class.
     */
    public static final class ErrorItemHolder extends EpoxyHolder {
        public View itemView;
        public Button buttonView;
        public TextView messageView;
        public TextView titleView;

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        /**
         * Works like a Kotlin lateinit getter: throwUninitializedPropertyAccessException throws if
         * bindView has not run, so the trailing return null is never reached.
         */
        public final TextView getTitleView() {
            TextView textView = this.titleView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            return null;
        }

        public final void setTitleView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.titleView = textView;
        }

        public final TextView getMessageView() {
            TextView textView = this.messageView;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("messageView");
            return null;
        }

        public final void setMessageView(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.messageView = textView;
        }

        public final Button getButtonView() {
            Button button = this.buttonView;
            if (button != null) {
                return button;
            }
            Intrinsics.throwUninitializedPropertyAccessException("buttonView");
            return null;
        }

        public final void setButtonView(Button button) {
            Intrinsics.checkNotNullParameter(button, "<set-?>");
            this.buttonView = button;
        }

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(2265));
            // ButtonBinding.bind maps the children of the already inflated view to typed fields.
            // Its root becomes itemView, and titleText, subtitleText and actionButton fill the
            // three view slots.
            ButtonBinding bind = ButtonBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            ConstraintLayout root = bind.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);
            EufemiaTextView eufemiaTextView = bind.titleText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvTitleItemError");
            setTitleView(eufemiaTextView);
            EufemiaTextView eufemiaTextView2 = bind.subtitleText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView2, "tvMessageItemError");
            setMessageView(eufemiaTextView2);
            EufemiaButton eufemiaButton = bind.actionButton;
            Intrinsics.checkNotNullExpressionValue(eufemiaButton, "btnItemError");
            setButtonView(eufemiaButton);
        }
    }

    @Override
    public void bind(EpoxyHolder holder) {
        // Both bind overloads cast to ErrorItemHolder, so whatever holder a subclass creates must
        // be of that type, or the cast throws ClassCastException.
        bindHolder((ErrorItemHolder) holder);
    }

    @Override
    public void bind(Object obj) {
        bindHolder((ErrorItemHolder) obj);
    }
}
