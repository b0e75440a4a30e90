/*
 * Epoxy list model for a row with an avatar, title, description, optional warning and up to three
 * text buttons, each with its own loading spinner. Callers fill the model through its setters, and
 * bind then writes every field into the views cached by ButtonsItemHolder in a fixed order:
 * avatar, title and description, warning, button texts, click and loading states, then
 * accessibility. While any of the three button states is LOADING, the row and all three buttons
 * lose their click listeners, so nothing can be triggered again mid-load. Button callbacks are
 * Function1 objects that receive the row's item view, not the tapped button.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.minbank.core.customviews.AvatarView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import app.ui.RevealAnimations;

import app.constants2.AttributeIdsJ;

import app.ui.CustomActionAccessibilityDelegate;

import app.constants.IntConstants;

import app.ui.binding.ProfileHeaderBinding2;

import resourceids.DrawableIds;

import theme2.ThemeUtils;

import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public abstract class ButtonsItemModel extends EpoxyModelWithHolder<ButtonsItemModel.ButtonsItemHolder> {
    /**
     * Default title is the string StringLookup returns for key 560, kept until setTitle replaces
     * it.
     */
    private CharSequence title = StringLookup.a(560);

    private CharSequence description;

    private AvatarView.Avatar avatar;
    /**
     * Callbacks for the three buttons; each is invoked with the row's item view and may be null,
     * in which case a tap on that button does nothing.
     */
    private Function1 primaryListener;
    private Function1 secondaryListener;
    private Function1 tertiaryListener;

    /**
     * A null text hides the matching button entirely (GONE) and skips its setText.
     */
    private String primaryButtonText;
    private String secondaryButtonText;
    private String tertiaryButtonText;
    private String contentDescription;
    private String actionDescription;
    private String warningText;
    /**
     * Per-button loading states, all IDLE by default; any one set to LOADING blocks clicks on the
     * whole row, not just on its own button.
     */
    private LoadingState primaryState = LoadingState.IDLE;
    private LoadingState secondaryState = LoadingState.IDLE;
    private LoadingState tertiaryState = LoadingState.IDLE;

    /**
     * Gives GONE when the button has no text, INVISIBLE while loading so the button keeps its
     * layout space while its loader shows, VISIBLE otherwise. For example text "Pay" with LOADING
     * gives INVISIBLE, while null text gives GONE whatever the state.
     */
    private int textButtonVisibility(String text, LoadingState state) {
        if (text != null) {
            return (state == LoadingState.LOADING) ? View.INVISIBLE : View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * The loader depends on the state alone, so a LOADING state shows the spinner even when that
     * button's text is null.
     */
    private int loaderVisibility(LoadingState state) {
        return (state == LoadingState.LOADING) ? View.VISIBLE : View.GONE;
    }

    /**
     * True only when none of the three states is LOADING; a FAILED or other non-LOADING state
     * still counts as not loading and leaves clicks enabled.
     */
    private boolean noButtonLoading() {
        return primaryState != LoadingState.LOADING
                && secondaryState != LoadingState.LOADING
                && tertiaryState != LoadingState.LOADING;
    }

    /**
     * Row-level click handler; besides the item click it decides the chevron's visibility, the row
     * background and whether the action-description delegate is installed.
     */
    private View.OnClickListener clickListener;

    private void bindTexts(ButtonsItemHolder holder) {
        holder.getPrimaryButton().setVisibility(textButtonVisibility(primaryButtonText, primaryState));
        holder.getSecondaryButton().setVisibility(textButtonVisibility(secondaryButtonText, secondaryState));
        holder.getTertiaryButton().setVisibility(textButtonVisibility(tertiaryButtonText, tertiaryState));

        // The separator follows only the primary and secondary texts; a tertiary text alone leaves
        // it GONE.
        holder.getWarningSeparator().setVisibility((primaryButtonText == null && secondaryButtonText == null) ? View.GONE : View.VISIBLE);

        // setText is skipped for null texts, but those buttons were already set to GONE above.
        if (primaryButtonText != null) {
            holder.getPrimaryButton().setText(primaryButtonText);
        }
        if (secondaryButtonText != null) {
            holder.getSecondaryButton().setText(secondaryButtonText);
        }
        if (tertiaryButtonText != null) {
            holder.getTertiaryButton().setText(tertiaryButtonText);
        }
    }

    private void bindButtonStates(ButtonsItemHolder holder) {
        // Listeners are reattached on every bind. The lambdas read the listener fields when
        // tapped, so they call whichever listener the model holds at click time.
        if (noButtonLoading()) {
            holder.getItemView().setOnClickListener(clickListener);
            holder.getPrimaryButton().setOnClickListener(view -> {
                if (primaryListener != null) {
                    primaryListener.invoke(holder.getItemView());
                }
            });
            holder.getSecondaryButton().setOnClickListener(view -> {
                if (secondaryListener != null) {
                    secondaryListener.invoke(holder.getItemView());
                }
            });
            holder.getTertiaryButton().setOnClickListener(view -> {
                if (tertiaryListener != null) {
                    tertiaryListener.invoke(holder.getItemView());
                }
            });
        } else {
            // Clearing every listener while something loads stops repeat taps; the next bind with
            // no LOADING state puts them back.
            holder.getItemView().setOnClickListener(null);
            holder.getPrimaryButton().setOnClickListener(null);
            holder.getSecondaryButton().setOnClickListener(null);
            holder.getTertiaryButton().setOnClickListener(null);
        }

        // Chevron visibility is computed from clickListener by RevealAnimations.toVisibility.
        holder.getChevronView().setVisibility(RevealAnimations.INSTANCE.toVisibility(clickListener));

        holder.getPrimaryButtonLoader().setVisibility(loaderVisibility(primaryState));
        holder.getSecondaryButtonLoader().setVisibility(loaderVisibility(secondaryState));
        holder.getTertiaryButtonLoader().setVisibility(loaderVisibility(tertiaryState));

        // The background is rewritten on each bind: a plain theme colour from attribute
        // IntConstants.resourceC when the row has no click handler, otherwise the buttonBackground
        // drawable, so a recycled view does not keep the previous row's background.
        if (clickListener == null) {
            holder.getItemView().setBackgroundColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), IntConstants.resourceC));
        } else {
            holder.getItemView().setBackground(ContextCompat.getDrawable(holder.getItemView().getContext(), DrawableIds.buttonBackground));
        }
    }

    private void bindWarning(ButtonsItemHolder holder) {
        // Only null or empty hides the warning; unlike the description check in bind, a
        // whitespace-only warning is shown.
        if (warningText == null || warningText.isEmpty()) {
            holder.getWarningLayout().setVisibility(View.GONE);
        } else {
            holder.getWarningLayout().setVisibility(View.VISIBLE);
            holder.getWarningTextView().setText(warningText);
        }
    }

    private void bindContentDescription(ButtonsItemHolder holder) {
        if (contentDescription != null) {
            holder.getItemView().setContentDescription(contentDescription);
        }
        // The custom delegate, built from a one-entry map from ACTION_CLICK to actionDescription,
        // is installed only when the row is clickable and a label is given.
        if (clickListener != null && actionDescription != null) {
            ViewCompat.setAccessibilityDelegate(holder.getItemView(), new CustomActionAccessibilityDelegate(MapsKt.mapOf(new Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, actionDescription))));
        }
    }

    /**
     * Avatar, button texts, content description and delegate are set only when present; everything
     * else, the avatar's visibility too, is rewritten on each bind.
     */
    @Override
    public void bind(ButtonsItemHolder holder) {
        super.bind(holder);

        if (avatar != null) {
            holder.getAvatarView().setAvatar(avatar);
        }
        holder.getAvatarView().setVisibility(RevealAnimations.INSTANCE.toVisibility(avatar));

        holder.getTitleView().setText(title);

        // Hidden when null or when StringsKt.isBlank returns true. setText still runs so a hidden view holds
        // the current value rather than an old one.
        final boolean hasDescription = description != null && !StringsKt.isBlank(description);
        holder.getDescriptionView().setVisibility(!hasDescription ? View.GONE : View.VISIBLE);
        holder.getDescriptionView().setText(description);

        bindWarning(holder);
        // Both steps touch every button: bindTexts sets each button's visibility from its text and
        // state, bindButtonStates sets the matching loader, so together a LOADING button shows
        // only its spinner.
        bindTexts(holder);
        bindButtonStates(holder);
        bindContentDescription(holder);
    }

    @Override
    protected int getDefaultLayout() {
        // The holder binds this layout with ProfileHeaderBinding2, so it must contain the views
        // that binding expects.
        return AttributeIdsJ.buttonsItemLayout;
    }

    /**
     * Plain accessors over the model's fields; they return exactly what the setters stored, nulls
     * included.
     */
    public String getActionDescription() {
        return actionDescription;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public AvatarView.Avatar getAvatar() {
        return avatar;
    }

    public CharSequence getDescription() {
        return description;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public Function1 getPrimaryListener() {
        return primaryListener;
    }

    public LoadingState getPrimaryState() {
        return primaryState;
    }

    public String getPrimaryText() {
        return primaryButtonText;
    }

    public Function1 getSecondaryListener() {
        return secondaryListener;
    }

    public LoadingState getSecondaryState() {
        return secondaryState;
    }

    public String getSecondaryText() {
        return secondaryButtonText;
    }

    public Function1 getTertiaryListener() {
        return tertiaryListener;
    }

    public LoadingState getTertiaryState() {
        return tertiaryState;
    }

    public String getTertiaryText() {
        return tertiaryButtonText;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getWarningText() {
        return warningText;
    }

    /**
     * Setters only store values; nothing reaches the views until the next bind.
     */
    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setAvatar(AvatarView.Avatar avatar) {
        this.avatar = avatar;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPrimaryListener(Function1 primaryListener) {
        this.primaryListener = primaryListener;
    }

    public void setPrimaryState(LoadingState primaryState) {
        this.primaryState = primaryState;
    }

    public void setPrimaryText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public void setSecondaryListener(Function1 secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

    public void setSecondaryState(LoadingState secondaryState) {
        this.secondaryState = secondaryState;
    }

    public void setSecondaryText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    public void setTertiaryListener(Function1 tertiaryListener) {
        this.tertiaryListener = tertiaryListener;
    }

    public void setTertiaryState(LoadingState tertiaryState) {
        this.tertiaryState = tertiaryState;
    }

    public void setTertiaryText(String tertiaryButtonText) {
        this.tertiaryButtonText = tertiaryButtonText;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    /**
     * Caches the row's views once per item view so bind does not look them up again; the getters
     * return these references and the setters replace them.
     */
    static public final class ButtonsItemHolder extends EpoxyHolder {
        private View itemView;

        private AvatarView avatarView;
        private TextView titleView;
        private TextView descriptionView;

        private ImageView chevronView;

        private EufemiaButton primaryButton;

        private CircularProgressIndicator primaryButtonLoader;
        private EufemiaButton secondaryButton;
        private CircularProgressIndicator secondaryButtonLoader;
        private EufemiaButton tertiaryButton;
        private CircularProgressIndicator tertiaryButtonLoader;
        private ConstraintLayout warningLayout;
        private TextView warningTextView;
        private View warningSeparator;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;

            // Generated view binding over the inflated row; each view is read from it once and
            // kept in its own field.
            ProfileHeaderBinding2 view = ProfileHeaderBinding2.bind(itemView);

            avatarView = view.avatar;
            titleView = view.firstText;
            descriptionView = view.secondText;
            chevronView = view.mainImage;
            // The warning text and its container come from the binding's included sub-layout.
            warningLayout = view.includedLayout.getRoot();
            warningTextView = view.includedLayout.text;
            warningSeparator = view.plainView;

            primaryButton = view.firstButton;
            primaryButtonLoader = view.firstProgress;
            secondaryButton = view.secondButton;
            secondaryButtonLoader = view.secondProgress;
            // The tertiary button is the binding's actionButton, while its loader is
            // thirdProgress.
            tertiaryButton = view.actionButton;
            tertiaryButtonLoader = view.thirdProgress;
        }

        public AvatarView getAvatarView() {
            return avatarView;
        }

        public EufemiaButton getPrimaryButton() {
            return primaryButton;
        }

        public EufemiaButton getSecondaryButton() {
            return secondaryButton;
        }

        public EufemiaButton getTertiaryButton() {
            return tertiaryButton;
        }

        public ConstraintLayout getWarningLayout() {
            return warningLayout;
        }

        public View getItemView() {
            return itemView;
        }

        public void setAvatarView(AvatarView avatarView) {
            this.avatarView = avatarView;
        }

        public ImageView getChevronView() {
            return chevronView;
        }

        public CircularProgressIndicator getPrimaryButtonLoader() {
            return primaryButtonLoader;
        }

        public CircularProgressIndicator getSecondaryButtonLoader() {
            return secondaryButtonLoader;
        }

        public CircularProgressIndicator getTertiaryButtonLoader() {
            return tertiaryButtonLoader;
        }

        public TextView getDescriptionView() {
            return descriptionView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getWarningTextView() {
            return warningTextView;
        }

        public View getWarningSeparator() {
            return warningSeparator;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public void setPrimaryButton(EufemiaButton primaryButton) {
            this.primaryButton = primaryButton;
        }

        public void setSecondaryButton(EufemiaButton secondaryButton) {
            this.secondaryButton = secondaryButton;
        }

        public void setTertiaryButton(EufemiaButton tertiaryButton) {
            this.tertiaryButton = tertiaryButton;
        }

        public void setWarningLayout(ConstraintLayout bottomWarningLayout) {
            this.warningLayout = bottomWarningLayout;
        }

        public void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public void setChevronView(ImageView chevronView) {
            this.chevronView = chevronView;
        }

        public void setPrimaryButtonLoader(CircularProgressIndicator primaryButtonLoader) {
            this.primaryButtonLoader = primaryButtonLoader;
        }

        public void setSecondaryButtonLoader(CircularProgressIndicator secondaryButtonLoader) {
            this.secondaryButtonLoader = secondaryButtonLoader;
        }

        public void setTertiaryButtonLoader(CircularProgressIndicator tertiaryButtonLoader) {
            this.tertiaryButtonLoader = tertiaryButtonLoader;
        }

        public void setDescriptionView(TextView descriptionView) {
            this.descriptionView = descriptionView;
        }

        public void setWarningTextView(TextView warningTextView) {
            this.warningTextView = warningTextView;
        }

        public void setWarningSeparator(View warningSeparator) {
            this.warningSeparator = warningSeparator;
        }
    }
}
