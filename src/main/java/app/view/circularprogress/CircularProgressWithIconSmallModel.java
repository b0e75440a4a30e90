/*
 * Immutable model for a small circular progress view with an icon. It holds title and subtitle
 * texts with optional styles, progress counts, colour attribute resource ids, direction, icon,
 * sizing and an optional click callback. All fields are set once in the constructor and read
 * through getters. equals, hashCode and toString cover all sixteen fields in declaration order, so
 * two models built from the same arguments compare equal and hash alike.
 */
package app.view.circularprogress;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CircularProgressWithIconSmallModel extends CarouselDefaults {
    /**
     * Returns the subtitle style passed to the constructor, which may be null.
     */
    public final EufemiaTextView.EufemiaTextStyle getSubTitleStyle() {
        return subTitleStyle;
    }

    /**
     * Required text; the constructor rejects null, so hashCode can call title.hashCode() directly.
     */
    private final String title;
    /**
     * Optional style; null is allowed and hashes as 0.
     */
    private final EufemiaTextView.EufemiaTextStyle titleStyle;
    /**
     * Optional; null is allowed, hashes as 0 and prints as null.
     */
    private final String titleTop;
    /**
     * Required like title, checked non-null in the constructor.
     */
    private final String subTitle;
    private final EufemiaTextView.EufemiaTextStyle subTitleStyle;
    private final int totalProgress;
    private final int remainingProgress;
    /**
     * Attribute resource ids, held as plain ints and compared by value.
     */
    private final int progressColorAttrRes;
    private final int backgroundColorAttrRes;
    private final boolean clockwise;
    private final int icon;
    private final int iconSize;
    private final boolean matchParentWidth;
    private final int size;
    private final int titleTopMargin;
    /**
     * Optional callback, stored as a raw Function0; getClickListener exposes it as Function0 of
     * Unit.
     */
    private final Function0 clickListener;

    public int getBackgroundColorAttrRes() {
        return this.backgroundColorAttrRes;
    }

    public Function0<kotlin.Unit> getClickListener() {
        return this.clickListener;
    }

    public boolean isClockwise() {
        return this.clockwise;
    }

    public int getIcon() {
        return this.icon;
    }

    public int getIconSize() {
        return this.iconSize;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order, and the first mismatch returns false.
        if(this == obj)
            return true;
        // instanceof rejects null, so equals(null) returns false.
        if(!(obj instanceof CircularProgressWithIconSmallModel))
            return false;
        CircularProgressWithIconSmallModel that = (CircularProgressWithIconSmallModel) obj;
        if(!Intrinsics.areEqual(this.title, that.title))
            return false;
        // Styles are compared by reference, not with equals; a null style equals only another null
        // style.
        if(this.titleStyle != that.titleStyle)
            return false;
        if(!Intrinsics.areEqual(this.titleTop, that.titleTop))
            return false;
        if(!Intrinsics.areEqual(this.subTitle, that.subTitle))
            return false;
        if(this.subTitleStyle != that.subTitleStyle)
            return false;
        if(this.totalProgress != that.totalProgress)
            return false;
        if(this.remainingProgress != that.remainingProgress)
            return false;
        if(this.progressColorAttrRes != that.progressColorAttrRes)
            return false;
        if(this.backgroundColorAttrRes != that.backgroundColorAttrRes)
            return false;
        if(this.clockwise != that.clockwise)
            return false;
        if(this.icon != that.icon)
            return false;
        if(this.iconSize != that.iconSize)
            return false;
        if(this.matchParentWidth != that.matchParentWidth)
            return false;
        if(this.size != that.size)
            return false;
        if(this.titleTopMargin != that.titleTopMargin)
            return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
        // distinct listener objects make the models unequal unless that listener's equals says
        // otherwise.
        return Intrinsics.areEqual(this.clickListener, that.clickListener);
    }

    public boolean isMatchParentWidth() {
        return this.matchParentWidth;
    }

    public int getProgressColorAttrRes() {
        return this.progressColorAttrRes;
    }

    public int getRemainingProgress() {
        return this.remainingProgress;
    }

    public int getSize() {
        return this.size;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTitle() {
        return this.title;
    }

    public EufemiaTextView.EufemiaTextStyle getTitleStyle() {
        return this.titleStyle;
    }

    public int getTitleTopMargin() {
        return this.titleTopMargin;
    }

    public int getTotalProgress() {
        return this.totalProgress;
    }

    /**
     * Folds each field into an int with multiplier 31, in the same order as equals; int overflow
     * just wraps. Null references add 0, booleans add 1 or 0, and Integer.hashCode returns the int
     * itself. For example, a title of "a" (hash 97) gives 97 * 31 = 3007, and a null titleStyle
     * then gives (3007 + 0) * 31 = 93217.
     */
    @Override
    public final int hashCode() {
        int result = this.title.hashCode() * 31;
        EufemiaTextView.EufemiaTextStyle titleStyle = this.titleStyle;
        int titleStyleHash = (result + (titleStyle == null ? 0 : titleStyle.hashCode())) * 31;
        String titleTop = this.titleTop;
        int subTitleHash = ((titleStyleHash + (titleTop != null ? titleTop.hashCode() : 0)) * 31 + this.subTitle.hashCode()) * 31;
        EufemiaTextView.EufemiaTextStyle subTitleStyle = this.subTitleStyle;
        // Continues from subTitleHash with subTitleStyle, both progress counts and both colour
        // ids, multiplying by 31 after each.
        int colorsHash = (((((subTitleHash + (subTitleStyle != null ? subTitleStyle.hashCode() : 0)) * 31 + Integer.hashCode(this.totalProgress)) * 31 + Integer.hashCode(this.remainingProgress)) * 31 + Integer.hashCode(this.progressColorAttrRes)) * 31 + Integer.hashCode(this.backgroundColorAttrRes)) * 31;
        boolean clockwise = this.clockwise;
        int iconHash = (((colorsHash + (clockwise ? 1 : 0)) * 31 + Integer.hashCode(this.icon)) * 31 + Integer.hashCode(this.iconSize)) * 31;
        boolean matchParentWidth = this.matchParentWidth;
        int marginHash = (((iconHash + (matchParentWidth ? 1 : 0)) * 31 + Integer.hashCode(this.size)) * 31 + Integer.hashCode(this.titleTopMargin)) * 31;
        Function0 clickListener = this.clickListener;
        // Models that are equal under equals hash alike: identical styles share a hash, and
        // listeners equal under equals must share one by the equals contract.
        return marginHash + (clickListener != null ? clickListener.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Copies each field to a local before appending, in declaration order.
        String title = this.title;
        EufemiaTextView.EufemiaTextStyle titleStyle = this.titleStyle;
        String titleTop = this.titleTop;
        String subTitle = this.subTitle;
        EufemiaTextView.EufemiaTextStyle subTitleStyle = this.subTitleStyle;
        int totalProgress = this.totalProgress;
        int remainingProgress = this.remainingProgress;
        int progressColorAttrRes = this.progressColorAttrRes;
        int backgroundColorAttrRes = this.backgroundColorAttrRes;
        boolean clockwise = this.clockwise;
        int icon = this.icon;
        int iconSize = this.iconSize;
        boolean matchParentWidth = this.matchParentWidth;
        int size = this.size;
        int titleTopMargin = this.titleTopMargin;
        Function0 clickListener = this.clickListener;
        StringBuilder sb = new StringBuilder();
        // The printed label is CircularProgressWithIconSmall, without the class's Model suffix.
        sb.append("CircularProgressWithIconSmall(title=");
        sb.append(title);
        sb.append(", titleStyle=");
        sb.append(titleStyle);
        sb.append(", titleTop=");
        sb.append(titleTop);
        sb.append(", subTitle=");
        sb.append(subTitle);
        sb.append(", subTitleStyle=");
        sb.append(subTitleStyle);
        sb.append(", totalProgress=");
        sb.append(totalProgress);
        sb.append(", remainingProgress=");
        sb.append(remainingProgress);
        sb.append(", progressColorAttrRes=");
        sb.append(progressColorAttrRes);
        sb.append(", backgroundColorAttrRes=");
        sb.append(backgroundColorAttrRes);
        sb.append(", clockwise=");
        sb.append(clockwise);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(", iconSize=");
        sb.append(iconSize);
        sb.append(", matchParentWidth=");
        sb.append(matchParentWidth);
        sb.append(", size=");
        sb.append(size);
        sb.append(", titleTopMargin=");
        sb.append(titleTopMargin);
        sb.append(", clickListener=");
        // A null listener prints as null; otherwise its own toString is used.
        sb.append(clickListener);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only title and subTitle are checked for null, and a null one throws before any field is set;
     * the message text for title comes from StringLookup.
     */
    public CircularProgressWithIconSmallModel(String title, EufemiaTextView.EufemiaTextStyle titleStyle, String titleTop, String subTitle, EufemiaTextView.EufemiaTextStyle subTitleStyle, int totalProgress, int remainingProgress, int progressColorAttrRes, int backgroundColorAttrRes, boolean clockwise, int icon, int iconSize, boolean matchParentWidth, int size, int titleTopMargin, Function0 clickListener) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(2680));
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleTop = titleTop;
        this.subTitle = subTitle;
        this.subTitleStyle = subTitleStyle;
        this.totalProgress = totalProgress;
        this.remainingProgress = remainingProgress;
        this.progressColorAttrRes = progressColorAttrRes;
        this.backgroundColorAttrRes = backgroundColorAttrRes;
        this.clockwise = clockwise;
        this.icon = icon;
        this.iconSize = iconSize;
        this.matchParentWidth = matchParentWidth;
        this.size = size;
        this.titleTopMargin = titleTopMargin;
        this.clickListener = clickListener;
    }
}
