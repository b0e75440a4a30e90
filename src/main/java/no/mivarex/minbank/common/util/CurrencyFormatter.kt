/*
 * Formats money amounts as currency strings, formats percentages and does small BigDecimal sums
 * such as percentages and rounding to a multiple, plus random code generation. The formatCurrency,
 * formatDouble, formatBigDecimal and formatDecimalDefaults calls all end in formatMoney, which
 * builds a fresh DecimalFormat on each call, so no formatter state is shared between calls.
 */
package no.mivarex.minbank.common.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {

    @JvmStatic
    fun formatCurrency(amount: Int, currencyCode: String? = null, locale: Locale = Locale.getDefault(), includingDecimals: Boolean = true) =
        formatMoney(amount, currencyCode, locale, includingDecimals)

    /**
     * The dot becomes a comma only when the default locale's country matches the Norwegian
     * locale's country, so "12.5" gives "12,5 %" there and "12.5 %" elsewhere; a null Norwegian
     * locale never matches.
     */
    fun formatPercent(value: String) = "$value %".let {
        if (Locale.getDefault().country == LocaleHelper.INSTANCE.getNorwegianLocale()?.country) {
            it.replace(".", ",")
        } else it
    }

    fun formatDouble(amount: Double, currencyCode: String? = null, locale: Locale = Locale.getDefault(), includingDecimals: Boolean = true) =
        formatMoney(amount, currencyCode, locale, includingDecimals)

    @JvmOverloads
    fun formatBigDecimal(number: BigDecimal, currencyCode: String? = null, locale: Locale = Locale.getDefault(), includingDecimals: Boolean = true) =
        formatMoney(number, currencyCode, locale, includingDecimals)

    /**
     * The symbol comes from Locale.US, not from the formatting locale, while separators still
     * follow the locale; an unknown currency code makes Currency.getInstance throw
     * IllegalArgumentException.
     */
    private fun formatMoney(amount: Any, currencyCode: String?, locale: Locale, includingDecimals: Boolean): String {
        val formatter = NumberFormat.getCurrencyInstance(locale) as DecimalFormat

        var currencySymbol = ""

        currencyCode?.let { currency ->
            if (!currency.isNullOrEmpty()) {
                formatter.currency = Currency.getInstance(currency)
                currencySymbol = formatter.currency?.getSymbol(Locale.US) ?: ""
            }
        }

        formatter.isGroupingUsed = true

        // With a symbol and the Norwegian country it goes after the number, else before it; with
        // no symbol neither side gets one.
        if (locale.country == LocaleHelper.INSTANCE.getNorwegianLocale()?.country && currencySymbol.isNotEmpty()) {
            formatter.positiveSuffix = " $currencySymbol"
            formatter.negativeSuffix = " $currencySymbol"
            formatter.negativePrefix = "-"
            formatter.positivePrefix = ""
        } else if (currencySymbol.isNotEmpty()) {
            formatter.positiveSuffix = ""
            formatter.negativeSuffix = ""
            formatter.negativePrefix = "-$currencySymbol "
            formatter.positivePrefix = "$currencySymbol "
        } else {
            formatter.positiveSuffix = ""
            formatter.negativeSuffix = ""
            formatter.negativePrefix = "-"
            formatter.positivePrefix = ""
        }
        if (includingDecimals) {
            formatter.minimumFractionDigits = 2
            formatter.maximumFractionDigits = 2
        } else {
            // DOWN truncates toward zero, so 12.99 shows as "12" and -12.99 as "-12" instead of
            // rounding up.
            formatter.roundingMode = RoundingMode.DOWN
            formatter.minimumFractionDigits = 0
            formatter.maximumFractionDigits = 0
        }

        return formatter.format(amount)
    }

    fun currencySymbol(currencyCode: String?): String {
        // This uses the default locale's symbol, unlike formatMoney, which uses Locale.US; a null
        // code gives "".
        return currencyCode?.let { Currency.getInstance(it).symbol } ?: ""
    }

    fun percentageOf(total: BigDecimal, amount: BigDecimal): BigDecimal {
        // The quotient is rounded to two places before scaling, so amount 1 of total 3 gives 0.33
        // times 100, which is 33.00; a zero total throws ArithmeticException.
        return amount.divide(total, 2, RoundingMode.HALF_EVEN) * BigDecimal(100)
    }

    fun BigDecimal.isZero(): Boolean {
        // compareTo ignores scale, so 0.00 counts as zero, where equals would not.
        return this.compareTo(BigDecimal.ZERO) == 0
    }

    fun randomAlphanumeric(length: Int): String {
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        // A length below 6 throws IllegalArgumentException; each character is drawn uniformly from
        // the 36 listed.
        require(length >= 6) { "That's a bit low, collision risk is 36^length" }
        val r = SecureRandom()
        val sb = StringBuilder()
        for (i in 0 until length) {
            sb.append(chars[r.nextInt(chars.length)])
        }
        return sb.toString()
    }

    /** Round the value to the nearest rounding multiple and return the result */
    fun roundToMultiple(value: BigDecimal, roundingMultiple: BigDecimal): BigDecimal {
        // With multiple 1000, 1499 becomes 1.499, then 1, then 1000, while 1500 becomes 2 and then
        // 2000.
        return value
            .divide(roundingMultiple)
            .setScale(0, RoundingMode.HALF_UP)
            .multiply(roundingMultiple)
    }

    /** The amount with the currency's code in the default locale, with or without decimals (the old vehicle loan details). */
    fun formatDecimalDefaults(value: BigDecimal, currencySymbol: String? = null, showDecimals: Boolean = true) =
        formatBigDecimal(value, currencySymbol, includingDecimals = showDecimals)

    /** Round the value to the nearest thousand and return the result */
    fun roundToThousands(value: BigDecimal): BigDecimal {
        return roundToMultiple(value, 1000.toBigDecimal())
    }
}
