package app.ui.models;

import android.view.View;

import app.ui.binding.TextLabelBinding;

import resources.R;

import strings.StringLookup;

public abstract class TextLabelModel extends com.airbnb.epoxy.x_2 {
    private String text = StringLookup.get(6311);

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        we.s_2.i(str, "<set-?>");
        this.text = str;
    }

    @Override
    protected int P5() {
        return R.layout.layout_textview_service_plan;
    }

    /**
     * Inner class, so a(View) reads the enclosing model's text. It does so once, when the holder
     * attaches to its view, not on every bind.
     */
    public final class LabelHolder extends com.airbnb.epoxy.s_2 {
        public LabelHolder() {
        }

        @Override
        protected void a(View itemView) {
            we.s_2.i(itemView, StringLookup.get(7385));
            TextLabelBinding bind = TextLabelBinding.bind(itemView);
            we.s_2.h(bind, "bind(...)");
            // The label is only shown when there is text for it
            if (!qh.n_2.D(TextLabelModel.this.getText())) {
                // Visibility is only ever set to VISIBLE here. When the check fails, the view
                // keeps whatever visibility its layout declares.
                bind.textView.setVisibility(0);
                bind.textView.setText(TextLabelModel.this.getText());
            }
        }
    }
}
