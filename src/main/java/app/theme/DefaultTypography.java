package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.constants.FontResources;

/**
 * Base type scale. Every style uses one shared font family, and FontTypography builds its own
 * styles by copying these.
 */
public abstract class DefaultTypography {
    /**
     * The family is built once here and shared by all eighteen styles.
     */
    private static final FontFamily             fontFamily;
    private static final EufemiaTypography      typography;

    public static final EufemiaTypography getTypography() {
        return typography;
    }

    static {
        // Each file is registered under the weight its styles ask for: regularFont at
        // FontWeight.r.d(), demiFont at c(), emphasizedFont at a(). A style whose weight is none
        // of these has no exact file in this family.
        FontFamily primaryFontFamily = FontFamilyKt.a(FontKt.b(FontResources.regularFont, FontWeight.r.d(), 0, 0, 12, null), FontKt.b(FontResources.demiFont, FontWeight.r.c(), 0, 0, 12, null), FontKt.b(FontResources.emphasizedFont, FontWeight.r.a(), 0, 0, 12, null));
        fontFamily = primaryFontFamily;
        // Arguments follow EufemiaTypography's constructor order, so position, not name, decides
        // which slot a style fills. Plain and emphasized pairs differ only in weight. Sizes and
        // line heights are: title 20/28, titleMedium 24/32, titleLarge 34/44, body 17/24, subhead
        // 15/20, footnote 13/16, caption 11/16, buttonLarge 16/20 and buttonSmall 14/16. Only the
        // four button styles pass letter spacing, at 0; the rest leave it unset.
        typography = new EufemiaTypography(new TextStyle(0, TextUnitKt.f(20), FontWeight.r.d(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(28), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(20), FontWeight.r.c(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(28), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(20), FontWeight.r.a(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(28), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(24), FontWeight.r.d(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(32), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(24), FontWeight.r.a(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(32), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(34), FontWeight.r.a(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(44), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(17), FontWeight.r.d(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(24), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(17), FontWeight.r.a(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(24), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(15), FontWeight.r.d(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(20), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(15), FontWeight.r.a(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(20), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(13), FontWeight.r.d(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(16), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(13), FontWeight.r.a(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(16), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(11), FontWeight.r.d(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(16), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(11), FontWeight.r.a(), null, null, primaryFontFamily, null, 0, null, null, null, 0, null, null, null, null, null, TextUnitKt.f(16), null, null, null, null, null, null, 16646105, null), new TextStyle(0, TextUnitKt.f(16), FontWeight.r.d(), null, null, primaryFontFamily, null, TextUnitKt.f(0), null, null, null, 0, null, null, null, null, null, TextUnitKt.f(20), null, null, null, null, null, null, 16645977, null), new TextStyle(0, TextUnitKt.f(16), FontWeight.r.a(), null, null, primaryFontFamily, null, TextUnitKt.f(0), null, null, null, 0, null, null, null, null, null, TextUnitKt.f(20), null, null, null, null, null, null, 16645977, null), new TextStyle(0, TextUnitKt.f(14), FontWeight.r.d(), null, null, primaryFontFamily, null, TextUnitKt.f(0), null, null, null, 0, null, null, null, null, null, TextUnitKt.f(16), null, null, null, null, null, null, 16645977, null), new TextStyle(0, TextUnitKt.f(14), FontWeight.r.a(), null, null, primaryFontFamily, null, TextUnitKt.f(0), null, null, null, 0, null, null, null, null, null, TextUnitKt.f(16), null, null, null, null, null, null, 16645977, null));
    }
}
