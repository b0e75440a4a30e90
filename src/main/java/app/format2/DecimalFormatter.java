/*
 * Formats a double to a fixed number of decimals through String.format, or as a bare integer when
 * asked to drop the fraction of a whole number. The $default bridge fills in the defaults of two
 * decimals and dropping whole fractions.
 */
package app.format2;

import java.util.Arrays;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class DecimalFormatter {
    public static final String formatDecimal(double number, int precision, boolean ignoreFractionAlways) {
        if (ignoreFractionAlways) {
            // The int cast truncates, so the equality holds only for whole numbers within int
            // range: 3.0 gives "3", but 3.5 fails, 3e10 casts to Integer.MAX_VALUE and fails, and
            // NaN casts to 0 and fails, so all of these go on to the formatted path.
            if ((int) number == number) {
                return String.valueOf((int) number);
            }
        }
        StringCompanionObject stringformats = StringCompanionObject.INSTANCE;
        // The precision becomes part of the pattern, e.g. precision 2 gives a pattern ending in
        // "2f".
        String pattern = StringLookup.get(845) + precision + "f";
        // String.format without a locale uses the default locale, so the decimal separator in the
        // result depends on the device's settings.
        String result = String.format(pattern, Arrays.copyOf(new Object[]{number}, 1));
        Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
        return result;
    }

    // Default-argument bridge: bit 0 of mask defaults precision to 2, bit 1 defaults ignoreFractionAlways to true.
    public static String formatDecimal$default(double number, int precision, boolean ignoreFractionAlways, int mask, Object obj) {
        int actualPrecision;
        boolean actualIgnoreFraction;
        if ((mask & 1) != 0) {
            actualPrecision = 2;
        } else {
            actualPrecision = precision;
        }
        if ((mask & 2) != 0) {
            actualIgnoreFraction = true;
        } else {
            actualIgnoreFraction = ignoreFractionAlways;
        }
        return formatDecimal(number, actualPrecision, actualIgnoreFraction);
    }
}
