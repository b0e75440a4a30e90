/*
 * Formats a MoneyDto's value and currency as text through CurrencyFormatter, using a locale and an
 * abbreviation flag. Each of the remaining static methods is an alternative entry point that
 * resolves defaults the same way before calling formatMoney.
 */
package no.mivarex.minbank.common.util;

import java.util.Locale;

import no.mivarex.common.data.dto.MoneyDto;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public abstract class MoneyFormatting {
    public static final String formatMoney(MoneyDto dto, Locale locale, boolean useAbbreviation) {
        Intrinsics.checkNotNullParameter(dto, StringLookup.get(14490));
        Intrinsics.checkNotNullParameter(locale, "locale");
        return CurrencyFormatter.INSTANCE.formatBigDecimal(dto.getValue(), dto.getCurrency(), locale, useAbbreviation);
    }

    public static String formatMoneyDefaults(MoneyDto dto, Locale locale, boolean useAbbreviation, int mask, Object unused) {
        // Each mask bit marks an omitted argument: 2 replaces locale with the JVM default, and 4
        // sets useAbbreviation to true. Bit 1 is never read, so dto is always used as passed.
        if ((mask & 2) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        }

        if ((mask & 4) != 0) {
            useAbbreviation = true;
        }

        return formatMoney(dto, locale, useAbbreviation);
    }

    /** The defaults bridge under formatMoney's name, as the letter mapper calls it (WellaRelEpoxyMapper). */
    public static String formatMoney(MoneyDto dto, Locale locale, boolean useAbbreviation, int mask, Object unused) {
        return formatMoneyDefaults(dto, locale, useAbbreviation, mask, unused);
    }

    /** The money in the default locale, with decimals (both of formatMoney's defaults). */
    public static String formatMoneyWithDefaultLocale(MoneyDto dto) {
        // Mask 6 sets both bits, so the null locale and false flag passed here are replaced by the
        // default locale and true.
        return formatMoneyDefaults(dto, null, false, 6, null);
    }

    /** The names other callers use for {@link #formatMoneyDefaults}. */
    public static String format(MoneyDto dto, Locale locale, boolean useAbbreviation, int mask, Object unused) {
        return formatMoneyDefaults(dto, locale, useAbbreviation, mask, unused);
    }

    public static String formatWithDefaults(MoneyDto dto, Locale locale, boolean useAbbreviation, int mask, Object unused) {
        return formatMoneyDefaults(dto, locale, useAbbreviation, mask, unused);
    }

    public static String format$default(MoneyDto dto, Locale locale, boolean useAbbreviation, int mask, Object unused) {
        return formatMoneyDefaults(dto, locale, useAbbreviation, mask, unused);
    }
}
