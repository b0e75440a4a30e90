package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.constants.FontResources;

/**
 * An alternative type scale. It copies each DefaultTypography style, swaps in one of three font
 * families and keeps the base weights. Line heights are also kept unless overridden below.
 */
public abstract class FontTypography {
    private static final FontFamily primaryFontFamily;
    private static final FontFamily secondaryFontFamily;
    private static final FontFamily tertiaryFontFamily;
    private static final EufemiaTypography      typography;

    public static final EufemiaTypography getTypography() {
        return typography;
    }

    static {
        // Titles use a single titleFont file registered at FontWeight.r.d(). It is therefore the
        // only file any title weight can resolve to.
        FontFamily primaryFontFamily2 = FontFamilyKt.a(FontKt.b(FontResources.titleFont, FontWeight.r.d(), 0, 0, 12, null));
        primaryFontFamily = primaryFontFamily2;
        // Plain text uses bodyFont and bodyFontVariant. They share weight f() and differ only in
        // FontStyle.
        FontFamily secondaryFontFamily2 = FontFamilyKt.a(FontKt.b(FontResources.bodyFont, FontWeight.r.f(), FontStyle.b.b(), 0, 8, null), FontKt.b(FontResources.bodyFontVariant, FontWeight.r.f(), FontStyle.b.a(), 0, 8, null));
        secondaryFontFamily = secondaryFontFamily2;
        // Emphasized text uses the same two-style layout as the secondary family, at weight i().
        FontFamily tertiaryFontFamily2 = FontFamilyKt.a(FontKt.b(FontResources.emphasizedBodyFont, FontWeight.r.i(), FontStyle.b.b(), 0, 8, null), FontKt.b(FontResources.emphasizedBodyFontVariant, FontWeight.r.i(), FontStyle.b.a(), 0, 8, null));
        tertiaryFontFamily = tertiaryFontFamily2;
        // Reading DefaultTypography here runs its static block first, so the base styles exist
        // before they are copied. Slots follow EufemiaTypography's constructor order. The
        // overrides are: titleMedium size 26 with line height still 32, body 16/24, subhead 14/20,
        // footnote 12/16, and caption 10 with line height 14. buttonLarge gets line height 24 on
        // size 16, and buttonSmall gets 20 on size 14. All six title styles take the primary
        // family, other plain styles the secondary and other emphasized styles the tertiary.
        typography = new EufemiaTypography(TextStyle.e(DefaultTypography.getTypography().getTitle(), 0, 0, null, null, null, primaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777183, null), TextStyle.e(DefaultTypography.getTypography().getTitleDemi(), 0, 0, null, null, null, primaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777183, null), TextStyle.e(DefaultTypography.getTypography().getTitleEmphasized(), 0, 0, null, null, null, primaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777183, null), TextStyle.e(DefaultTypography.getTypography().getTitleMedium(), 0, TextUnitKt.f(26), null, null, null, primaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777181, null), TextStyle.e(DefaultTypography.getTypography().getTitleMediumEmphasized(), 0, TextUnitKt.f(26), null, null, null, primaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777181, null), TextStyle.e(DefaultTypography.getTypography().getTitleLarge(), 0, 0, null, null, null, primaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777183, null), TextStyle.e(DefaultTypography.getTypography().getBody(), 0, TextUnitKt.f(16), null, null, null, secondaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777181, null), TextStyle.e(DefaultTypography.getTypography().getBodyEmphasized(), 0, TextUnitKt.f(16), null, null, null, tertiaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777181, null), TextStyle.e(DefaultTypography.getTypography().getSubhead(), 0, TextUnitKt.f(14), null, null, null, secondaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777181, null), TextStyle.e(DefaultTypography.getTypography().getSubheadEmphasized(), 0, TextUnitKt.f(14), null, null, null, tertiaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777181, null), TextStyle.e(DefaultTypography.getTypography().getFootnote(), 0, TextUnitKt.f(12), null, null, null, secondaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777181, null), TextStyle.e(DefaultTypography.getTypography().getFootnoteEmphasized(), 0, TextUnitKt.f(12), null, null, null, tertiaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777181, null), TextStyle.e(DefaultTypography.getTypography().getCaption(), 0, TextUnitKt.f(10), null, null, null, secondaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(14), null, null, null, null, null, null, 16646109, null), TextStyle.e(DefaultTypography.getTypography().getCaptionEmphasized(), 0, TextUnitKt.f(10), null, null, null, tertiaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(14), null, null, null, null, null, null, 16646109, null), TextStyle.e(DefaultTypography.getTypography().getButtonLarge(), 0, 0, null, null, null, secondaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(24), null, null, null, null, null, null, 16646111, null), TextStyle.e(DefaultTypography.getTypography().getButtonLargeEmphasized(), 0, 0, null, null, null, tertiaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(24), null, null, null, null, null, null, 16646111, null), TextStyle.e(DefaultTypography.getTypography().getButtonSmall(), 0, 0, null, null, null, secondaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(20), null, null, null, null, null, null, 16646111, null), TextStyle.e(DefaultTypography.getTypography().getButtonSmallEmphasized(), 0, 0, null, null, null, tertiaryFontFamily2, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(20), null, null, null, null, null, null, 16646111, null));
    }
}
