package app.ui.models;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.binding.ButtonMessageBinding;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import strings.StringLookup;

/**
 * Holds a message text and a button text, both starting at StringLookup entry 2341, plus a click
 * callback that may be null.
 */
public abstract class ErrorItemModel3 extends com.airbnb.epoxy.x_2 {

    private ve.a_2 clickCallback = null;

    private static final void onButtonClick(ErrorItemModel3 this$0, View it) {
        we.s_2.i(this$0, "this$0");
        // The callback is read at click time, not bind time, so setClickCallback after binding
        // still applies. With none set, a click does nothing.
        ve.a_2 clickListener = this$0.clickCallback;
        if (clickListener != null) {
            clickListener.C();
        }

    }

    public void bindViews(ErrorHolder holder) {
        we.s_2.i(holder, "holder");
        holder.getMessage().setText(this.messageText);
        holder.getButton().setText(this.buttonText);

        // Each bind installs a new listener, which replaces any earlier one on the same button.
        holder.getButton().setOnClickListener((view) -> {
            onButtonClick(ErrorItemModel3.this, view);
        });
    }

    /**
     * Removes the button's click listener when the holder is unbound.
     */
    public void unbindViews(ErrorHolder holder) {
        we.s_2.i(holder, "holder");
        super.z6(holder);
        holder.getButton().setOnClickListener(null);
    }

    @Override
    public void L5(Object object) {
        bindViews((ErrorHolder) object);
    }

    @Override
    protected int P5() {
        return AttributeIdsJ.item_error;
    }

    @Override
    public void q6(com.airbnb.epoxy.s_2 object) {
        bindViews((ErrorHolder) object);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final void setButtonText(String buttonText) {
        we.s_2.i(buttonText, "<set-?>");
        this.buttonText = buttonText;
    }

    public final ve.a_2 getClickCallback() {
        return this.clickCallback;
    }

    public final void setClickCallback(ve.a_2 clickListener) {
        this.clickCallback = clickListener;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final void setMessageText(String value) {
        we.s_2.i(value, "<set-?>");
        this.messageText = value;
    }

    private String messageText;

    // Both texts start with the same default value.
    private String buttonText = messageText = StringLookup.get(2341);

    /**
     * This is an inner class rather than a static one, so each ErrorHolder keeps a reference to an
     * ErrorItemModel3 instance.
     */
    public final class ErrorHolder extends com.airbnb.epoxy.s_2 {
        public TextView message;
        public Button button;

        @Override
        protected void a(View view) {
            // message and button are assigned only here. Until this runs, the getters take the
            // we.s_2.A branch instead of returning a view.
            we.s_2.i(view, StringLookup.get(2695));
            ButtonMessageBinding binding = ButtonMessageBinding.bind(view);
            EufemiaTextView messageView = binding.tvItemError;
            we.s_2.h(messageView, "tvItemError");
            this.setMessage(messageView);
            EufemiaButton buttonView = binding.btnItemError;
            we.s_2.h(buttonView, "btnItemError");
            this.setButton(buttonView);
        }

        public final TextView getMessage() {
            TextView message = this.message;
            if (message != null) {
                return message;
            } else {
                we.s_2.A("message");
                return null;
            }
        }

        public final void setMessage(TextView message) {
            we.s_2.i(message, "<set-?>");
            this.message = message;
        }

        public final Button getButton() {
            Button button = this.button;
            if (button != null) {
                return button;
            } else {
                we.s_2.A("button");
                return null;
            }
        }

        public final void setButton(Button button) {
            we.s_2.i(button, "<set-?>");
            this.button = button;
        }
    }
}
