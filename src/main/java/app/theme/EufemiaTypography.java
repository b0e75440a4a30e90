/*
 * Holds eighteen immutable TextStyle values, one per role in size and emphasis. Each has its own
 * getter, and many alias methods each return one of the same eighteen. The constructor rejects any
 * null style, and equality and hashing cover all eighteen fields. DefaultTypography and
 * FontTypography each build one instance, and TypographyLocal hands an instance to composables.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class EufemiaTypography {
    /**
     * Fields are declared alphabetically, but the constructor, equals, hashCode and toString all
     * use the order title, body, subhead, footnote, caption, button. Adding a style means updating
     * all four, plus the constructor calls in DefaultTypography and FontTypography.
     */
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
     * Every parameter has the same type and is passed by position, so a caller that swaps two
     * arguments still compiles and gets the wrong style in both slots.
     */
    public EufemiaTypography(TextStyle title, TextStyle titleDemi, TextStyle titleEmphasized, TextStyle titleMedium, TextStyle titleMediumEmphasized, TextStyle titleLarge, TextStyle body, TextStyle bodyEmphasized, TextStyle subhead, TextStyle subheadEmphasized, TextStyle footnote, TextStyle footnoteEmphasized, TextStyle caption, TextStyle captionEmphasized, TextStyle buttonLarge, TextStyle buttonLargeEmphasized, TextStyle buttonSmall, TextStyle buttonSmallEmphasized) {
        // Every style goes through Intrinsics.checkNotNullParameter before any field is assigned.
        Intrinsics.checkNotNullParameter(title, StringLookup.a(9720));
        Intrinsics.checkNotNullParameter(titleDemi, "titleDemi");
        Intrinsics.checkNotNullParameter(titleEmphasized, "titleEmphasized");
        Intrinsics.checkNotNullParameter(titleMedium, "titleMedium");
        Intrinsics.checkNotNullParameter(titleMediumEmphasized, "titleMediumEmphasized");
        Intrinsics.checkNotNullParameter(titleLarge, "titleLarge");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(bodyEmphasized, "bodyEmphasized");
        Intrinsics.checkNotNullParameter(subhead, "subhead");
        Intrinsics.checkNotNullParameter(subheadEmphasized, "subheadEmphasized");
        Intrinsics.checkNotNullParameter(footnote, "footnote");
        Intrinsics.checkNotNullParameter(footnoteEmphasized, "footnoteEmphasized");
        Intrinsics.checkNotNullParameter(caption, "caption");
        Intrinsics.checkNotNullParameter(captionEmphasized, "captionEmphasized");
        Intrinsics.checkNotNullParameter(buttonLarge, "buttonLarge");
        Intrinsics.checkNotNullParameter(buttonLargeEmphasized, "buttonLargeEmphasized");
        Intrinsics.checkNotNullParameter(buttonSmall, "buttonSmall");
        Intrinsics.checkNotNullParameter(buttonSmallEmphasized, "buttonSmallEmphasized");
        this.title = title;
        this.titleDemi = titleDemi;
        this.titleEmphasized = titleEmphasized;
        this.titleMedium = titleMedium;
        this.titleMediumEmphasized = titleMediumEmphasized;
        this.titleLarge = titleLarge;
        this.body = body;
        this.bodyEmphasized = bodyEmphasized;
        this.subhead = subhead;
        this.subheadEmphasized = subheadEmphasized;
        this.footnote = footnote;
        this.footnoteEmphasized = footnoteEmphasized;
        this.caption = caption;
        this.captionEmphasized = captionEmphasized;
        this.buttonLarge = buttonLarge;
        this.buttonLargeEmphasized = buttonLargeEmphasized;
        this.buttonSmall = buttonSmall;
        this.buttonSmallEmphasized = buttonSmallEmphasized;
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
     * Compares all eighteen styles in constructor order with Intrinsics.areEqual, which delegates
     * to TextStyle.equals, and returns false at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EufemiaTypography)) return false;
        EufemiaTypography eufemiaTypography = (EufemiaTypography) other;
        if (!Intrinsics.areEqual(this.title, eufemiaTypography.title)) return false;
        if (!Intrinsics.areEqual(this.titleDemi, eufemiaTypography.titleDemi)) return false;
        if (!Intrinsics.areEqual(this.titleEmphasized, eufemiaTypography.titleEmphasized)) return false;
        if (!Intrinsics.areEqual(this.titleMedium, eufemiaTypography.titleMedium)) return false;
        if (!Intrinsics.areEqual(this.titleMediumEmphasized, eufemiaTypography.titleMediumEmphasized)) return false;
        if (!Intrinsics.areEqual(this.titleLarge, eufemiaTypography.titleLarge)) return false;
        if (!Intrinsics.areEqual(this.body, eufemiaTypography.body)) return false;
        if (!Intrinsics.areEqual(this.bodyEmphasized, eufemiaTypography.bodyEmphasized)) return false;
        if (!Intrinsics.areEqual(this.subhead, eufemiaTypography.subhead)) return false;
        if (!Intrinsics.areEqual(this.subheadEmphasized, eufemiaTypography.subheadEmphasized)) return false;
        if (!Intrinsics.areEqual(this.footnote, eufemiaTypography.footnote)) return false;
        if (!Intrinsics.areEqual(this.footnoteEmphasized, eufemiaTypography.footnoteEmphasized)) return false;
        if (!Intrinsics.areEqual(this.caption, eufemiaTypography.caption)) return false;
        if (!Intrinsics.areEqual(this.captionEmphasized, eufemiaTypography.captionEmphasized)) return false;
        if (!Intrinsics.areEqual(this.buttonLarge, eufemiaTypography.buttonLarge)) return false;
        if (!Intrinsics.areEqual(this.buttonLargeEmphasized, eufemiaTypography.buttonLargeEmphasized)) return false;
        if (!Intrinsics.areEqual(this.buttonSmall, eufemiaTypography.buttonSmall)) return false;
        if (!Intrinsics.areEqual(this.buttonSmallEmphasized, eufemiaTypography.buttonSmallEmphasized)) return false;
        return true;
    }

    public final TextStyle getCaption() {
        return this.caption;
    }

    public final TextStyle getCaptionEmphasized() {
        return this.captionEmphasized;
    }

    public int hashCode() {
        // Folds the eighteen hashes in constructor order, multiplying the running sum by 31 before
        // adding each next hash. With only two fields hashing to 1 and 2, the result would be
        // 1*31+2 = 33. Int overflow wraps.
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

    /**
     * This style, titleDemi, captionEmphasized and buttonLargeEmphasized are the four that no
     * alias below returns; each is reached only through its own getter.
     */
    public final TextStyle getButtonSmallEmphasized() {
        return this.buttonSmallEmphasized;
    }

    // The names the screens read the styles under. Each is one of the styles above.
    public final TextStyle action() {
        return buttonSmall;
    }

    /**
     * Same object as action(); a get-prefixed name and a bare name often return one style, as
     * here.
     */
    public final TextStyle getActionLabel() {
        return buttonSmall;
    }

    /**
     * Same object as getAmountStyle, getBodyBold, getBodyMedium, getBodyMediumBold and
     * emphasized(), so changing bodyEmphasized changes all of them.
     */
    public final TextStyle getAmount() {
        return bodyEmphasized;
    }

    /**
     * The only alias of titleMediumEmphasized; plain titleMedium is reached through medium().
     */
    public final TextStyle getAmountLarge() {
        return titleMediumEmphasized;
    }

    public final TextStyle getAmountSmall() {
        return subheadEmphasized;
    }

    public final TextStyle getAmountStyle() {
        return bodyEmphasized;
    }

    public final TextStyle getAppBarTitle() {
        return title;
    }

    public final TextStyle appBarTitle() {
        return title;
    }

    public final TextStyle getAvatarText() {
        return subheadEmphasized;
    }

    public final TextStyle body() {
        return body;
    }

    /**
     * Returns the plain body style, not a separate second body style.
     */
    public final TextStyle getBody2() {
        return body;
    }

    public final TextStyle getBodyBold() {
        return bodyEmphasized;
    }

    public final TextStyle getBodyDefault() {
        return body;
    }

    /**
     * Despite the name, returns the emphasized body style, the same one as getBodyBold; in
     * DefaultTypography that is size 17 at Bold weight.
     */
    public final TextStyle getBodyMedium() {
        return bodyEmphasized;
    }

    public final TextStyle getBodyMediumBold() {
        return bodyEmphasized;
    }

    /**
     * Small body text maps to footnote, the same style as getCurrencySmall, getErrorMessage,
     * getFooter, getInfo and small().
     */
    public final TextStyle getBodySmall() {
        return footnote;
    }

    public final TextStyle getBodySmallBold() {
        return footnoteEmphasized;
    }

    public final TextStyle getBodyStyle() {
        return body;
    }

    public final TextStyle bodyStyle() {
        return body;
    }

    public final TextStyle getButton() {
        return buttonLarge;
    }

    public final TextStyle getCheckboxLabel() {
        return body;
    }

    /**
     * Chip labels, snack-bar actions and action labels all share buttonSmall, while getButton uses
     * buttonLarge.
     */
    public final TextStyle getChipLabel() {
        return buttonSmall;
    }

    public final TextStyle getCurrencySmall() {
        return footnote;
    }

    public final TextStyle getDescription() {
        return body;
    }

    public final TextStyle descriptionText() {
        return body;
    }

    public final TextStyle disclaimerStyle() {
        return footnote;
    }

    /**
     * The display, headline, large and hero names all return titleLarge, the largest style in
     * DefaultTypography (34 with 44).
     */
    public final TextStyle getDisplay() {
        return titleLarge;
    }

    public final TextStyle emphasized() {
        return bodyEmphasized;
    }

    public final TextStyle getErrorMessage() {
        return footnote;
    }

    public final TextStyle getFooter() {
        return footnote;
    }

    public final TextStyle footerStyle() {
        return footnote;
    }

    /**
     * Heading and header names resolve to titleEmphasized, while getSectionTitle and
     * getTitleSubSection use plain title.
     */
    public final TextStyle getH2() {
        return titleEmphasized;
    }

    public final TextStyle getHeader() {
        return titleEmphasized;
    }

    public final TextStyle getHeaderStyle() {
        return titleEmphasized;
    }

    public final TextStyle headerStyle() {
        return titleEmphasized;
    }

    public final TextStyle getHeading() {
        return titleEmphasized;
    }

    public final TextStyle heading() {
        return titleEmphasized;
    }

    /**
     * Small headings use subheadEmphasized, the same style as getAmountSmall, getAvatarText and
     * getSelected.
     */
    public final TextStyle getHeadingSmall() {
        return subheadEmphasized;
    }

    public final TextStyle getHeadline() {
        return titleLarge;
    }

    public final TextStyle getHeadline2() {
        return titleLarge;
    }

    public final TextStyle getInfo() {
        return footnote;
    }

    public final TextStyle getInput() {
        return body;
    }

    public final TextStyle getInputText() {
        return body;
    }

    public final TextStyle getLabel() {
        return subhead;
    }

    public final TextStyle label() {
        return subhead;
    }

    /**
     * The only alias of caption.
     */
    public final TextStyle getLabelSmall() {
        return caption;
    }

    public final TextStyle labelStyle() {
        return subhead;
    }

    public final TextStyle getLarge() {
        return titleLarge;
    }

    /**
     * Returns titleMedium, the 24-sized title in DefaultTypography, and not a body weight.
     */
    public final TextStyle medium() {
        return titleMedium;
    }

    public final TextStyle getPrimaryText() {
        return body;
    }

    public final TextStyle regular() {
        return body;
    }

    public final TextStyle getSecondaryText() {
        return subhead;
    }

    public final TextStyle getSectionTitle() {
        return title;
    }

    /**
     * getSelected and getUnselected differ only in emphasis: subheadEmphasized versus subhead.
     */
    public final TextStyle getSelected() {
        return subheadEmphasized;
    }

    public final TextStyle getSmall() {
        return footnote;
    }

    public final TextStyle small() {
        return footnote;
    }

    public final TextStyle getSnackBarAction() {
        return buttonSmall;
    }

    public final TextStyle getSubtitle() {
        return subhead;
    }

    public final TextStyle subtitle() {
        return subhead;
    }

    public final TextStyle textStyle() {
        return body;
    }

    public final TextStyle title() {
        return title;
    }

    public final TextStyle getTitleHeadline1() {
        return title;
    }

    /**
     * Unlike getTitleHeadline1, which returns title, this returns the plain body style.
     */
    public final TextStyle getTitleHeadline2() {
        return body;
    }

    public final TextStyle getTitleHero() {
        return titleLarge;
    }

    public final TextStyle getTitleStyle() {
        return title;
    }

    public final TextStyle titleStyle() {
        return title;
    }

    public final TextStyle getTitleSubSection() {
        return title;
    }

    public final TextStyle getUnselected() {
        return subhead;
    }

    public final TextStyle getValue() {
        return body;
    }

    /**
     * Lists every field in constructor order; each value's text comes from TextStyle.toString.
     */
    public String toString() {
        return "EufemiaTypography(title=" + this.title + ", titleDemi=" + this.titleDemi + ", titleEmphasized=" + this.titleEmphasized + ", titleMedium=" + this.titleMedium + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleLarge=" + this.titleLarge + ", body=" + this.body + ", bodyEmphasized=" + this.bodyEmphasized + ", subhead=" + this.subhead + ", subheadEmphasized=" + this.subheadEmphasized + ", footnote=" + this.footnote + ", footnoteEmphasized=" + this.footnoteEmphasized + ", caption=" + this.caption + ", captionEmphasized=" + this.captionEmphasized + ", buttonLarge=" + this.buttonLarge + ", buttonLargeEmphasized=" + this.buttonLargeEmphasized + ", buttonSmall=" + this.buttonSmall + ", buttonSmallEmphasized=" + this.buttonSmallEmphasized + ")";
    }
}
