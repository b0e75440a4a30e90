/*
 * Abstract Epoxy model for an error row with a message and one button. Binding writes the two
 * texts into the holder's views and attaches a click listener. On each click, that listener runs
 * whatever callback the model holds at that moment. ErrorHolder finds the message view and the
 * button once, through ButtonMessageBinding. unbindViews detaches the click listener after calling
 * the parent's unbind.
 */
package app.ui.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.binding.ButtonMessageBinding;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import strings.StringLookup;

public abstract class TopBarErrorBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    /**
     * When this is null, a click does nothing. It may change after bind, because it is read at
     * click time.
     */
    private kotlin.jvm.functions.Function0 clickCallback = null;

    /**
     * Static helper that takes the model explicitly. The button's lambda ends up here.
     */
    private static final void onButtonClick(TopBarErrorBaseModel this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The callback is read on every click rather than captured at bind, so a later
        // setClickCallback takes effect without rebinding.
        kotlin.jvm.functions.Function0 clickListener = this$0.clickCallback;
        if (clickListener != null) {
            clickListener.invoke();
        }

    }

    public void bindViews(ErrorHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getMessage().setText(this.messageText);
        holder.getButton().setText(this.buttonText);

        // The lambda keeps a reference to this model until the listener is replaced or cleared.
        holder.getButton().setOnClickListener((view) -> {
            onButtonClick(TopBarErrorBaseModel.this, view);
        });
    }

    /**
     * Removes the button's click listener when the holder is unbound.
     */
    public void unbindViews(ErrorHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);
        // The parent's unbind runs first, and the button's listener is dropped afterwards.
        holder.getButton().setOnClickListener(null);
    }

    @Override
    public void bind(Object object) {
        // Both bind overloads cast to ErrorHolder, so any other holder throws ClassCastException.
        bindViews((ErrorHolder) object);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.item_error;
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder object) {
        bindViews((ErrorHolder) object);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String buttonText) {
        // A null text throws here. Of these setters, only setClickCallback accepts null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonText, "<set-?>");
        this.buttonText = buttonText;
    }

    public final kotlin.jvm.functions.Function0 getClickCallback() {
        return this.clickCallback;
    }

    public final void setClickCallback(kotlin.jvm.functions.Function0 clickListener) {
        this.clickCallback = clickListener;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final void setMessageText(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.messageText = value;
    }

    /**
     * This field has no initializer of its own, so the buttonText initializer below sets it. An
     * initializer added here would run first and then be overwritten.
     */
    private String messageText;

    // Both texts start with the same default value.
    private String buttonText = messageText = StringLookup.get(2341);

    /**
     * This is an inner class rather than a static one, so each ErrorHolder keeps a reference to an
     * TopBarErrorBaseModel instance.
     */
    public final class ErrorHolder extends com.airbnb.epoxy.EpoxyHolder {
        public TextView message;
        public Button button;

        @Override
        protected void bindView(View view) {
            // message and button are assigned only here. Until this runs, the getters take the
            // Intrinsics.throwUninitializedPropertyAccessException branch instead of returning a view.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(2695));
            ButtonMessageBinding binding = ButtonMessageBinding.bind(view);
            EufemiaTextView messageView = binding.messageText;
            // The string is only the name used in the exception if the view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messageView, "tvItemError");
            this.setMessage(messageView);
            EufemiaButton buttonView = binding.button;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonView, "btnItemError");
            this.setButton(buttonView);
        }

        public final TextView getMessage() {
            TextView message = this.message;
            if (message != null) {
                return message;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("message");
                return null;
            }
        }

        public final void setMessage(TextView message) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "<set-?>");
            this.message = message;
        }

        public final Button getButton() {
            Button button = this.button;
            if (button != null) {
                return button;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("button");
                return null;
            }
        }

        public final void setButton(Button button) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "<set-?>");
            this.button = button;
        }
    }
}
