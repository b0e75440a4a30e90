/*
 * Epoxy model for a list row with four text lines (a title, a description and two footer lines)
 * plus an optional accessibility description. Setters store strings on the model. Epoxy creates a
 * Holder whose bindView pulls the four text views out of the inflated layout through
 * QuadTextBinding. bind(Holder) then copies each string onto its view and sets that view's
 * visibility from the same string via RevealAnimations.toVisibility. bindView must have run before
 * bind, because bind reads the holder's view fields, which stay null until then.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.ui.RevealAnimations;

import app.flow.screens.LayoutIds;

import app.ui.binding.QuadTextBinding;

import strings.StringLookup;

public abstract class SummaryItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<SummaryItemModel.Holder> {
    private String description;
    private String contentDescription;
    private String footerBottom;
    private String footerTop;
    private String title;

    /**
     * All four text fields start from one shared looked-up string rather than null, while
     * contentDescription starts null, so bind skips it until a value is set.
     */
    public SummaryItemModel() {
        String s = StringLookup.lookup(1126);
        title = s;
        description = s;
        footerTop = s;
        footerBottom = s;
    }

    /**
     * Keeps direct references to the row's views so bind can reach them without looking them up
     * again on each rebind.
     */
    public static final class Holder extends com.airbnb.epoxy.EpoxyHolder {
        public View rootView;
        public TextView titleView, descriptionView, footerTopView, footerBottomView;

        @Override
        protected void bindView(View view) {
            // Maps textOne to the title, textTwo to the description, textThree to the top footer
            // and textFour to the bottom footer; swapping these assignments would show each string
            // in a different line without any error.
            QuadTextBinding binding = QuadTextBinding.bind(view);
            ConstraintLayout root = binding.getRoot();
            setRootView(root);
            EufemiaTextView tvSummaryItemTitle = binding.textOne;
            setTitleView(tvSummaryItemTitle);
            EufemiaTextView tvSummaryItemDescription = binding.textTwo;
            setDescriptionView(tvSummaryItemDescription);
            EufemiaTextView tvSummaryItemFooterTop = binding.textThree;
            setFooterTopView(tvSummaryItemFooterTop);
            EufemiaTextView tvSummaryItemFooterBottom = binding.textFour;
            setFooterBottomView(tvSummaryItemFooterBottom);
        }

        public final TextView getDescriptionView() {
            return this.descriptionView;
        }

        public final TextView getFooterBottomView() {
            return this.footerBottomView;
        }

        public final TextView getFooterTopView() {
            return this.footerTopView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final void setDescriptionView(TextView descriptionView) {
            this.descriptionView = descriptionView;
        }

        public final void setFooterBottomView(TextView footerBottomView) {
            this.footerBottomView = footerBottomView;
        }

        public final void setFooterTopView(TextView footerTopView) {
            this.footerTopView = footerTopView;
        }

        public final void setRootView(View rootView) {
            this.rootView = rootView;
        }

        public final void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }
    }

    public void bind(Holder holder) {
        RevealAnimations visibility = RevealAnimations.INSTANCE;
        TextView descriptionView = holder.getDescriptionView();
        // Each view takes its text and then its visibility from the same field, so changing a
        // field through its setter changes both on the next bind.
        descriptionView.setText(description);
        descriptionView.setVisibility(visibility.toVisibility(description));
        TextView titleView = holder.getTitleView();
        titleView.setText(title);
        titleView.setVisibility(visibility.toVisibility(title));
        String str = this.contentDescription;
        // Only a non-null contentDescription is written, and it goes to the description view
        // rather than the root; when it is null, the view keeps whatever content description it
        // already had.
        if (str != null) {
            descriptionView.setContentDescription(str);
        }
        TextView footerTopView = holder.getFooterTopView();
        footerTopView.setText(footerTop);
        footerTopView.setVisibility(visibility.toVisibility(footerTop));
        TextView footerBottomView = holder.getFooterBottomView();
        footerBottomView.setText(footerBottom);
        footerBottomView.setVisibility(visibility.toVisibility(footerBottom));
    }

    public final String getDescription() {
        return description;
    }

    public final String getContentDescription() {
        return contentDescription;
    }

    public final String getFooterBottom() {
        return footerBottom;
    }

    public final String getFooterTop() {
        return footerTop;
    }

    public final String getTitle() {
        return title;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final void setFooterBottom(String footerBottom) {
        this.footerBottom = footerBottom;
    }

    public final void setFooterTop(String footerTop) {
        this.footerTop = footerTop;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * bind(Object) and bind(EpoxyHolder) both lead to bind. A holder that is not a Holder fails with ClassCastException.
     */

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout for the row; it must contain the four views that
        // QuadTextBinding.bind looks up, or bindView cannot fill the holder.
        return LayoutIds.SUMMARY_ITEM;
    }
}
