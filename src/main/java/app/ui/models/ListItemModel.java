/*
 * Binds one list item's data onto recycled Epoxy views: text fields, theme colours, icons, badge,
 * padding, an optional diagonal-line overlay, click handlers and accessibility labels. Callers
 * fill the model through its setters, and Epoxy then calls bind, which forwards to bindHolder.
 * bindHolder writes the views in a fixed order, ending with the bindVisibility, bindPadding,
 * bindDiagonalLine, bindClickListeners and bindContentDescriptions steps. bindPadding reads the
 * description view's visibility, so bindVisibility must run first. The holder looks its views up
 * once in bindView and keeps one status layout listener, which bind adds and unbindHolder removes.
 */
package app.ui.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

import app.ui.binding.HomeSummaryBinding;
import app.constants.IntConstants;
import app.items.ContentItem;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.epoxy.TintedShaderDrawable;
import no.mivarex.minbank.common.view.epoxy.data.BorderInset;
import no.mivarex.minbank.common.view.epoxy.data.BorderInsetApplier;
import app.constants2.DimenIds;
import resources.Drawables;
import res.Layouts;
import app.constants2.ViewIds;
import resourceids.DrawableIds;
import strings.StringLookup;
import theme2.ThemeUtils;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;
import app.ui.TextHighlighter;

/**
 * Epoxy model for a list item with a title and optional texts, icons, badge and click actions.
 */
public abstract class ListItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<ListItemModel.ListItemHolder> {
    /**
     * Drives several bind steps: whether the item is clickable, which background it gets, whether
     * the chevron shows and whether clickDescription is used.
     */
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;
    /**
     * Starts with a looked-up string, so a fresh model has a title. Setting null or an empty
     * string hides the title view in bindVisibility.
     */
    private String title = StringLookup.get(2609);
    private String topText;
    private String rightText;
    private String description;
    private String badge;
    private String descriptionRight;
    private String statusText;
    private String infoText;
    private String warningText;
    private String clickDescription;
    private String contentDescription;
    private String statusContentDescription;
    /**
     * When null, bindHolder falls back to DrawableIds.chevron, so the chevron view never keeps an
     * earlier item's image.
     */
    private Integer chevronRes;
    /**
     * Only shown when iconRes is also set, because bindVisibility hides the auxiliary icon
     * whenever there is no main icon.
     */
    private Integer auxIconRes;
    private Integer iconRes;
    /**
     * A theme attribute, not a colour. bindIcon resolves it to a resource id and applies it only
     * if the result is non-zero. It is read only when iconRes is set.
     */
    private Integer backgroundTint;
    /**
     * Theme attribute resolved to a single colour at bind time and applied as the icon drawable's
     * tint list. iconTintDisabled clears that tint again afterwards.
     */
    private int iconTintAttr = IntConstants.defaultIconTint;
    private boolean iconTintDisabled;
    /**
     * Selects the icon size, icon padding and icon background in bindIcon, so it only has an
     * effect when iconRes is set.
     */
    private boolean large;
    private boolean chevronHidden;
    private boolean diagonalLine;
    /**
     * The three span lists default to empty lists, so the styling loops do nothing until a caller
     * supplies spans.
     */
    private List<ContentItem> infoSpans = kotlin.collections.CollectionsKt.emptyList();
    private List<ContentItem> titleSpans = kotlin.collections.CollectionsKt.emptyList();
    private List<ContentItem> warningSpans = kotlin.collections.CollectionsKt.emptyList();
    private boolean horizontalPadding;
    /**
     * Together with a visible description, this makes bindPadding reconnect alignedView's top and
     * bottom constraints to the two anchor views.
     */
    private boolean constrainedLayout;
    private int titleColorAttr = IntConstants.defaultTextColor;
    private int topTextColorAttr = IntConstants.defaultTextColor;
    /**
     * A raw colour int. statusTextColorAttr, if also set, is applied later and wins.
     */
    private Integer statusTextColor;
    private Integer statusTextColorAttr;
    private EufemiaTextView.EufemiaTextStyle textStyle;
    /**
     * Padding for this model. When null, bindPadding restores the padding the holder captured when
     * its views were looked up.
     */
    private BorderInset initialPadding;


    /**
     * The value is a theme attribute. It is resolved to a colour only when bindIcon runs.
     */
    public final void setIconTintAttr(int colorAttr) {
        this.iconTintAttr = colorAttr;
    }

    @Override
    public void bind(ListItemHolder holder) {
        // Epoxy's entry point. All binding work lives in bindHolder.
        bindHolder(holder);
    }

    /**
     * Writes every model field to the holder's views. Views are recycled between items, so each
     * step either overwrites its view or has its visibility decided later in bindVisibility. A
     * null text field leaves the old text in place but hides the view.
     */
    public void bindHolder(ListItemHolder holder) {
        // A fresh SpannableString is built on every bind, so spans from earlier binds never build
        // up on the title.
        SpannableString spannableString = title != null ? SpannableString.valueOf(title) : null;
        if (spannableString != null) {
            // Each ContentItem is applied in list order to the same spannable. Overlapping items
            // therefore all land on the text, in the order given.
            for (ContentItem item : titleSpans) {
                TextHighlighter textHighlighter = TextHighlighter.INSTANCE;
                Context context = holder.getTitleView().getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                textHighlighter.applyStyle(item, context, spannableString);
            }
        }
        // A null title sets null text here. bindVisibility hides the view afterwards.
        holder.getTitleView().setText(spannableString);
        // The colour is resolved from the theme each bind, so a recycled view does not keep a
        // previous item's title colour.
        holder.getTitleView().setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), titleColorAttr));
        EufemiaTextView.EufemiaTextStyle eufemiaTextStyle = textStyle;
        // A null style leaves whatever style the title view already has.
        if (eufemiaTextStyle != null) {
            holder.getTitleView().setEufemiaTextStyle(eufemiaTextStyle);
        }
        bindTopText(holder);
        // Right text, description and right description are only written when present. Visibility
        // for each is set from the same field in bindVisibility.
        if (rightText != null) {
            holder.getRightEmphasisedTextView().setText(rightText);
        }
        if (description != null) {
            holder.getDescriptionView().setText(description);
        }
        if (descriptionRight != null) {
            holder.getDescriptionRightView().setText(descriptionRight);
        }
        bindStatusText(holder);
        bindInfoText(holder);
        bindWarningText(holder);
        // The icon steps only run when an icon resource is given. bindIcon must come after
        // setImageResource because it tints the newly set drawable.
        if (iconRes != null) {
            ImageView iconView = holder.getIconView();
            iconView.setImageResource(iconRes);
            bindIcon(holder);
            // This has to follow bindIcon, which has just set a tint list on the drawable.
            // Clearing it here leaves the drawable with its own colours.
            if (iconTintDisabled) {
                iconView.getDrawable().setTintList(null);
            }
        }
        if (auxIconRes != null) {
            holder.getAuxiliaryIconView().setImageResource(auxIconRes);
        }
        // Always sets an image, so a recycled chevron never shows a stale resource.
        holder.getIconChevron().setImageResource(chevronRes != null ? chevronRes : DrawableIds.chevron);
        // Replaces only the left and right padding with the same dimension and keeps the current
        // top and bottom. bindPadding runs later and applies its own BorderInset to the same view.
        if (horizontalPadding) {
            View itemView = holder.getItemView();
            int paddingTop = itemView.getPaddingTop();
            int paddingBottom = itemView.getPaddingBottom();
            // getDimension returns pixels as a float. The cast truncates, so 40.6 px becomes 40.
            itemView.setPadding((int) itemView.getContext().getResources().getDimension(DimenIds.horizontalPadding), paddingTop, (int) itemView.getContext().getResources().getDimension(DimenIds.horizontalPadding), paddingBottom);
        }
        // Adds the holder's single cached listener. After each layout pass it recomputes the
        // status view's top padding from the line counts.
        holder.getStatusView().getViewTreeObserver().addOnGlobalLayoutListener(createLayoutListener(holder));
        if (badge != null) {
            holder.getTvBadge().setText(badge);
        }
        // Must precede bindPadding, which checks whether the description view is VISIBLE.
        bindVisibility(holder);
        bindPadding(holder);
        bindDiagonalLine(holder);
        bindClickListeners(holder);
        // Runs after bindClickListeners, because the accessibility delegate is only installed when
        // a click listener exists.
        bindContentDescriptions(holder);
    }

    /**
     * Writes the top text and its theme colour only when top text exists. Otherwise the view is
     * left as is and bindVisibility hides it.
     */
    private void bindTopText(ListItemHolder holder) {
        if (topText != null) {
            holder.getTopTextView().setText(topText);
            holder.getTopTextView().setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.getTopTextView().getContext(), topTextColorAttr));
        }
    }

    /**
     * Sets the status colour by precedence: statusTextColor if set, otherwise the theme's status
     * colour, and then statusTextColorAttr on top if set. With both set, the attribute's colour is
     * what shows.
     */
    private void bindStatusText(ListItemHolder holder) {
        kotlin.Unit unit;
        if (statusText != null) {
            holder.getStatusView().setText(statusText);
            if (statusTextColor != null) {
                holder.getStatusView().setTextColor(statusTextColor);
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            // unit stays null only when no raw colour was given, so the default status colour is
            // used in exactly that case.
            if (unit == null) {
                holder.getStatusView().setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.getStatusView().getContext(), IntConstants.statusTextColor));
            }
            // Applied last, so this attribute overrides either colour set above.
            if (statusTextColorAttr != null) {
                holder.getStatusView().setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.getStatusView().getContext(), statusTextColorAttr));
            }
        }
    }

    /**
     * Builds the info text with its spans applied in list order. Nothing is written when infoText
     * is null, and bindVisibility hides the info layout.
     */
    private void bindInfoText(ListItemHolder holder) {
        SpannableString spannableString = infoText != null ? SpannableString.valueOf(infoText) : null;
        if (spannableString != null) {
            TextView infoTextView = holder.getInfoTextView();
            for (ContentItem item : infoSpans) {
                TextHighlighter textHighlighter = TextHighlighter.INSTANCE;
                Context context = infoTextView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                textHighlighter.applyStyle(item, context, spannableString);
            }
            infoTextView.setText(spannableString);
        }
    }

    /**
     * Same span building as the info text. The warning view is also given a movement method so
     * that clickable spans react to taps.
     */
    private void bindWarningText(ListItemHolder holder) {
        SpannableString spannableString = warningText != null ? SpannableString.valueOf(warningText) : null;
        if (spannableString != null) {
            TextView warningTextView = holder.getWarningTextView();
            for (ContentItem item : warningSpans) {
                TextHighlighter textHighlighter = TextHighlighter.INSTANCE;
                Context context = warningTextView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                textHighlighter.applyStyle(item, context, spannableString);
            }
            // Clickable spans only receive touches with LinkMovementMethod installed. setClickable
            // keeps the view accepting taps.
            warningTextView.setMovementMethod(LinkMovementMethod.getInstance());
            warningTextView.setClickable(true);
            warningTextView.setText(spannableString);
        }
    }

    /**
     * Sets both listeners and their clickable flags explicitly on every bind. Without the null
     * branches, a recycled view would keep the previous item's handlers.
     */
    private void bindClickListeners(ListItemHolder holder) {
        if (clickListener == null) {
            holder.getItemView().setOnClickListener(null);
            holder.getItemView().setClickable(false);
        } else {
            holder.getItemView().setOnClickListener(clickListener);
            holder.getItemView().setClickable(true);
        }
        if (longClickListener == null) {
            holder.getItemView().setOnLongClickListener(null);
            holder.getItemView().setLongClickable(false);
        } else {
            holder.getItemView().setLongClickable(true);
            holder.getItemView().setOnLongClickListener(longClickListener);
        }
        // Items with either listener get the DrawableIds.itemBackground drawable. Items with
        // neither get a flat themed background colour instead.
        if (clickListener != null || longClickListener != null) {
            holder.getItemView().setBackground(androidx.core.content.ContextCompat.getDrawable(holder.getItemView().getContext(), DrawableIds.itemBackground));
        } else {
            holder.getItemView().setBackgroundColor(ThemeUtils.INSTANCE.getDefaultColor2(holder.getItemView().getContext(), IntConstants.defaultBackground));
        }
    }

    /**
     * Adjusts constraints, then sets padding from the model's BorderInset or from the holder's
     * captured default.
     */
    private void bindPadding(ListItemHolder holder) {
        ConstraintSet constraints = new ConstraintSet();
        // The constraint rewrite runs only when the description is actually shown
        // (View.VISIBLE). A constrained item without a description keeps the layout's own
        // constraints.
        if (constrainedLayout && holder.getDescriptionView().getVisibility() == View.VISIBLE) {
            // Clones the current constraints from contentLayout so only the two connections below
            // change. applyTo then writes the whole set back.
            constraints.clone(holder.getBinding().contentLayout);
            constraints.connect(ViewIds.alignedView, ConstraintSet.TOP, ViewIds.topAnchorView, ConstraintSet.TOP, 0);
            constraints.connect(ViewIds.alignedView, ConstraintSet.BOTTOM, ViewIds.bottomAnchorView, ConstraintSet.BOTTOM, 0);
            constraints.applyTo(holder.getBinding().contentLayout);
        }
        // A model inset takes precedence, and the early return skips the default.
        BorderInset borderInset = initialPadding;
        if (borderInset != null) {
            View itemView = holder.getItemView();
            BorderInsetApplier.applyPadding(borderInset, itemView);
            return;
        }
        // Restores the padding read from the layout in bindView. This undoes a custom inset left
        // on this recycled view by an earlier item.
        BorderInset defaultPadding = holder.getInitialPadding();
        View itemView = holder.getItemView();
        BorderInsetApplier.applyPadding(defaultPadding, itemView);
    }

    /**
     * Puts a tiled diagonal-line pattern behind the overlay view when the flag is set, and clears
     * the background otherwise.
     */
    private void bindDiagonalLine(ListItemHolder holder) {
        TintedShaderDrawable tintedShaderDrawable;
        if (diagonalLine) {
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(holder.getItemView().getContext(), Drawables.diagonalLines);
            if (drawable != null) {
                // REPEAT tiles the drawable across the overlay's whole bounds rather than
                // stretching it.
                tintedShaderDrawable = new TintedShaderDrawable(drawable, Shader.TileMode.REPEAT);
            } else {
                // If the drawable cannot be loaded, the overlay simply gets no background.
                tintedShaderDrawable = null;
            }
            holder.getDiagonalLineOverlay().setBackground(tintedShaderDrawable);
            return;
        }
        holder.getDiagonalLineOverlay().setBackground(null);
    }

    /**
     * Sizes, pads, backgrounds and tints the main icon. It runs only when iconRes is set, right
     * after the image is assigned.
     */
    private void bindIcon(ListItemHolder holder) {
        ImageView iconView = holder.getIconView();
        TextView titleView = holder.getTitleView();
        // Size in dp, converted as dp for the display density. For example, at density
        // 2.0 a large icon is 64 x 64 px and a normal one is 48 x 48 px.
        float size = large ? 32 : 24;
        // Height and width come from the same dp value, so the icon box is always square.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, iconView.getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, iconView.getResources().getDisplayMetrics());
        iconView.getLayoutParams().height = height;
        iconView.getLayoutParams().width = width;
        // The title is at least as tall as the icon, so a one-line title still spans the icon's
        // height.
        titleView.setMinHeight(height);
        // Large icons get 6 dp padding on each side inside the box. At density 2.0 that is 12 px,
        // leaving 64 - 24 = 40 px for the image. Normal icons get no padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, large ? 6 : 0, iconView.getResources().getDisplayMetrics());
        iconView.setPadding(padding, padding, padding, padding);
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(iconView.getContext(), Drawables.iconBackground);
        // The background drawable is kept only for large icons. Normal icons get a null
        // background, which clears any background left on a recycled view.
        if (drawable == null || !large) {
            drawable = null;
        }
        iconView.setBackground(drawable);
        Integer tint = backgroundTint;
        if (tint != null) {
            int intValue = tint.intValue();
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = iconView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Resolves the attribute to a colour resource id. 0 means it did not resolve, and then
            // no background tint is set.
            int tintRes = themeUtils.resolveAttrResId(context, intValue);
            if (tintRes != 0) {
                iconView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(iconView.getContext(), tintRes));
            }
        }
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = iconView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The tint is resolved to one colour and wrapped as a single-state ColorStateList, so
        // every drawable state shows the same colour.
        int tintColor = themeUtils.getDefaultColor2(context, iconTintAttr);
        iconView.getDrawable().setTintList(ColorStateList.valueOf(tintColor));
    }

    /**
     * Sets the visibility of every optional view from its model field, so each bind decides it
     * again for a recycled view.
     */
    private void bindVisibility(ListItemHolder holder) {
        View titleView = holder.getTitleView();
        CharSequence titleText = title;
        // An empty title is treated like a missing one and the view is hidden.
        titleView.setVisibility((titleText == null || titleText.length() == 0) ? View.GONE : View.VISIBLE);
        View topTextView = holder.getTopTextView();
        RevealAnimations revealAnimations = RevealAnimations.INSTANCE;
        // The visibility of each optional text view comes from RevealAnimations.toVisibility,
        // given the field's value.
        topTextView.setVisibility(revealAnimations.toVisibility(topText));
        holder.getRightEmphasisedTextView().setVisibility(revealAnimations.toVisibility(rightText));
        holder.getDescriptionView().setVisibility(revealAnimations.toVisibility(description));
        holder.getDescriptionRightView().setVisibility(revealAnimations.toVisibility(descriptionRight));
        holder.getStatusView().setVisibility(revealAnimations.toVisibility(statusText));
        holder.getInfoLayout().setVisibility(revealAnimations.toVisibility(infoText));
        holder.getWarningLayout().setVisibility(revealAnimations.toVisibility(warningText));
        ImageView iconView = holder.getIconView();
        iconView.setVisibility(revealAnimations.toVisibility(iconRes));
        // The auxiliary icon is forced GONE without a main icon, even when auxIconRes is set.
        holder.getAuxiliaryIconView().setVisibility(iconRes == null ? View.GONE : revealAnimations.toVisibility(auxIconRes));
        // chevronHidden wins. Otherwise the chevron's visibility depends on clickListener alone,
        // so a long-click-only item gets no chevron.
        holder.getIconChevron().setVisibility(chevronHidden ? View.GONE : revealAnimations.toVisibility(clickListener));
        holder.getTvBadge().setVisibility(revealAnimations.toVisibility(badge));
    }

    /**
     * Descriptions are only set when non-null. A null value leaves the view's current content
     * description as it is.
     */
    private void bindContentDescriptions(ListItemHolder holder) {
        String itemDescription = contentDescription;
        if (itemDescription != null) {
            holder.getItemView().setContentDescription(itemDescription);
        }
        String statusDescription = statusContentDescription;
        if (statusDescription != null) {
            holder.getStatusView().setContentDescription(statusDescription);
        }
        // The custom label is installed only when both a click listener and clickDescription
        // exist. It maps ACTION_CLICK to that label through CustomActionAccessibilityDelegate.
        if (clickListener != null) {
            String actionLabel = clickDescription;
            if (actionLabel != null) {
                androidx.core.view.ViewCompat.setAccessibilityDelegate(holder.getItemView(), new CustomActionAccessibilityDelegate(kotlin.collections.MapsKt.mapOf(new kotlin.Pair(AccessibilityNodeInfoCompat.ACTION_CLICK, actionLabel))));
            }
        }
    }

    /**
     * Creates the listener lazily and stores it on the holder. Each holder therefore has one
     * instance, which both bindHolder and unbindHolder get from here.
     */
    private ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(ListItemHolder holder) {
        // The same instance is needed to remove the listener again on unbind
        if (holder.statusLayoutListener == null) {
            // The lambda captures the holder, not the model, so it only reads the holder's current
            // views when it fires.
            holder.statusLayoutListener = () -> updateStatusPadding(holder);
        }
        return holder.statusLayoutListener;
    }

    /**
     * Adds top padding to the status view only when the title has exactly one line and the status
     * wraps onto two or more. For example, a 1-line title with a 2-line status gets
     * statusTopPadding. A 2-line title, or a 1-line status, gets 0.
     */
    private static final void updateStatusPadding(ListItemHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        holder.getStatusView().setPadding(0, (holder.getTitleView().getLineCount() != 1 || holder.getStatusView().getLineCount() <= 1) ? 0 : (int) holder.getItemView().getContext().getResources().getDimension(DimenIds.statusTopPadding), 0, 0);
    }

    /**
     * Clears the click listener and removes the status layout listener. createLayoutListener
     * returns the stored instance, so the removal matches the listener that was added.
     */
    public void unbindHolder(ListItemHolder holder) {
        holder.getItemView().setOnClickListener(null);
        holder.getStatusView().getViewTreeObserver().removeOnGlobalLayoutListener(createLayoutListener(holder));
    }

    @Override
    protected int getDefaultLayout() {
        // Layout inflated for this model. HomeSummaryBinding.bind in the holder must find its
        // views in it.
        return Layouts.listItem;
    }

    public final String getClickDescription() {
        return clickDescription;
    }

    /**
     * The label is only used while a click listener is set. On its own it changes nothing.
     */
    public final void setClickDescription(String clickDescription) {
        this.clickDescription = clickDescription;
    }

    public final String getContentDescription() {
        return contentDescription;
    }

    /**
     * Applied to the item view only when non-null.
     */
    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final Integer getAuxIconRes() {
        return auxIconRes;
    }

    /**
     * Has no visible effect unless iconRes is also set.
     */
    public final void setAuxIconRes(Integer auxIconRes) {
        this.auxIconRes = auxIconRes;
    }

    public final String getBadge() {
        return badge;
    }

    /**
     * The badge view is shown or hidden from this value in bindVisibility.
     */
    public final void setBadge(String badge) {
        this.badge = badge;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Shown only when non-null. A visible description also enables the constraint change in
     * bindPadding when constrainedLayout is set.
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    public final String getDescriptionRight() {
        return descriptionRight;
    }

    public final void setDescriptionRight(String descriptionRight) {
        this.descriptionRight = descriptionRight;
    }

    public final boolean isIconTintDisabled() {
        return iconTintDisabled;
    }

    /**
     * When true, the tint set in bindIcon is removed right after it is applied, and the icon keeps
     * its own colours.
     */
    public final void setIconTintDisabled(boolean iconTintDisabled) {
        this.iconTintDisabled = iconTintDisabled;
    }

    public final boolean isHorizontalPadding() {
        return horizontalPadding;
    }

    /**
     * When true, the left and right padding come from DimenIds.horizontalPadding before
     * bindPadding runs.
     */
    public final void setHorizontalPadding(boolean horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public final boolean isChevronHidden() {
        return chevronHidden;
    }

    /**
     * Hides the chevron even for clickable items.
     */
    public final void setChevronHidden(boolean chevronHidden) {
        this.chevronHidden = chevronHidden;
    }

    public final Integer getIconRes() {
        return iconRes;
    }

    /**
     * Null hides the icon and the auxiliary icon, and skips bindIcon entirely.
     */
    public final void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public final Integer getBackgroundTint() {
        return backgroundTint;
    }

    /**
     * Expects a theme attribute id. It is resolved in bindIcon, not used as a colour.
     */
    public final void setBackgroundTint(Integer backgroundTint) {
        this.backgroundTint = backgroundTint;
    }

    public final boolean isConstrainedLayout() {
        return constrainedLayout;
    }

    /**
     * Has an effect only on binds where the description view ends up VISIBLE.
     */
    public final void setConstrainedLayout(boolean constrainedLayout) {
        this.constrainedLayout = constrainedLayout;
    }

    public final Integer getChevronRes() {
        return chevronRes;
    }

    /**
     * Null falls back to the default chevron drawable.
     */
    public final void setChevronRes(Integer chevronRes) {
        this.chevronRes = chevronRes;
    }

    public final int getIconTintAttr() {
        return iconTintAttr;
    }

    public final String getInfoText() {
        return infoText;
    }

    public final void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public final List<ContentItem> getInfoSpans() {
        return infoSpans;
    }

    /**
     * Styles are applied in list order on each bind.
     */
    public final void setInfoSpans(List<ContentItem> infoSpans) {
        this.infoSpans = infoSpans;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Controls clickability, background, chevron visibility and the accessibility label.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final View.OnLongClickListener getLongClickListener() {
        return longClickListener;
    }

    /**
     * Makes the item long-clickable and switches it to the item background drawable. It does not
     * show the chevron.
     */
    public final void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public final BorderInset getInitialPadding() {
        return initialPadding;
    }

    /**
     * Null makes bindPadding use the padding captured from the inflated layout.
     */
    public final void setInitialPadding(BorderInset initialPadding) {
        this.initialPadding = initialPadding;
    }

    public final String getStatusText() {
        return statusText;
    }

    /**
     * Colours and top padding are only applied while this is non-null.
     */
    public final void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public final Integer getStatusTextColor() {
        return statusTextColor;
    }

    /**
     * The fallback colour. statusTextColorAttr overrides it when both are set.
     */
    public final void setStatusTextColor(Integer statusTextColor) {
        this.statusTextColor = statusTextColor;
    }

    public final Integer getStatusTextColorAttr() {
        return statusTextColorAttr;
    }

    /**
     * Applied last in bindStatusText, so it wins over statusTextColor.
     */
    public final void setStatusTextColorAttr(Integer statusTextColorAttr) {
        this.statusTextColorAttr = statusTextColorAttr;
    }

    public final String getStatusContentDescription() {
        return statusContentDescription;
    }

    /**
     * Set on the status view only when non-null.
     */
    public final void setStatusContentDescription(String statusContentDescription) {
        this.statusContentDescription = statusContentDescription;
    }

    public final String getRightText() {
        return rightText;
    }

    public final void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public final boolean isDiagonalLine() {
        return diagonalLine;
    }

    /**
     * When true, the overlay gets a tiled diagonal-line background. When false, its background is
     * cleared.
     */
    public final void setDiagonalLine(boolean diagonalLine) {
        this.diagonalLine = diagonalLine;
    }

    public final boolean isLarge() {
        return large;
    }

    /**
     * Chooses between 32 dp and 24 dp icons. Only large icons get padding and the icon background.
     */
    public final void setLarge(boolean large) {
        this.large = large;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Null or empty hides the title view.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final EufemiaTextView.EufemiaTextStyle getTextStyle() {
        return textStyle;
    }

    /**
     * Null keeps the title view's current style.
     */
    public final void setTextStyle(EufemiaTextView.EufemiaTextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public final List<ContentItem> getTitleSpans() {
        return titleSpans;
    }

    /**
     * Applied to a fresh spannable of the title on each bind.
     */
    public final void setTitleSpans(List<ContentItem> titleSpans) {
        this.titleSpans = titleSpans;
    }

    public final int getTitleColorAttr() {
        return titleColorAttr;
    }

    /**
     * A theme attribute, resolved against the item view's context at bind time.
     */
    public final void setTitleColorAttr(int titleColorAttr) {
        this.titleColorAttr = titleColorAttr;
    }

    public final String getTopText() {
        return topText;
    }

    /**
     * The top text colour is only set when this is non-null.
     */
    public final void setTopText(String topText) {
        this.topText = topText;
    }

    public final int getTopTextColorAttr() {
        return topTextColorAttr;
    }

    /**
     * Resolved only when top text exists.
     */
    public final void setTopTextColorAttr(int topTextColorAttr) {
        this.topTextColorAttr = topTextColorAttr;
    }

    public final String getWarningText() {
        return warningText;
    }

    /**
     * Makes the warning view clickable with link handling whenever present.
     */
    public final void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    public final List<ContentItem> getWarningSpans() {
        return warningSpans;
    }

    /**
     * Applied in list order onto the warning spannable.
     */
    public final void setWarningSpans(List<ContentItem> warningSpans) {
        this.warningSpans = warningSpans;
    }

    /**
     * Holds the views of one inflated list item, looked up once in bindView from the view binding. It
     * also keeps the status layout listener so that the same instance can be removed later.
     */
    public static final class ListItemHolder extends com.airbnb.epoxy.EpoxyHolder {
        /**
         * Padding read from the item layout before any model changed it. bindPadding falls back to
         * it.
         */
        public BorderInset initialPadding;
        /**
         * The public view fields are filled once in bindView and then reused on every bind of this
         * holder.
         */
        public HomeSummaryBinding binding;
        public ImageView iconView;
        public TextView descriptionView;
        public TextView descriptionRightView;
        public TextView rightEmphasisedTextView;
        public TextView statusView;
        public TextView warningTextView;
        public TextView infoTextView;
        public ImageView iconChevron;
        public ImageView auxiliaryIconView;
        public View warningLayout;
        public View infoLayout;
        public EufemiaTextView titleView;
        public TextView topTextView;
        public TextView tvBadge;
        public View diagonalLineOverlay;
        public View itemView;
        /**
         * Created lazily by createLayoutListener and kept so the same object can be removed on
         * unbind.
         */
        private ViewTreeObserver.OnGlobalLayoutListener statusLayoutListener;

        /**
         * Every view reference is filled here. The getters below expect bindView to have run before any
         * bind.
         */
        @Override
        protected void bindView(View itemView) {
            // Rejects a null view before the binding looks anything up.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Finds all child views in the inflated layout at once. bind throws if the layout does
            // not match.
            HomeSummaryBinding homeSummaryBinding = HomeSummaryBinding.bind(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(homeSummaryBinding, "bind(...)");
            setBinding(homeSummaryBinding);
            // The model's padding, clicks, background and content description all target this
            // contentLayout from the binding.
            ConstraintLayout itemLayout = getBinding().contentLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemLayout, "clItemTitle");
            setItemView(itemLayout);
            // Captured here, before any bind touches the view, so it keeps the layout's own
            // padding for later restores.
            setInitialPadding(new BorderInset(getItemView().getPaddingLeft(), getItemView().getPaddingTop(), getItemView().getPaddingRight(), getItemView().getPaddingBottom()));
            EufemiaTextView title = getBinding().textOne;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "tvTitleItemText");
            setTitleView(title);
            EufemiaTextView topText = getBinding().textTwo;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topText, "tvTopTextItemText");
            setTopTextView(topText);
            EufemiaTextView rightText = getBinding().textThree;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rightText, "tvRightTextEmphasised");
            setRightEmphasisedTextView(rightText);
            EufemiaTextView description = getBinding().textFour;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "tvBottomDescriptionLeft");
            setDescriptionView(description);
            EufemiaTextView descriptionRight = getBinding().textFive;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionRight, "tvBottomDescriptionRight");
            setDescriptionRightView(descriptionRight);
            EufemiaTextView status = getBinding().textSix;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(status, "tvStatusItemText");
            setStatusView(status);
            // The info and warning areas are nested bindings. Their roots are kept for visibility
            // and their inner text views for content.
            ConstraintLayout infoRoot = getBinding().footerBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoRoot, "getRoot(...)");
            setInfoLayout(infoRoot);
            ConstraintLayout warningRoot = getBinding().trailerBinding.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(warningRoot, "getRoot(...)");
            setWarningLayout(warningRoot);
            EufemiaTextView infoText = getBinding().footerBinding.text;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(infoText, "tvItemInfoText");
            setInfoTextView(infoText);
            EufemiaTextView warningText = getBinding().trailerBinding.text;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(warningText, "tvWarningText");
            setWarningTextView(warningText);
            ImageView icon = getBinding().iconOne;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "ivIconItemText");
            setIconView(icon);
            View overlay = getBinding().divider;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(overlay, "diagonalLineOverlay");
            setDiagonalLineOverlay(overlay);
            ImageView auxiliaryIcon = getBinding().iconTwo;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(auxiliaryIcon, "ivAuxiliaryIcon");
            setAuxiliaryIconView(auxiliaryIcon);
            ImageView chevron = getBinding().iconThree;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chevron, "ivChevron");
            setIconChevron(chevron);
            EufemiaTextView badge = getBinding().textSeven;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(badge, "tvBadge");
            setTvBadge(badge);
        }

        /**
         * Each setter rejects null through a Kotlin null check, so a field can only move from
         * unset to a real view.
         */
        public final void setInfoTextView(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.infoTextView = textView;
        }

        public final void setWarningTextView(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.warningTextView = textView;
        }

        public final void setRightEmphasisedTextView(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.rightEmphasisedTextView = textView;
        }

        public final void setTopTextView(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.topTextView = textView;
        }

        public final void setTvBadge(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.tvBadge = textView;
        }

        public final void setDescriptionRightView(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.descriptionRightView = textView;
        }

        public final void setStatusView(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.statusView = textView;
        }

        public final void setInfoLayout(View view) {
            // Same null check. Only the reported parameter name comes from StringLookup.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(1236));
            this.infoLayout = view;
        }

        public final void setIconChevron(ImageView imageView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.iconChevron = imageView;
        }

        /**
         * The binding is replaced on each bindView call, together with all the view references.
         */
        public final void setBinding(HomeSummaryBinding homeSummaryBinding) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeSummaryBinding, "<set-?>");
            this.binding = homeSummaryBinding;
        }

        public final void setItemView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setTitleView(EufemiaTextView eufemiaTextView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.titleView = eufemiaTextView;
        }

        public final void setDiagonalLineOverlay(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.diagonalLineOverlay = view;
        }

        public final void setWarningLayout(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.warningLayout = view;
        }

        public final void setInitialPadding(BorderInset borderInset) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(borderInset, "<set-?>");
            this.initialPadding = borderInset;
        }

        public final void setDescriptionView(TextView textView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.descriptionView = textView;
        }

        public final void setAuxiliaryIconView(ImageView imageView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.auxiliaryIconView = imageView;
        }

        public final void setIconView(ImageView imageView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.iconView = imageView;
        }

        /**
         * Each getter throws UninitializedPropertyAccessException if bindView has not filled the
         * field yet. The return null after it is never reached.
         */
        public final HomeSummaryBinding getBinding() {
            HomeSummaryBinding homeSummaryBinding = this.binding;
            if (homeSummaryBinding != null) {
                return homeSummaryBinding;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final TextView getDescriptionRightView() {
            TextView textView = this.descriptionRightView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("descriptionRightView");
            return null;
        }

        public final ImageView getIconView() {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                return imageView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("iconView");
            return null;
        }

        public final TextView getDescriptionView() {
            TextView textView = this.descriptionView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            return null;
        }

        public final ImageView getAuxiliaryIconView() {
            ImageView imageView = this.auxiliaryIconView;
            if (imageView != null) {
                return imageView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("auxiliaryIconView");
            return null;
        }

        /**
         * Holds the padding read in bindView. bindPadding uses it whenever the model has no inset
         * of its own.
         */
        public final BorderInset getInitialPadding() {
            BorderInset borderInset = this.initialPadding;
            if (borderInset != null) {
                return borderInset;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("initialPadding");
            return null;
        }

        public final ImageView getIconChevron() {
            ImageView imageView = this.iconChevron;
            if (imageView != null) {
                return imageView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("iconChevron");
            return null;
        }

        public final TextView getInfoTextView() {
            TextView textView = this.infoTextView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("infoTextView");
            return null;
        }

        public final TextView getRightEmphasisedTextView() {
            TextView textView = this.rightEmphasisedTextView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rightEmphasisedTextView");
            return null;
        }

        public final TextView getTopTextView() {
            TextView textView = this.topTextView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("topTextView");
            return null;
        }

        public final TextView getTvBadge() {
            TextView textView = this.tvBadge;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvBadge");
            return null;
        }

        public final TextView getStatusView() {
            TextView textView = this.statusView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("statusView");
            return null;
        }

        public final TextView getWarningTextView() {
            TextView textView = this.warningTextView;
            if (textView != null) {
                return textView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("warningTextView");
            return null;
        }

        public final View getDiagonalLineOverlay() {
            View view = this.diagonalLineOverlay;
            if (view != null) {
                return view;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("diagonalLineOverlay");
            return null;
        }

        public final View getWarningLayout() {
            View view = this.warningLayout;
            if (view != null) {
                return view;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("warningLayout");
            return null;
        }

        public final View getInfoLayout() {
            View view = this.infoLayout;
            if (view != null) {
                return view;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("infoLayout");
            return null;
        }

        /**
         * Returns the EufemiaTextView type, because bindHolder needs setEufemiaTextStyle, which
         * plain TextView lacks.
         */
        public final EufemiaTextView getTitleView() {
            EufemiaTextView eufemiaTextView = this.titleView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("titleView");
            return null;
        }

        /**
         * Returns contentLayout as stored in bindView, not the view Epoxy passed in.
         */
        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }
    }
}
