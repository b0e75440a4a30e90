/*
 * Formats a number as a currency string with a chosen precision. formatAmount sets up a
 * DecimalFormat from the locale's currency instance and takes the symbol for the given code in US
 * English. It places that symbol by comparing the locale's country with the country of a Norwegian
 * locale found among the available ones. It then either fixes two decimals or truncates to whole
 * units. formatAmount$default fills omitted arguments from a bit mask before delegating.
 */
package app.currency3;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class CurrencyFormatter {
    // Places the currency symbol after the amount for the Norwegian locale and before it otherwise
    static final String formatAmount(Number number, String currencyCode, Locale locale, boolean withDecimals) {
        // The cast below throws ClassCastException if the locale's currency instance is not a
        // DecimalFormat.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        Intrinsics.checkNotNull(currencyInstance, StringLookup.get(6803));
        DecimalFormat format = (DecimalFormat) currencyInstance;
        String symbol;
        if (currencyCode != null && currencyCode.length() != 0) {
            // Currency.getInstance throws IllegalArgumentException for an unknown code; the symbol
            // is then read in Locale.US, so "USD" gives "$" whatever the formatting locale.
            format.setCurrency(Currency.getInstance(currencyCode));
            Currency currency = format.getCurrency();
            if (currency != null) {
                symbol = currency.getSymbol(Locale.US);
            } else {
                symbol = null;
            }
            if (symbol == null) {
                symbol = "";
            }
        } else {
            symbol = "";
        }
        format.setGroupingUsed(true);
        String country = locale.getCountry();
        Locale norwegianLocale = findNorwegianLocale();
        // Norwegian placement needs a non-empty symbol. With code USD and no decimals, -5 becomes
        // "-5 $". If no Norwegian locale is available, the comparison is against null and never
        // matches.
        if (Intrinsics.areEqual(country, norwegianLocale != null ? norwegianLocale.getCountry() : null) && symbol.length() > 0) {
            format.setPositiveSuffix(" " + symbol);
            format.setNegativeSuffix(" " + symbol);
            format.setNegativePrefix("-");
            format.setPositivePrefix("");
        } else if (symbol.length() > 0) {
            format.setPositiveSuffix("");
            format.setNegativeSuffix("");
            format.setNegativePrefix("-" + symbol + " ");
            format.setPositivePrefix(symbol + " ");
        } else {
            format.setPositiveSuffix("");
            format.setNegativeSuffix("");
            format.setNegativePrefix("-");
            format.setPositivePrefix("");
        }
        if (withDecimals) {
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
        } else {
            // DOWN truncates toward zero, so 9.99 gives "9" and -9.99 gives "-9" before the symbol
            // is added.
            format.setRoundingMode(RoundingMode.DOWN);
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(0);
        }
        String formatted = format.format(number);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    /**
     * Bit 2 drops the currency code, bit 4 takes the default locale and bit 8 forces two decimals;
     * number is never defaulted. For example, mask 12 formats in the default locale with decimals.
     */
    static String formatAmount$default(Number number, String currencyCode, Locale locale, boolean withDecimals, int mask, Object obj) {
        if ((mask & 2) != 0) {
            currencyCode = null;
        }
        if ((mask & 4) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        }
        return formatAmount(number, currencyCode, locale, (mask & 8) != 0 ? true : withDecimals);
    }

    /**
     * Scans the available locales on every call and returns the first, in array order, whose
     * lower-cased name is "nb_no" or "nn_no", or null if none is found. Callers use only its
     * country.
     */
    private static final Locale findNorwegianLocale() {
        Locale[] availableLocales = Locale.getAvailableLocales();
        Intrinsics.checkNotNullExpressionValue(availableLocales, "getAvailableLocales(...)");
        int length = availableLocales.length;
        for (int i = 0; i < length; i++) {
            Locale locale = availableLocales[i];
            List norwegianLocales = CollectionsKt.listOf("nb_no", "nn_no");
            String name = locale.toString();
            Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
            Locale us = Locale.US;
            Intrinsics.checkNotNullExpressionValue(us, "US");
            // Lower-casing in Locale.US keeps the match independent of the default locale's case
            // rules.
            String lowerName = name.toLowerCase(us);
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
            if (norwegianLocales.contains(lowerName)) {
                return locale;
            }
        }
        return null;
    }
}
