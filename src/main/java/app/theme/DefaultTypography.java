/*
 * Builds one base set of eighteen text styles when the class initializes, all over a single
 * three-weight font family, and exposes it through a static getter. FontTypography derives its
 * styles from this set, and TypographyLocal falls back to it. Either use reads the getter, which
 * forces this class's static block to run first.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.constants.FontResources;

public abstract class DefaultTypography {
    /**
     * Kept next to the typography built from it; no getter returns it.
     */
    private static final FontFamily             fontFamily;
    private static final EufemiaTypography      typography;

    /**
     * Returns the same instance on every call, since the field is assigned once in the static
     * block.
     */
    public static final EufemiaTypography getTypography() {
        return typography;
    }

    static {
        // Each file is registered under the weight its styles ask for: regularFont at
        // FontWeight Normal, demiFont at Medium, emphasizedFont at Bold. A style whose weight is none
        // of these has no exact file in this family.
        FontFamily primaryFontFamily = FontFamilyKt.FontFamily(TextStyles.font(FontResources.regularFont, FontWeight.Companion.getNormal(), false), TextStyles.font(FontResources.demiFont, FontWeight.Companion.getMedium(), false), TextStyles.font(FontResources.emphasizedFont, FontWeight.Companion.getBold(), false));
        fontFamily = primaryFontFamily;
        // Arguments go positionally into the EufemiaTypography constructor, so their order decides
        // which field each style lands in. The first three (20 with 28, at Normal, Medium and
        // Bold) become title, titleDemi and titleEmphasized. The last four are the only ones
        // passing 0 rather than null as their final argument, and they become the button styles.
        // Reordering this list silently swaps styles between roles.
        typography = new EufemiaTypography(TextStyles.textStyle(20, FontWeight.Companion.getNormal(), primaryFontFamily, 28, null), TextStyles.textStyle(20, FontWeight.Companion.getMedium(), primaryFontFamily, 28, null), TextStyles.textStyle(20, FontWeight.Companion.getBold(), primaryFontFamily, 28, null), TextStyles.textStyle(24, FontWeight.Companion.getNormal(), primaryFontFamily, 32, null), TextStyles.textStyle(24, FontWeight.Companion.getBold(), primaryFontFamily, 32, null), TextStyles.textStyle(34, FontWeight.Companion.getBold(), primaryFontFamily, 44, null), TextStyles.textStyle(17, FontWeight.Companion.getNormal(), primaryFontFamily, 24, null), TextStyles.textStyle(17, FontWeight.Companion.getBold(), primaryFontFamily, 24, null), TextStyles.textStyle(15, FontWeight.Companion.getNormal(), primaryFontFamily, 20, null), TextStyles.textStyle(15, FontWeight.Companion.getBold(), primaryFontFamily, 20, null), TextStyles.textStyle(13, FontWeight.Companion.getNormal(), primaryFontFamily, 16, null), TextStyles.textStyle(13, FontWeight.Companion.getBold(), primaryFontFamily, 16, null), TextStyles.textStyle(11, FontWeight.Companion.getNormal(), primaryFontFamily, 16, null), TextStyles.textStyle(11, FontWeight.Companion.getBold(), primaryFontFamily, 16, null), TextStyles.textStyle(16, FontWeight.Companion.getNormal(), primaryFontFamily, 20, 0), TextStyles.textStyle(16, FontWeight.Companion.getBold(), primaryFontFamily, 20, 0), TextStyles.textStyle(14, FontWeight.Companion.getNormal(), primaryFontFamily, 16, 0), TextStyles.textStyle(14, FontWeight.Companion.getBold(), primaryFontFamily, 16, 0));
    }
}
