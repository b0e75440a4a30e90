package app.ui.models;

import android.view.View;

import app.ui.binding.SimpleTextBinding;

import no.mivarex.minbank.R;

import strings.StringLookup;

public abstract class TextLabelModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TextLabelModel.LabelHolder> {
    private String text = StringLookup.get(6311);

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_textview_service_plan;
    }

    /**
     * Runs on every bind, so a recycled holder shows this model's text, not the text of the model
     * that created it.
     */
    @Override
    public void bind(LabelHolder holder) {
        // The label is only shown when there is text for it
        holder.binding.textView.setVisibility(kotlin.text.StringsKt.isBlank(getText()) ? View.GONE : View.VISIBLE);
        holder.binding.textView.setText(getText());
    }

    /**
     * Keeps the label's views once, when the holder attaches to its view; bind fills them.
     */
    public final class LabelHolder extends com.airbnb.epoxy.EpoxyHolder {
        public SimpleTextBinding binding;

        public LabelHolder() {
        }

        @Override
        protected void bindView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.get(7385));
            SimpleTextBinding bind = SimpleTextBinding.bind(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            binding = bind;
        }
    }
}
