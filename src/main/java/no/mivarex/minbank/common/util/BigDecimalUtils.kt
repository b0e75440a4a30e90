package no.mivarex.minbank.common.util

import java.math.BigDecimal
import java.util.Locale
import no.mivarex.common.data.dto.MoneyDto

/**
 * Amount helpers that the mortgage calculator's selection dialog names (MortgageCalculatorSelectionViewModel):
 * rounding to a multiple, through CurrencyFormatter.
 */
object BigDecimalUtils {
    /** The value rounded to the nearest multiple of roundingMultiple (half up). */
    fun roundToMultiple(value: BigDecimal, roundingMultiple: BigDecimal): BigDecimal =
        CurrencyFormatter.roundToMultiple(value, roundingMultiple)
}

/** The amount with its currency, without decimals, in the given locale (the default locale when null). */
fun MoneyDto.formatWithoutDecimals(locale: Locale?): String =
    CurrencyFormatter.formatBigDecimal(value, currency, locale ?: Locale.getDefault(), includingDecimals = false)
