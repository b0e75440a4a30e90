/*
 * Shows an error card with an optional title, message and action button as an Epoxy model. Both
 * bind overloads cast to ErrorItemHolder and call bindHolder, which sets each view's visibility
 * from its field and fills in only the non-null fields. unbind detaches the button's click
 * listener.
 */
package app.ui.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsJ;
import app.ui.RevealAnimations;
import app.ui.binding.ButtonTextsBinding;

public abstract class ErrorItemModel extends EpoxyModelWithHolder {

    private String message;

    private String title;

    private String buttonText;

    /**
     * Attached only together with a non-null buttonText; a null listener with a text leaves the
     * button without a click handler.
     */
    private View.OnClickListener buttonClickListener;

    /**
     * Visibility is set before the texts and from the same fields, so a null title or message
     * keeps its previous text while its visibility still follows the field.
     */
    public void bindHolder(ErrorItemHolder holder) {

        holder.getTitleView().setVisibility(RevealAnimations.INSTANCE.toVisibility(title));
        holder.getMessageView().setVisibility(RevealAnimations.INSTANCE.toVisibility(message));
        holder.getButtonView().setVisibility(RevealAnimations.INSTANCE.toVisibility(buttonText));

        if (title != null) holder.getTitleView().setText(title);

        if (message != null) holder.getMessageView().setText(message);

        // The listener is tied to the button text: without text no listener is attached, and a
        // reused holder keeps whatever listener it had unless unbind cleared it.
        if (buttonText != null) {
            holder.getButtonView().setText(buttonText);
            holder.getButtonView().setOnClickListener(buttonClickListener);
        }
    }

    /**
     * When called, it removes the button's click listener so the view no longer invokes this
     * model's listener.
     */
    public void unbind(ErrorItemHolder holder) {
        holder.getButtonView().setOnClickListener(null);
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getMessage() {
        return message;
    }

    public final View.OnClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public final String getTitle() {
        return title;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Casts to ErrorItemHolder, so any other holder type throws ClassCastException.
     */
    @Override
    public void bind(Object holder) {
        bindHolder((ErrorItemHolder) holder);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.item_error;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((ErrorItemHolder) holder);
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * bindView maps the binding's titleText to the title, subtitleText to the message and button
     * to the action button.
     */
    public static final class ErrorItemHolder extends EpoxyHolder {
        public View itemView;
        public TextView titleView;

        public TextView messageView;

        public Button buttonView;

        @Override
        protected void bindView(View view) {
            ButtonTextsBinding binding = ButtonTextsBinding.bind(view);
            setItemView(binding.getRoot());
            setTitleView(binding.titleText);
            setMessageView(binding.subtitleText);
            setButtonView(binding.button);
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final Button getButtonView() {
            return buttonView;
        }

        public final TextView getMessageView() {
            return messageView;
        }

        public final void setButtonView(Button button) {
            this.buttonView = button;
        }

        public final void setItemView(View view) {
            this.itemView = view;
        }

        public final void setMessageView(TextView textView) {
            this.messageView = textView;
        }

        public final void setTitleView(TextView textView) {
            this.titleView = textView;
        }
    }
}
