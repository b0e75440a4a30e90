/*
 * Epoxy model base that renders a paragraph as interactive text. bind feeds the paragraph and
 * entries list to an InteractiveTextBuilder, puts the result in the holder's text view in link
 * mode, and applies optional extra line spacing from a dimension resource. Holder keeps a view
 * binding created in bindView and hands out its text view.
 */
package app.epoxy;

import android.content.res.Resources;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.text2.InteractiveTextBuilder;

import app.flow.screens.LayoutIds;

import binding.TextViewBinding;

public abstract class InteractiveSentenceBaseModel extends EpoxyModelWithHolder {
    /**
     * One builder per model, reused on every bind.
     */
    private final InteractiveTextBuilder spanFormatter = new InteractiveTextBuilder();
    private int lineSpacingExtra;
    /**
     * Starts as an empty list, so build gets a list even when setEntries is never called.
     */
    private List entries = CollectionsKt.emptyList();
    private String paragraph;

    public void bind(Holder holder) {
        EufemiaTextView textView = holder.getTextView();
        String paragraph = this.paragraph;
        // With a null paragraph, the view keeps whatever text and mode it already had.
        if (paragraph != null) {

            textView.setText(this.spanFormatter.build(paragraph, this.entries));
            textView.setMode(EufemiaTextView.MODE_LINK);
        }
        // Zero means no extra spacing. Otherwise the value is a dimension resource id converted to
        // pixels and added with multiplier 1.0; a 4dp resource at density 2 adds 8 px.
        if (this.lineSpacingExtra != 0) {
            Resources resources = textView.getContext().getResources();
            textView.setLineSpacing((float)resources.getDimensionPixelSize(this.lineSpacingExtra), 1.0f);
        }
    }

    @Override
    public void bind(Object object) {
        bind((Holder) object);
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.interactive_sentence;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((Holder) holder);
    }

    public final List getEntries() {
        return this.entries;
    }

    public final int getLineSpacingExtra() {
        return this.lineSpacingExtra;
    }

    public final String getParagraph() {
        return this.paragraph;
    }

    public final void setEntries(List list) {
        this.entries = list;
    }

    public final void setLineSpacingExtra(int n) {
        this.lineSpacingExtra = n;
    }

    public final void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public final class Holder
            extends EpoxyHolder {
        private TextViewBinding binding;

        @Override
        protected void bindView(View view) {
            TextViewBinding textViewBinding = TextViewBinding.bind(view);
            this.binding = textViewBinding;
        }

        /**
         * Usable only after bindView has run; before that the binding is null.
         */
        public final EufemiaTextView getTextView() {
            TextViewBinding textViewBinding = this.binding;
            return textViewBinding.textView;
        }
    }
}
