/*
 * Abstract Epoxy model that shows up to three strings, each in its own section of one layout. On
 * bind, the visibility of every section is set from RevealAnimations.toVisibility of its string,
 * and then that string goes into the section's text view. InfoHolder looks up the views once,
 * through HeaderBinding, when it receives the inflated view. The model reads them back through
 * getters that throw until that lookup has run.
 */
package app.ui.models;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.HeaderBinding;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import strings.StringLookup;

import app.ui.RevealAnimations;

/**
 * Three texts (info, warning, marketing), each shown in its own section of the layout that getDefaultLayout
 * returns.
 */
public abstract class InfoItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<InfoItemModel.InfoHolder> {

    /**
     * Drives the section reached through binding.toolbar.
     */
    private String infoText;
    /**
     * Drives the section reached through binding.amount. It is read back through
     * getWarningMessage.
     */
    private String warningText;
    /**
     * Drives the section reached through binding.title.
     */
    private String marketingText;

    public void bindViews(InfoHolder holder) {
        // Throws at once on a null holder, before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, StringLookup.get(2925));
        // Info maps to the toolbar include, warning to amount and marketing to title. A layout
        // change must keep this pairing in step with the one in InfoHolder.bindView.
        View infoSection = holder.getBinding().toolbar.getRoot();
        RevealAnimations animations = RevealAnimations.INSTANCE;
        // Each section's visibility is set before any text is written. The text view is filled
        // even when its section ends up hidden.
        int infoVisibility = animations.toVisibility(this.infoText);
        infoSection.setVisibility(infoVisibility);
        View section = holder.getBinding().amount.getRoot();
        int visibility = animations.toVisibility(this.warningText);
        section.setVisibility(visibility);
        // The same local is reused for the third include; only the reference changes.
        section = holder.getBinding().title.getRoot();
        visibility = animations.toVisibility(this.marketingText);
        section.setVisibility(visibility);
        // Each setText gets the same string that decided its section's visibility, so within one
        // bind a section and its text always agree.
        holder.getInfoTextView().setText(this.infoText);
        holder.getWarningTextView().setText(this.warningText);
        holder.getMarketingTextView().setText(this.marketingText);
    }

    @Override
    protected int getDefaultLayout() {
        // InfoHolder.bindView binds the inflated view as HeaderBinding, so this layout has to
        // provide the toolbar, amount and title includes.
        return AttributeIdsJ.item_info;
    }

    @Override
    public void bind(InfoItemModel.InfoHolder object) {
        bindViews(object);
    }

    public final String getInfoText() {
        return this.infoText;
    }

    /**
     * The setters store any value, null included, with no onMutation call. A change shows only on
     * the next bind.
     */
    public final void setInfoText(String value) {
        this.infoText = value;
    }

    public final String getWarningMessage() {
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

    public static final class InfoHolder extends com.airbnb.epoxy.EpoxyHolder {
        /**
         * bindView sets this, and the three text views are taken from it.
         */
        public HeaderBinding binding;
        /**
         * Set to the binding root in bindView. Nothing here reads it back.
         */
        public View rootView;
        public EufemiaTextView infoTextView;
        public EufemiaTextView warningTextView;
        public EufemiaTextView marketingTextView;

        @Override
        protected void bindView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(549));
            HeaderBinding binding = HeaderBinding.bind(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            // The binding is stored first because the following lines read it back through
            // getBinding.
            this.setBinding(binding);
            ConstraintLayout root = this.getBinding().getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.setRootView(root);
            EufemiaTextView textView = this.getBinding().toolbar.text;
            // The string is only the name used in the exception if the view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvItemInfoText");
            this.setInfoTextView(textView);
            textView = this.getBinding().amount.text;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvWarningText");
            this.setWarningTextView(textView);
            textView = this.getBinding().title.text;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvMarketingText");
            this.setMarketingTextView(textView);
        }

        /**
         * Until a has run, this and the other view getters take the Intrinsics.throwUninitializedPropertyAccessException branch instead of
         * returning a value.
         */
        public final HeaderBinding getBinding() {
            HeaderBinding binding = this.binding;
            if (binding != null) {
                return binding;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                return null;
            }
        }

        public final void setBinding(HeaderBinding binding) {
            // These setters reject null, so once bindView has run, the getters return a view
            // instead of throwing.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }

        public final EufemiaTextView getInfoTextView() {
            EufemiaTextView textView = this.infoTextView;
            if (textView != null) {
                return textView;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("infoTextView");
                return null;
            }
        }

        public final void setInfoTextView(EufemiaTextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.infoTextView = textView;
        }

        public final EufemiaTextView getWarningTextView() {
            EufemiaTextView textView = this.warningTextView;
            if (textView != null) {
                return textView;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("warningTextView");
                return null;
            }
        }

        public final void setWarningTextView(EufemiaTextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.warningTextView = textView;
        }

        public final EufemiaTextView getMarketingTextView() {
            EufemiaTextView textView = this.marketingTextView;
            if (textView != null) {
                return textView;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("marketingTextView");
                return null;
            }
        }

        public final void setMarketingTextView(EufemiaTextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.marketingTextView = textView;
        }

        /**
         * rootView has only this setter. The field itself is public.
         */
        public final void setRootView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.rootView = view;
        }
    }
}
