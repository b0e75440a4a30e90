/*
 * Turns an EpoxyMoney into display text by passing its amount, its currency, a locale and a
 * boolean flag to CurrencyFormatter.INSTANCE.formatBigDecimal. formatDefaults fills in omitted
 * arguments from a bit mask before delegating to the three-argument format. The two further static
 * methods forward to formatDefaults with their arguments unchanged.
 */
package app.card.epoxy;

import java.util.Locale;

import no.mivarex.minbank.common.util.CurrencyFormatter;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

public abstract class MoneyFormatter {
    public static final String format(EpoxyMoney epoxyMoney, Locale locale, boolean flag) {
        Intrinsics.checkNotNullParameter(epoxyMoney, StringLookup.get(9224));
        Intrinsics.checkNotNullParameter(locale, "locale");
        return CurrencyFormatter.INSTANCE.formatBigDecimal(epoxyMoney.getValue(), epoxyMoney.getCurrency(), locale, flag);
    }

    public static String formatDefaults(EpoxyMoney epoxyMoney, Locale locale, boolean flag, int defaultsMask, Object obj) {
        // Bit 1 replaces locale with Locale.getDefault() and bit 2 forces flag to true, ignoring
        // the values passed in; mask 3 applies both defaults and mask 0 applies neither.
        if ((defaultsMask & 1) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        }
        if ((defaultsMask & 2) != 0) {
            flag = true;
        }
        return format(epoxyMoney, locale, flag);
    }

    /** The same bridge under the name the e-invoice issuer history calls. */
    public static String format(EpoxyMoney epoxyMoney, Locale locale, boolean flag, int defaultsMask, Object obj) {
        return formatDefaults(epoxyMoney, locale, flag, defaultsMask, obj);
    }

    /** The same bridge under the name the insurance mapper calls. */
    public static String formatWithDefaults$default(EpoxyMoney epoxyMoney, Locale locale, boolean flag, int defaultsMask, Object obj) {
        return formatDefaults(epoxyMoney, locale, flag, defaultsMask, obj);
    }
}
