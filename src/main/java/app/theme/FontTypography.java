/*
 * Derives a second typography from DefaultTypography by giving each style a new font family and
 * two extra values, and exposes it through a static getter. Title styles get a one-file family.
 * Plain text styles get a two-style family at Normal weight, and emphasized text styles a
 * two-style family at Bold. Reading DefaultTypography.getTypography inside the static block forces
 * DefaultTypography to initialize first.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.constants.FontResources;

public abstract class FontTypography {
    private static final FontFamily primaryFontFamily;
    private static final FontFamily secondaryFontFamily;
    private static final FontFamily tertiaryFontFamily;
    private static final EufemiaTypography      typography;

    public static final EufemiaTypography getTypography() {
        return typography;
    }

    static {
        // Titles use a single titleFont file registered at FontWeight Normal. It is therefore the
        // only file any title weight can resolve to.
        FontFamily primaryFontFamily2 = FontFamilyKt.FontFamily(TextStyles.font(FontResources.titleFont, FontWeight.Companion.getNormal(), false));
        primaryFontFamily = primaryFontFamily2;
        // Plain text uses bodyFont and bodyFontVariant. They share weight Normal and differ only in
        // FontStyle.
        FontFamily secondaryFontFamily2 = FontFamilyKt.FontFamily(TextStyles.font(FontResources.bodyFont, FontWeight.Companion.getNormal(), false), TextStyles.font(FontResources.bodyFontVariant, FontWeight.Companion.getNormal(), true));
        secondaryFontFamily = secondaryFontFamily2;
        // Emphasized text uses the same two-style layout as the secondary family, at weight Bold.
        FontFamily tertiaryFontFamily2 = FontFamilyKt.FontFamily(TextStyles.font(FontResources.emphasizedBodyFont, FontWeight.Companion.getBold(), false), TextStyles.font(FontResources.emphasizedBodyFontVariant, FontWeight.Companion.getBold(), true));
        tertiaryFontFamily = tertiaryFontFamily2;
        // Each argument takes the matching style from the default set, in EufemiaTypography's
        // constructor order, so the getter used at each position must name the field that position
        // fills. titleEmphasized and titleMediumEmphasized keep the title family, not the Bold
        // one. The third argument is set for the titleMedium pair (26) and for body through
        // caption (16, 14, 12, 10). The fourth argument is set only for caption (14) and the
        // buttons (24 large, 20 small). Every other slot gets null.
        typography = new EufemiaTypography(TextStyles.withFontFamily(DefaultTypography.getTypography().getTitle(), primaryFontFamily2, null, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getTitleDemi(), primaryFontFamily2, null, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getTitleEmphasized(), primaryFontFamily2, null, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getTitleMedium(), primaryFontFamily2, 26, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getTitleMediumEmphasized(), primaryFontFamily2, 26, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getTitleLarge(), primaryFontFamily2, null, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getBody(), secondaryFontFamily2, 16, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getBodyEmphasized(), tertiaryFontFamily2, 16, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getSubhead(), secondaryFontFamily2, 14, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getSubheadEmphasized(), tertiaryFontFamily2, 14, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getFootnote(), secondaryFontFamily2, 12, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getFootnoteEmphasized(), tertiaryFontFamily2, 12, null), TextStyles.withFontFamily(DefaultTypography.getTypography().getCaption(), secondaryFontFamily2, 10, 14), TextStyles.withFontFamily(DefaultTypography.getTypography().getCaptionEmphasized(), tertiaryFontFamily2, 10, 14), TextStyles.withFontFamily(DefaultTypography.getTypography().getButtonLarge(), secondaryFontFamily2, null, 24), TextStyles.withFontFamily(DefaultTypography.getTypography().getButtonLargeEmphasized(), tertiaryFontFamily2, null, 24), TextStyles.withFontFamily(DefaultTypography.getTypography().getButtonSmall(), secondaryFontFamily2, null, 20), TextStyles.withFontFamily(DefaultTypography.getTypography().getButtonSmallEmphasized(), tertiaryFontFamily2, null, 20));
    }
}
