/*
 * Gives fixed names to dimension resource IDs, which a caller turns into pixels for the current
 * screen. getDimension returns a float, getDimensionPixelSize rounds and keeps any non-zero size
 * at least 1 pixel, and getDimensionPixelOffset truncates; for a dimension of 3dp at density 2.625
 * these give 7.875, 8 and 7.
 */
package app.constants2;

import no.mivarex.minbank.R;

/**
 * The dimensions that callers name, each the app's resource of the same name.
 */
public final class DimenIds {
    /**
     * The upper-case names are their own R.dimen entries: SPACER_HEIGHT and spacerHeight,
     * SPACER_SIZE and spacerSize, and SPACING and spacing are separate resources, so changing one
     * of a pair leaves the other as it is.
     */
    public static final int PADDING_LEFT = R.dimen.PADDING_LEFT;
    public static final int PADDING_RIGHT = R.dimen.PADDING_RIGHT;
    public static final int SPACER_HEIGHT = R.dimen.SPACER_HEIGHT;
    public static final int SPACER_SIZE = R.dimen.SPACER_SIZE;
    public static final int SPACING = R.dimen.SPACING;
    public static final int bottomMargin = R.dimen.bottomMargin;
    public static final int bottomSpacing = R.dimen.bottomSpacing;
    public static final int buttonBottomSpacing = R.dimen.buttonBottomSpacing;
    public static final int cardGroupInset = R.dimen.cardGroupInset;
    public static final int carouselSidePadding = R.dimen.carouselSidePadding;
    public static final int carouselSpacing = R.dimen.carouselSpacing;
    public static final int carouselTopPadding = R.dimen.carouselTopPadding;
    public static final int chipGroupTopPadding = R.dimen.chipGroupTopPadding;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int dayPickerHorizontalMargin = R.dimen.dayPickerHorizontalMargin;
    public static final int dayPickerItemSpacing = R.dimen.dayPickerItemSpacing;
    public static final int defaultPadding = R.dimen.defaultPadding;
    public static final int defaultSpacing = R.dimen.defaultSpacing;
    public static final int defaultTopPadding = R.dimen.defaultTopPadding;
    /**
     * default_padding and defaultPadding above are likewise two distinct dimensions, not aliases.
     */
    public static final int default_padding = R.dimen.default_padding;
    public static final int dividerInset = R.dimen.dividerInset;
    /**
     * For thin sizes the getter matters: a 0.3dp thickness at density 2.625 is 0.7875 pixels,
     * which getDimensionPixelOffset truncates to 0 so nothing is drawn, while
     * getDimensionPixelSize gives 1.
     */
    public static final int dividerThickness = R.dimen.dividerThickness;
    public static final int doubleBoxSpacing = R.dimen.doubleBoxSpacing;
    public static final int footerPadding = R.dimen.footerPadding;
    public static final int footerTextSize = R.dimen.footerTextSize;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int i = R.dimen.i;
    public static final int illustrationPadding = R.dimen.illustrationPadding;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int lineSpacing = R.dimen.lineSpacing;
    public static final int listSpacing = R.dimen.listSpacing;
    public static final int list_item_spacing = R.dimen.list_item_spacing;
    public static final int paddingEnd = R.dimen.paddingEnd;
    public static final int paddingSmall = R.dimen.paddingSmall;
    public static final int paddingStart = R.dimen.paddingStart;
    public static final int pieStrokeWidth = R.dimen.pieStrokeWidth;
    public static final int purposeBottomInset = R.dimen.purposeBottomInset;
    public static final int purposeTopInset = R.dimen.purposeTopInset;
    /**
     * rate_margin_with_location and rate_margin_without_location are two separate resources; the
     * caller picks which one applies, so each can be changed alone.
     */
    public static final int rate_margin_with_location = R.dimen.rate_margin_with_location;
    public static final int rate_margin_without_location = R.dimen.rate_margin_without_location;
    public static final int rowInset = R.dimen.rowInset;
    public static final int sectionBottomSpacing = R.dimen.sectionBottomSpacing;
    public static final int sectionTopSpacing = R.dimen.sectionTopSpacing;
    public static final int selectionMargin = R.dimen.selectionMargin;
    public static final int selectionStartMargin = R.dimen.selectionStartMargin;
    public static final int spacerHeight = R.dimen.spacerHeight;
    public static final int spacerSize = R.dimen.spacerSize;
    public static final int spacing = R.dimen.spacing;
    public static final int statusTopPadding = R.dimen.statusTopPadding;
    public static final int tableHorizontalInset = R.dimen.tableHorizontalInset;
    public static final int tagDimension = R.dimen.tagDimension;
    public static final int teaserSpacing = R.dimen.teaserSpacing;
    /**
     * The timeline keeps separate margins, paddings and sizes for completed items, and title
     * margins for completed, current and upcoming ones; each state's value is its own resource, so
     * tuning one state does not move the others.
     */
    public static final int timelineIconMargin = R.dimen.timelineIconMargin;
    public static final int timelineIconMarginCompleted = R.dimen.timelineIconMarginCompleted;
    public static final int timelineIconPadding = R.dimen.timelineIconPadding;
    public static final int timelineIconPaddingCompleted = R.dimen.timelineIconPaddingCompleted;
    public static final int timelineIconSize = R.dimen.timelineIconSize;
    public static final int timelineIconSizeCompleted = R.dimen.timelineIconSizeCompleted;
    public static final int timelineTitleMarginCompleted = R.dimen.timelineTitleMarginCompleted;
    public static final int timelineTitleMarginCurrent = R.dimen.timelineTitleMarginCurrent;
    public static final int timelineTitleMarginUpcoming = R.dimen.timelineTitleMarginUpcoming;
    public static final int titleTopMargin = R.dimen.titleTopMargin;
    public static final int verticalInset = R.dimen.verticalInset;
    public static final int verticalPadding = R.dimen.verticalPadding;

    /**
     * Private so the class is never instantiated.
     */
    private DimenIds() {
    }
}
