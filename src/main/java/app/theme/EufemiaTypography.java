package app.theme;

import androidx.compose.ui.text.TextStyle;

import we.s_2;

import strings.StringLookup;

/**
 * An immutable set of eighteen text styles. Most roles come as a plain and an emphasized pair.
 * title also has titleDemi, and titleLarge has no emphasized variant. Two sets built from equal
 * styles compare equal.
 */
public final class EufemiaTypography {
    private final TextStyle body;
    private final TextStyle bodyEmphasized;
    private final TextStyle buttonLarge;
    private final TextStyle buttonLargeEmphasized;
    private final TextStyle buttonSmall;
    private final TextStyle buttonSmallEmphasized;
    private final TextStyle caption;
    private final TextStyle captionEmphasized;
    private final TextStyle footnote;
    private final TextStyle footnoteEmphasized;
    private final TextStyle subhead;
    private final TextStyle subheadEmphasized;
    private final TextStyle title;
    private final TextStyle titleDemi;
    private final TextStyle titleEmphasized;
    private final TextStyle titleLarge;
    private final TextStyle titleMedium;
    private final TextStyle titleMediumEmphasized;

    /**
     * All eighteen parameters share the TextStyle type, so swapping two arguments still compiles
     * without error. DefaultTypography and FontTypography pass them positionally in exactly this
     * order, so reordering here silently reassigns their styles.
     */
    public EufemiaTypography(TextStyle title2, TextStyle titleDemi2, TextStyle titleEmphasized2, TextStyle titleMedium2, TextStyle titleMediumEmphasized2, TextStyle titleLarge2, TextStyle body2, TextStyle bodyEmphasized2, TextStyle subhead2, TextStyle subheadEmphasized2, TextStyle footnote2, TextStyle footnoteEmphasized2, TextStyle caption2, TextStyle captionEmphasized2, TextStyle buttonLarge2, TextStyle buttonLargeEmphasized2, TextStyle buttonSmall2, TextStyle buttonSmallEmphasized2) {
        // Every style goes through s_2.i before any field is assigned.
        s_2.i(title2, StringLookup.a(9720));
        s_2.i(titleDemi2, "titleDemi");
        s_2.i(titleEmphasized2, "titleEmphasized");
        s_2.i(titleMedium2, "titleMedium");
        s_2.i(titleMediumEmphasized2, "titleMediumEmphasized");
        s_2.i(titleLarge2, "titleLarge");
        s_2.i(body2, "body");
        s_2.i(bodyEmphasized2, "bodyEmphasized");
        s_2.i(subhead2, "subhead");
        s_2.i(subheadEmphasized2, "subheadEmphasized");
        s_2.i(footnote2, "footnote");
        s_2.i(footnoteEmphasized2, "footnoteEmphasized");
        s_2.i(caption2, "caption");
        s_2.i(captionEmphasized2, "captionEmphasized");
        s_2.i(buttonLarge2, "buttonLarge");
        s_2.i(buttonLargeEmphasized2, "buttonLargeEmphasized");
        s_2.i(buttonSmall2, "buttonSmall");
        s_2.i(buttonSmallEmphasized2, "buttonSmallEmphasized");
        // The fields are final, so a set never changes after construction. A different look needs
        // a new instance.
        this.title = title2;
        this.titleDemi = titleDemi2;
        this.titleEmphasized = titleEmphasized2;
        this.titleMedium = titleMedium2;
        this.titleMediumEmphasized = titleMediumEmphasized2;
        this.titleLarge = titleLarge2;
        this.body = body2;
        this.bodyEmphasized = bodyEmphasized2;
        this.subhead = subhead2;
        this.subheadEmphasized = subheadEmphasized2;
        this.footnote = footnote2;
        this.footnoteEmphasized = footnoteEmphasized2;
        this.caption = caption2;
        this.captionEmphasized = captionEmphasized2;
        this.buttonLarge = buttonLarge2;
        this.buttonLargeEmphasized = buttonLargeEmphasized2;
        this.buttonSmall = buttonSmall2;
        this.buttonSmallEmphasized = buttonSmallEmphasized2;
    }

    public final TextStyle getTitleMedium() {
        return this.titleMedium;
    }

    public final TextStyle getTitleMediumEmphasized() {
        return this.titleMediumEmphasized;
    }

    public final TextStyle getTitleLarge() {
        return this.titleLarge;
    }

    public final TextStyle getBody() {
        return this.body;
    }

    public final TextStyle getBodyEmphasized() {
        return this.bodyEmphasized;
    }

    public final TextStyle getButtonLarge() {
        return this.buttonLarge;
    }

    public final TextStyle getButtonLargeEmphasized() {
        return this.buttonLargeEmphasized;
    }

    public final TextStyle getButtonSmall() {
        return this.buttonSmall;
    }

    /**
     * Compares all eighteen styles in constructor order. A new field must be added here, in
     * hashCode and in toString together, so equals and hashCode keep agreeing.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EufemiaTypography)) return false;
        EufemiaTypography eufemiaTypography = (EufemiaTypography) other;
        if (!s_2.d(this.title, eufemiaTypography.title)) return false;
        if (!s_2.d(this.titleDemi, eufemiaTypography.titleDemi)) return false;
        if (!s_2.d(this.titleEmphasized, eufemiaTypography.titleEmphasized)) return false;
        if (!s_2.d(this.titleMedium, eufemiaTypography.titleMedium)) return false;
        if (!s_2.d(this.titleMediumEmphasized, eufemiaTypography.titleMediumEmphasized)) return false;
        if (!s_2.d(this.titleLarge, eufemiaTypography.titleLarge)) return false;
        if (!s_2.d(this.body, eufemiaTypography.body)) return false;
        if (!s_2.d(this.bodyEmphasized, eufemiaTypography.bodyEmphasized)) return false;
        if (!s_2.d(this.subhead, eufemiaTypography.subhead)) return false;
        if (!s_2.d(this.subheadEmphasized, eufemiaTypography.subheadEmphasized)) return false;
        if (!s_2.d(this.footnote, eufemiaTypography.footnote)) return false;
        if (!s_2.d(this.footnoteEmphasized, eufemiaTypography.footnoteEmphasized)) return false;
        if (!s_2.d(this.caption, eufemiaTypography.caption)) return false;
        if (!s_2.d(this.captionEmphasized, eufemiaTypography.captionEmphasized)) return false;
        if (!s_2.d(this.buttonLarge, eufemiaTypography.buttonLarge)) return false;
        if (!s_2.d(this.buttonLargeEmphasized, eufemiaTypography.buttonLargeEmphasized)) return false;
        if (!s_2.d(this.buttonSmall, eufemiaTypography.buttonSmall)) return false;
        if (!s_2.d(this.buttonSmallEmphasized, eufemiaTypography.buttonSmallEmphasized)) return false;
        return true;
    }

    public final TextStyle getCaption() {
        return this.caption;
    }

    public final TextStyle getCaptionEmphasized() {
        return this.captionEmphasized;
    }

    public int hashCode() {
        // Folds the same eighteen styles in the same order as equals, as h = h * 31 + next. Int
        // overflow wraps without error, which does not affect the hash contract. With styles
        // hashing 1 and 2, the first step gives 1 * 31 + 2 = 33.
        return (((((((((((((((((((((((((((((((((this.title.hashCode() * 31) + this.titleDemi.hashCode()) * 31) + this.titleEmphasized.hashCode()) * 31) + this.titleMedium.hashCode()) * 31) + this.titleMediumEmphasized.hashCode()) * 31) + this.titleLarge.hashCode()) * 31) + this.body.hashCode()) * 31) + this.bodyEmphasized.hashCode()) * 31) + this.subhead.hashCode()) * 31) + this.subheadEmphasized.hashCode()) * 31) + this.footnote.hashCode()) * 31) + this.footnoteEmphasized.hashCode()) * 31) + this.caption.hashCode()) * 31) + this.captionEmphasized.hashCode()) * 31) + this.buttonLarge.hashCode()) * 31) + this.buttonLargeEmphasized.hashCode()) * 31) + this.buttonSmall.hashCode()) * 31) + this.buttonSmallEmphasized.hashCode();
    }

    public final TextStyle getFootnote() {
        return this.footnote;
    }

    public final TextStyle getFootnoteEmphasized() {
        return this.footnoteEmphasized;
    }

    public final TextStyle getSubhead() {
        return this.subhead;
    }

    public final TextStyle getSubheadEmphasized() {
        return this.subheadEmphasized;
    }

    public final TextStyle getTitle() {
        return this.title;
    }

    public final TextStyle getTitleDemi() {
        return this.titleDemi;
    }

    public final TextStyle getTitleEmphasized() {
        return this.titleEmphasized;
    }

    public final TextStyle getButtonSmallEmphasized() {
        return this.buttonSmallEmphasized;
    }

    public String toString() {
        // Prints every style in constructor order, so the output grows with each field.
        return "EufemiaTypography(title=" + this.title + ", titleDemi=" + this.titleDemi + ", titleEmphasized=" + this.titleEmphasized + ", titleMedium=" + this.titleMedium + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleLarge=" + this.titleLarge + ", body=" + this.body + ", bodyEmphasized=" + this.bodyEmphasized + ", subhead=" + this.subhead + ", subheadEmphasized=" + this.subheadEmphasized + ", footnote=" + this.footnote + ", footnoteEmphasized=" + this.footnoteEmphasized + ", caption=" + this.caption + ", captionEmphasized=" + this.captionEmphasized + ", buttonLarge=" + this.buttonLarge + ", buttonLargeEmphasized=" + this.buttonLargeEmphasized + ", buttonSmall=" + this.buttonSmall + ", buttonSmallEmphasized=" + this.buttonSmallEmphasized + ")";
    }
}
