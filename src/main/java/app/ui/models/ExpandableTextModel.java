/*
 * Shows a title and a message that can be trimmed and expanded with a button, as an Epoxy list
 * item. The constructor gives all four texts one looked-up default and sets the trim length to 50.
 * Setters replace these values before bind copies them into ExpandableTextHolder's views. Each
 * button tap toggles the message view, flips the model's expanded flag, swaps the button label and
 * turns the chevron. The button shows only when the message is longer than the trim length.
 */
package app.ui.models;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsJ;
import app.ui.binding.ExpandableCardBinding;

import no.mivarex.minbank.common.view.widgets.ExpandableTextView;

import strings.StringLookup;

public abstract class ExpandableTextModel extends EpoxyModelWithHolder {
    private String title;
    private String message;
    private String expandText;
    private String collapseText;
    private Integer trimLength;
    /**
     * Written only by the button's click listener. When false the button shows expandText and the
     * chevron goes to 90 degrees; when true it shows collapseText and the chevron goes to -90.
     */
    private boolean expanded;

    public ExpandableTextModel() {
        String defaultText = StringLookup.get(4550);
        title = defaultText;
        message = defaultText;
        expandText = defaultText;
        collapseText = defaultText;
        trimLength = 50;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.expandableTextItem;
    }

    public void bind(ExpandableTextHolder holder) {
        holder.getTitleView().setText(title);
        holder.getInfoMessageView().setText(message);
        holder.getExpandButtonText().setText(expandText);
        // A null trim length leaves the view's own trim setting in place and also skips the button
        // visibility check at the end of bind.
        if (trimLength != null)
            holder.getInfoMessageView().setTrimLength(trimLength);

        holder.getExpandButtonView()
                .setOnClickListener(
                        (view) -> {
                            ObjectAnimator animator;

                            holder.getInfoMessageView()
                                    .toggleCollapsed();
                            // The flag flips after toggleCollapsed, and the branch below reads the
                            // new value. A first tap sets it true, so the label becomes
                            // collapseText and the chevron turns to -90.
                            expanded = !expanded;

                            if (!expanded) {
                                holder.getExpandButtonText()
                                        .setText(expandText);
                                // Given a single value, ofFloat animates from the chevron's
                                // current rotation to 90 degrees, so each tap turns it from
                                // wherever it stands.
                                animator = ObjectAnimator.ofFloat
                                        (holder.getIconChevron(),
                                                "rotation", 90f);
                            } else {
                                holder.getExpandButtonText()
                                        .setText(collapseText);
                                animator = ObjectAnimator.ofFloat
                                        (holder.getIconChevron(),
                                                "rotation", -90f);
                            }

                            animator.start();
                        });

        // Shows the button only for text that would be trimmed. With trimLength 50, a 50-character
        // message hides it and a 51-character message shows it. If either value is null, the
        // visibility is left as it was.
        if (trimLength != null && message != null)
            holder.getExpandButtonView()
                    .setVisibility(
                            (message.length() <= trimLength)
                                    ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bind(Object holder) {
        bind((ExpandableTextHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((ExpandableTextHolder) holder);
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {

        this.message = message;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle5(String title) {
        this.title = title;
    }

    public final Integer getTrimLength() {
        return trimLength;
    }

    public final void setTrimLength2(Integer trimLength) {
        this.trimLength = trimLength;
    }

    public final String getExpandText() {
        return this.expandText;
    }

    public final void setExpandText(String expandText) {
        this.expandText = expandText;
    }

    public final String getCollapseText() {
        return this.collapseText;
    }

    public final void setCollapseText(String collapseText) {
        this.collapseText = collapseText;
    }

    /**
     * Static, so it holds no model reference. Each field is null until bindView runs.
     */
    public static final class ExpandableTextHolder extends EpoxyHolder {

        public TextView titleView;
        public ExpandableTextView infoMessageView;
        public CardView expandButtonView;
        public ImageView iconChevron;
        public TextView expandButtonText;
        public View itemView;

        @Override
        protected void bindView(View view) {
            // Maps the binding's generic views to roles: titleText is the title, descriptionText
            // the trimmable message, card the expand button, icon the chevron and actionText the
            // button label.
            ExpandableCardBinding binding = ExpandableCardBinding.bind(view);
            setItemView(binding.getRoot());
            setTitleView(binding.titleText);
            setInfoMessageView(binding.descriptionText);
            setExpandButtonView(binding.card);
            setIconChevron(binding.icon);
            setExpandButtonText(binding.actionText);
        }

        public final TextView getExpandButtonText() {
            return expandButtonText;
        }

        public final CardView getExpandButtonView() {
            return expandButtonView;
        }

        public final ImageView getIconChevron() {
            return iconChevron;
        }

        public final ExpandableTextView getInfoMessageView() {
            return infoMessageView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final void setExpandButtonText(TextView expandButtonText) {
            this.expandButtonText = expandButtonText;
        }

        public final void setExpandButtonView(CardView expandButtonView) {
            this.expandButtonView = expandButtonView;
        }

        public final void setIconChevron(ImageView iconChevron) {
            this.iconChevron = iconChevron;
        }

        public final void setInfoMessageView(ExpandableTextView infoMessageView) {
            this.infoMessageView = infoMessageView;
        }

        public final void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public final void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }
    }
}
