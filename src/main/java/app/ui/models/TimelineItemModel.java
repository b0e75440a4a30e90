/*
 * Renders one step of a vertical status timeline as an Epoxy model. Callers set the title,
 * description, message, icon, content description, status and line flag on the model, and bind
 * pushes them into a TimelineItemHolder whose views were looked up once in bindView. Binding runs
 * in three passes: texts and icon, then visibility, then a status-specific style that picks
 * colors, title text style, icon size, margins and padding and hands them to applyStyles. The
 * holder's view fields are filled only by bindView, so every bind pass depends on Epoxy having
 * called bindView on that holder first.
 */
package app.ui.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.imageview.ShapeableImageView;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.epoxy.data.TimelineStatus;

import app.ui.RevealAnimations;

import app.constants2.AttributeIdsF;
import app.constants2.AttributeIdsJ;
import app.constants2.DimenIds;

import app.constants.IntConstants;

import theme2.ThemeUtils;

import app.ui.binding.AvatarCardBinding3;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model state lives in plain fields with getters and setters; nothing reaches the views until
 * Epoxy calls bind with a holder.
 */
public abstract class TimelineItemModel extends EpoxyModelWithHolder<TimelineItemModel.TimelineItemHolder> {

    /**
     * Applied to the icon border view rather than to the icon itself.
     */
    private String contentDescription;
    private String title;
    private String description;
    /**
     * Drawable resource id; null leaves the icon's previous image in place and also drives the
     * icon's visibility in bindVisibility.
     */
    private Integer iconRes;
    /**
     * Starts as COMPLETED and setStatus refuses null, so bindStatusStyle always has a value to
     * switch on.
     */
    private TimelineStatus status = TimelineStatus.COMPLETED;
    private String message;
    /**
     * False by default, so the connecting line shows unless a caller sets this flag.
     */
    private boolean hideVerticalLine;

    @Override
    protected int getDefaultLayout() {
        // Layout resource Epoxy inflates for this model; its view tree must match what
        // AvatarCardBinding3.bind expects in the holder's bindView.
        return AttributeIdsJ.timelineStatusItem;
    }


    @Override
    public void bind(TimelineItemHolder holder) {
        bindHolder(holder);
    }

    /**
     * Runs the three passes in order; the holder must already have gone through bindView, or the
     * first getter call throws.
     */
    public void bindHolder(TimelineItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindTexts(holder);
        bindVisibility(holder);
        bindStatusStyle(holder);
    }

    /**
     * Each field is copied to a local and written only when non-null, so a null field leaves the
     * earlier text or image of a recycled holder untouched; bindVisibility then decides from the
     * same field whether that view shows.
     */
    private void bindTexts(TimelineItemHolder holder) {
        String titleValue = title;
        if (titleValue != null) {
            holder.getTitleView().setText(titleValue);
        }
        String descriptionValue = description;
        if (descriptionValue != null) {
            holder.getDescriptionView().setText(descriptionValue);
        }
        String messageValue = message;
        if (messageValue != null) {
            holder.getMessageTextView().setText(messageValue);
        }
        Number num = iconRes;
        if (num != null) {
            int intValue = num.intValue();
            holder.getIconView().setImageResource(intValue);
        }
        String contentDescriptionValue = contentDescription;
        if (contentDescriptionValue != null) {
            holder.getIconViewBorder().setContentDescription(contentDescriptionValue);
        }
    }

    /**
     * Every toggle is recomputed on each bind, so a recycled holder does not keep visibility from
     * the model it showed before.
     */
    private void bindVisibility(TimelineItemHolder holder) {
        holder.getIconView().setVisibility(RevealAnimations.INSTANCE.toVisibility(iconRes));
        // GONE also removes the line from layout, so it
        // takes no space.
        holder.getVerticalLine().setVisibility(hideVerticalLine ? View.GONE : View.VISIBLE);
        holder.getTitleView().setVisibility(RevealAnimations.INSTANCE.toVisibility(title));
        holder.getDescriptionView().setVisibility(RevealAnimations.INSTANCE.toVisibility(description));
        // The whole message layout is toggled, which also hides the message text inside it.
        holder.getMessageLayout().setVisibility(RevealAnimations.INSTANCE.toVisibility(message));
    }

    /**
     * Only the three listed statuses restyle the row; any other value falls to default and leaves
     * whatever status styling the holder already had.
     */
    private void bindStatusStyle(TimelineItemHolder holder) {
        switch (status) {
            case COMPLETED:
                bindCompletedStyle(holder);
                break;
            case CURRENT:
                bindCurrentStyle(holder);
                break;
            case UPCOMING:
                bindUpcomingStyle(holder);
                break;
            default:
                break;
        }
    }

    /**
     * Completed rows paint the line a solid color and use the completed-specific icon size,
     * margins and padding; the icon stroke uses the same active color as the line.
     */
    private void bindCompletedStyle(TimelineItemHolder holder) {
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int lineColor = themeUtils.getDefaultColor2(context, IntConstants.colorStatusActive);
        holder.getVerticalLine().setBackgroundColor(lineColor);
        Context context2 = holder.getTitleView().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        int contentColor = themeUtils.getDefaultColor2(context2, IntConstants.colorStatusContent);
        Context context3 = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        int strokeColor = themeUtils.getDefaultColor2(context3, IntConstants.colorStatusActive);
        // Icon padding is resolved to whole pixels here, while size and margins go to applyStyles
        // as resource ids and are resolved there.
        Context context4 = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        applyStyles(holder, strokeColor, themeUtils.getDefaultColor2(context4, IntConstants.colorStatusBackground), contentColor, DimenIds.timelineIconSizeCompleted, EufemiaTextView.EufemiaTextStyle.SUBHEAD, DimenIds.timelineTitleMarginCompleted, DimenIds.timelineIconMarginCompleted, holder.getItemView().getResources().getDimensionPixelOffset(DimenIds.timelineIconPaddingCompleted));
    }

    /**
     * Current rows swap the line's background for the timelineVerticalLine drawable instead of a
     * solid color, emphasize the title with BODY_EMPHASIZED and keep the active stroke.
     */
    private void bindCurrentStyle(TimelineItemHolder holder) {
        // setBackground replaces any solid color a completed binding left on a recycled line view.
        Drawable lineBackground = ContextCompat.getDrawable(holder.getItemView().getContext(), AttributeIdsF.timelineVerticalLine);
        holder.getVerticalLine().setBackground(lineBackground);
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = holder.getTitleView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int contentColor = themeUtils.getDefaultColor2(context, IntConstants.colorStatusContent);
        Context context2 = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        int strokeColor = themeUtils.getDefaultColor2(context2, IntConstants.colorStatusActive);
        Context context3 = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        applyStyles(holder, strokeColor, themeUtils.getDefaultColor2(context3, IntConstants.colorStatusBackground), contentColor, DimenIds.timelineIconSize, EufemiaTextView.EufemiaTextStyle.BODY_EMPHASIZED, DimenIds.timelineTitleMarginCurrent, DimenIds.timelineIconMargin, holder.getItemView().getResources().getDimensionPixelOffset(DimenIds.timelineIconPadding));
    }

    /**
     * Upcoming rows share the current row's line drawable, icon size, icon margin and padding, but
     * use the upcoming content and background colors and no stroke.
     */
    private void bindUpcomingStyle(TimelineItemHolder holder) {
        Drawable lineBackground = ContextCompat.getDrawable(holder.getItemView().getContext(), AttributeIdsF.timelineVerticalLine);
        holder.getVerticalLine().setBackground(lineBackground);
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = holder.getTitleView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int contentColor = themeUtils.getDefaultColor2(context, IntConstants.colorStatusContentUpcoming);
        Context context2 = holder.getItemView().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Passing null as the stroke color clears the icon border's stroke in applyStyles.
        applyStyles(holder, null, themeUtils.getDefaultColor2(context2, IntConstants.colorStatusBackgroundUpcoming), contentColor, DimenIds.timelineIconSize, EufemiaTextView.EufemiaTextStyle.SUBHEAD, DimenIds.timelineTitleMarginUpcoming, DimenIds.timelineIconMargin, holder.getItemView().getResources().getDimensionPixelOffset(DimenIds.timelineIconPadding));
    }

    /**
     * Applies one status's look to the icon border, icon and title. Every argument is required
     * except strokeColor, where null removes the stroke.
     */
    private void applyStyles(TimelineItemHolder holder, Integer strokeColor, int backgroundColor, int contentColor, int iconSizeRes, EufemiaTextView.EufemiaTextStyle style, int titleMarginRes, int iconMarginRes, int iconPadding) {
        holder.getIconViewBorder().setStrokeColor(strokeColor != null ? ColorStateList.valueOf(strokeColor.intValue()) : null);
        holder.getIconViewBorder().setBackgroundColor(backgroundColor);
        // Border and icon get the same background color, so both layers show one fill.
        holder.getIconView().setBackgroundColor(backgroundColor);
        // contentColor is used twice: as the icon tint here and as the title text color below.
        holder.getIconView().setImageTintList(ColorStateList.valueOf(contentColor));
        holder.getIconView().setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        setIconSize(holder.getIconViewBorder(), iconSizeRes);
        // The text style is set before the color, so the explicit contentColor is the last color
        // written to the title.
        holder.getTitleView().setEufemiaTextStyle(style);
        holder.getTitleView().setTextColor(contentColor);
        setStartMargin(holder.getTitleView(), titleMarginRes);
        setStartMargin(holder.getIconViewBorder(), iconMarginRes);
    }

    /**
     * Requires the view's layout params to be MarginLayoutParams: null params fail checkNotNull,
     * and any other type fails the cast. getDimension returns a float and the int cast truncates,
     * e.g. 16.8 px becomes 16. setMarginStart follows layout direction, so in right-to-left
     * layouts this sets the right margin.
     */
    private void setStartMargin(View view, int marginRes) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Intrinsics.checkNotNull(layoutParams, StringLookup.get(834));
        ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart((int) view.getResources().getDimension(marginRes));
        // Changing the params object in place does not by itself trigger a new layout, which is
        // why requestLayout follows.
        view.requestLayout();
    }

    /**
     * Makes the border view square by writing the same truncated pixel size to the height and
     * width of its existing layout params, e.g. a 40.5 px dimension gives a 40 by 40 view.
     */
    private void setIconSize(ShapeableImageView shapeableImageView, int sizeRes) {
        int dimension = (int) shapeableImageView.getResources().getDimension(sizeRes);
        shapeableImageView.getLayoutParams().height = dimension;
        shapeableImageView.getLayoutParams().width = dimension;
        shapeableImageView.requestLayout();
    }

    public final String getContentDescription() {
        return contentDescription;
    }

    public final String getDescription() {
        return description;
    }

    public final Integer getIconRes() {
        return iconRes;
    }

    public final boolean getHideVerticalLine() {
        return hideVerticalLine;
    }

    public final String getMessage() {
        return message;
    }

    public final TimelineStatus getStatus() {
        return status;
    }

    public final String getTitle() {
        return title;
    }

    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public final void setHideVerticalLine(boolean hideVerticalLine) {
        this.hideVerticalLine = hideVerticalLine;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(TimelineStatus timelineStatus) {
        Intrinsics.checkNotNullParameter(timelineStatus, "<set-?>");
        status = timelineStatus;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Holds the row's views, looked up once in bindView. The getters expect bindView to have
     * filled their field; otherwise they take the Intrinsics.throwUninitializedPropertyAccessException path instead of returning a view.
     */
    public final class TimelineItemHolder extends EpoxyHolder {
        /**
         * Root of the row; its context and resources resolve the colors and dimensions for the
         * status styles.
         */
        public View itemView;
        public EufemiaTextView messageTextView;
        public View messageLayout;
        public View verticalLine;
        public EufemiaTextView titleView;
        public EufemiaTextView descriptionView;
        public ImageFilterView iconView;
        public ShapeableImageView iconViewBorder;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(9752));
            AvatarCardBinding3 bind = AvatarCardBinding3.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            ConstraintLayout constraintLayout = bind.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            setItemView(constraintLayout);
            EufemiaTextView eufemiaTextView = bind.titleText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvStatusTitle");
            setTitleView(eufemiaTextView);
            ShapeableImageView shapeableImageView = bind.photo;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivStatusIconBorder");
            setIconViewBorder(shapeableImageView);
            ImageFilterView imageFilterView = bind.avatar;
            Intrinsics.checkNotNullExpressionValue(imageFilterView, "ivStatusIcon");
            setIconView(imageFilterView);
            EufemiaTextView eufemiaTextView2 = bind.subtitleText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView2, "tvStatusDescription");
            setDescriptionView(eufemiaTextView2);
            // The message is shown through an included layout
            ConstraintLayout root = bind.binding3.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setMessageLayout(root);
            EufemiaTextView eufemiaTextView3 = bind.binding3.text;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView3, "tvItemInfoText");
            setMessageTextView(eufemiaTextView3);
            // The binding's divider is the view used as the timeline's vertical line.
            View view2 = bind.divider;
            Intrinsics.checkNotNullExpressionValue(view2, "viewVerticalLine");
            setVerticalLine(view2);
        }

        public final View getItemView() {
            View view = itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final EufemiaTextView getTitleView() {
            EufemiaTextView eufemiaTextView = titleView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            return null;
        }

        public final EufemiaTextView getDescriptionView() {
            EufemiaTextView eufemiaTextView = descriptionView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            return null;
        }

        public final ImageFilterView getIconView() {
            ImageFilterView imageFilterView = iconView;
            if (imageFilterView != null) {
                return imageFilterView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("iconView");
            return null;
        }

        public final ShapeableImageView getIconViewBorder() {
            ShapeableImageView shapeableImageView = iconViewBorder;
            if (shapeableImageView != null) {
                return shapeableImageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("iconViewBorder");
            return null;
        }

        public final EufemiaTextView getMessageTextView() {
            EufemiaTextView eufemiaTextView = messageTextView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("messageTextView");
            return null;
        }

        public final View getMessageLayout() {
            View view = messageLayout;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("messageLayout");
            return null;
        }

        public final View getVerticalLine() {
            View view = verticalLine;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("verticalLine");
            return null;
        }

        /**
         * Setters refuse null, so through them a field can only go from unset to a view, never
         * back to null.
         */
        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            itemView = view;
        }

        public final void setTitleView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            titleView = eufemiaTextView;
        }

        public final void setDescriptionView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            descriptionView = eufemiaTextView;
        }

        public final void setIconView(ImageFilterView imageFilterView) {
            Intrinsics.checkNotNullParameter(imageFilterView, "<set-?>");
            iconView = imageFilterView;
        }

        public final void setIconViewBorder(ShapeableImageView shapeableImageView) {
            Intrinsics.checkNotNullParameter(shapeableImageView, "<set-?>");
            iconViewBorder = shapeableImageView;
        }

        public final void setMessageTextView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            messageTextView = eufemiaTextView;
        }

        public final void setMessageLayout(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            messageLayout = view;
        }

        public final void setVerticalLine(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            verticalLine = view;
        }
    }
}
