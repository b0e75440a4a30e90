/*
 * Stateless helpers for amount text typed in the locale's number format: checking its shape,
 * stripping grouping, limiting decimals and converting to BigDecimal. Each method reads the
 * separators from a new default-locale DecimalFormat on every call.
 */
package app.format;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class NumberInputUtils {
    public static final NumberInputUtils INSTANCE = new NumberInputUtils();

    private NumberInputUtils() {
    }

    private final String truncateDecimals(String value, int decimals) {
        char separator = (new DecimalFormat()).getDecimalFormatSymbols().getDecimalSeparator();
        int idx = StringsKt.indexOf(value, separator, 0, false);
        // Keeps at most decimals characters after the first decimal separator. For example,
        // '1.2345' with '.' and 2 gives '1.23'. take returns the whole string when it is shorter
        // than the limit.
        return idx != -1 ? StringsKt.take(value, idx + 1 + decimals) : value;
    }

    public final boolean isValidDecimal(String value, int decimals) {
        char separator = (new DecimalFormat()).getDecimalFormatSymbols().getDecimalSeparator();
        // decimals limits the digits before the separator: 0 to decimals digits without a
        // separator, 1 to decimals with one. Digits after the separator are unlimited. With 3 and
        // '.', the inputs '123' and '12.5' pass, '1234' fails, and the empty string passes.
        return (new Regex("(^\\d{0," + decimals + "}$)|(^\\d{1," + decimals + "}\\" + separator + "\\d*$)")).matches(value);
    }

    public final BigDecimal parseAmount(String string) {
        if (string.length() == 0) {
            // Empty text counts as zero instead of reaching the BigDecimal constructor.
            return BigDecimal.ZERO;
        } else {
            DecimalFormatSymbols symbols = (new DecimalFormat()).getDecimalFormatSymbols();
            char group = symbols.getGroupingSeparator();
            char decimal = symbols.getDecimalSeparator();
            String cleaned = StringsKt.replace(string, String.valueOf(group), "", false);
            cleaned = StringsKt.replace(cleaned, " ", "", false);
            // A leading decimal separator is removed before conversion.
            if (StringsKt.startsWith(cleaned, decimal, false)) {
                cleaned = StringsKt.drop(cleaned, 1);
            }

            cleaned = StringsKt.replace(cleaned, String.valueOf(decimal), ".", false);
            // Text that is still not a number after cleaning, such as letters or only spaces,
            // makes BigDecimal throw NumberFormatException.
            return new BigDecimal(cleaned);
        }
    }

    public final String normalizeAmount(String string, int digits) {
        char group = (new DecimalFormat()).getDecimalFormatSymbols().getGroupingSeparator();
        String clean = StringsKt.replace(string, String.valueOf(group), "", false);
        clean = StringsKt.replace(clean, " ", "", false);
        // Grouping separators and spaces are removed before truncation, so they are never counted
        // toward the decimal limit.
        return truncateDecimals(clean, digits);
    }
}
