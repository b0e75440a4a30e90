package app.ui.models;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.HeaderBinding;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import strings.StringLookup;

import app.ui.RevealAnimations;

/**
 * Three texts (info, warning, marketing), each shown in its own section of the layout that P5
 * returns.
 */
public abstract class InfoItemModel extends com.airbnb.epoxy.x_2 {

    private String infoText;
    private String warningText;
    private String marketingText;

    /**
     * The binding names don't match the content: toolbar holds the info text, amount the warning
     * text, and title the marketing text. Keep these pairs in step with InfoHolder.a.
     */
    public void bindViews(InfoHolder holder) {
        we.s_2.i(holder, StringLookup.get(2925));
        View infoSection = holder.getBinding().toolbar.getRoot();
        RevealAnimations animations = RevealAnimations.INSTANCE;
        // Each section's visibility comes from that section's own text. Keep each pair matched
        // when adding sections.
        int infoVisibility = animations.toVisibility(this.infoText);
        infoSection.setVisibility(infoVisibility);
        View section = holder.getBinding().amount.getRoot();
        int visibility = animations.toVisibility(this.warningText);
        section.setVisibility(visibility);
        section = holder.getBinding().title.getRoot();
        visibility = animations.toVisibility(this.marketingText);
        section.setVisibility(visibility);
        // setText receives the raw field, null included.
        holder.getInfoTextView().setText(this.infoText);
        holder.getWarningTextView().setText(this.warningText);
        holder.getMarketingTextView().setText(this.marketingText);
    }

    @Override
    public void L5(Object object) {
        bindViews((InfoItemModel.InfoHolder) object);
    }

    @Override
    protected int P5() {
        return AttributeIdsJ.item_info;
    }

    @Override
    public void q6(com.airbnb.epoxy.s_2 object) {
        bindViews((InfoItemModel.InfoHolder) object);
    }

    public final String getInfoText() {
        return this.infoText;
    }

    /**
     * Setters accept null with no check and never touch views. A change shows only on the next
     * bindViews.
     */
    public final void setInfoText(String value) {
        this.infoText = value;
    }

    public final String getWarningText() {
        return this.warningText;
    }

    public final void setWarningText(String value) {
        this.warningText = value;
    }

    public final String getMarketingText() {
        return this.marketingText;
    }

    public final void setMarketingText(String value) {
        this.marketingText = value;
    }

    public static final class InfoHolder extends com.airbnb.epoxy.s_2 {
        public HeaderBinding binding;
        public View rootView;
        public EufemiaTextView infoTextView;
        public EufemiaTextView warningTextView;
        public EufemiaTextView marketingTextView;

        @Override
        protected void a(View view) {
            // The binding is stored first because every later line reads it back through
            // getBinding.
            we.s_2.i(view, StringLookup.get(549));
            HeaderBinding binding = HeaderBinding.bind(view);
            we.s_2.h(binding, "bind(...)");
            this.setBinding(binding);
            ConstraintLayout root = this.getBinding().getRoot();
            we.s_2.h(root, "getRoot(...)");
            this.setRootView(root);
            // Each text view is taken from the same sub-binding that bindViews shows or hides for
            // that text.
            EufemiaTextView textView = this.getBinding().toolbar.tvItemInfoText;
            we.s_2.h(textView, "tvItemInfoText");
            this.setInfoTextView(textView);
            textView = this.getBinding().amount.tvWarningText;
            we.s_2.h(textView, "tvWarningText");
            this.setWarningTextView(textView);
            textView = this.getBinding().title.tvMarketingText;
            we.s_2.h(textView, "tvMarketingText");
            this.setMarketingTextView(textView);
        }

        /**
         * Until a has run, this and the other view getters take the we.s_2.A branch instead of
         * returning a value.
         */
        public final HeaderBinding getBinding() {
            HeaderBinding binding = this.binding;
            if (binding != null) {
                return binding;
            } else {
                we.s_2.A("binding");
                return null;
            }
        }

        public final void setBinding(HeaderBinding binding) {
            we.s_2.i(binding, "<set-?>");
            this.binding = binding;
        }

        public final EufemiaTextView getInfoTextView() {
            EufemiaTextView textView = this.infoTextView;
            if (textView != null) {
                return textView;
            } else {
                we.s_2.A("infoTextView");
                return null;
            }
        }

        public final void setInfoTextView(EufemiaTextView textView) {
            we.s_2.i(textView, "<set-?>");
            this.infoTextView = textView;
        }

        public final EufemiaTextView getWarningTextView() {
            EufemiaTextView textView = this.warningTextView;
            if (textView != null) {
                return textView;
            } else {
                we.s_2.A("warningTextView");
                return null;
            }
        }

        public final void setWarningTextView(EufemiaTextView textView) {
            we.s_2.i(textView, "<set-?>");
            this.warningTextView = textView;
        }

        public final EufemiaTextView getMarketingTextView() {
            EufemiaTextView textView = this.marketingTextView;
            if (textView != null) {
                return textView;
            } else {
                we.s_2.A("marketingTextView");
                return null;
            }
        }

        public final void setMarketingTextView(EufemiaTextView textView) {
            we.s_2.i(textView, "<set-?>");
            this.marketingTextView = textView;
        }

        public final void setRootView(View view) {
            we.s_2.i(view, "<set-?>");
            this.rootView = view;
        }
    }
}
