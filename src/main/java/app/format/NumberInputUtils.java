package app.format;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import qh.j_2;
import qh.n_2;

public final class NumberInputUtils {
    public static final NumberInputUtils INSTANCE = new NumberInputUtils();

    private NumberInputUtils() {
    }

    /**
     * idx + 1 + decimals counts the characters before the separator, the separator, and the
     * allowed decimals. For "12,3456" with 2 this is 5.
     */
    private final String truncateDecimals(String value, int decimals) {
        char separator = (new DecimalFormat()).getDecimalFormatSymbols().getDecimalSeparator();
        int idx = n_2.j0(value, separator, 0, false, 6, null);
        return idx != -1 ? n_2.s1(value, idx + 1 + decimals) : value;
    }

    /**
     * decimals limits the digits before the separator, not after it. With 3 and ',': "123" and
     * "12,5678" pass, "1234" fails.
     */
    public final boolean isValidDecimal(String value, int decimals) {
        char separator = (new DecimalFormat()).getDecimalFormatSymbols().getDecimalSeparator();
        // The separator is escaped so that '.' matches literally.
        return (new j_2("(^\\d{0," + decimals + "}$)|(^\\d{1," + decimals + "}\\" + separator + "\\d*$)")).g(value);
    }

    public final BigDecimal parseAmount(String string) {
        // Empty input is read as zero, not rejected.
        if (string.length() == 0) {
            return BigDecimal.ZERO;
        } else {
            DecimalFormatSymbols symbols = (new DecimalFormat()).getDecimalFormatSymbols();
            char group = symbols.getGroupingSeparator();
            char decimal = symbols.getDecimalSeparator();
            String cleaned = n_2.K(string, String.valueOf(group), "", false, 4, null);
            cleaned = n_2.K(cleaned, " ", "", false, 4, null);
            if (n_2.a0(cleaned, decimal, false, 2, null)) {
                cleaned = n_2.k1(cleaned, 1);
            }

            // BigDecimal accepts only '.' as decimal point. It throws NumberFormatException on any
            // text left that it cannot parse.
            cleaned = n_2.K(cleaned, String.valueOf(decimal), ".", false, 4, null);
            return new BigDecimal(cleaned);
        }
    }

    public final String normalizeAmount(String string, int digits) {
        char group = (new DecimalFormat()).getDecimalFormatSymbols().getGroupingSeparator();
        String clean = n_2.K(string, String.valueOf(group), "", false, 4, null);
        clean = n_2.K(clean, " ", "", false, 4, null);
        return truncateDecimals(clean, digits);
    }
}
