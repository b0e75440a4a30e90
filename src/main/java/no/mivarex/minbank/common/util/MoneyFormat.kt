@file:JvmName("MoneyFormatKt")

package no.mivarex.minbank.common.util

import no.mivarex.common.data.dto.MoneyDto
import java.util.Locale

/**
 * The Kotlin forms of money formatting that callers import from this package: the amount with its currency,
 * through CurrencyFormatter in the default locale. showDecimals = false drops the decimals; showSign = false
 * drops the minus of a negative amount; showCurrency = false
 * leaves the currency out (the unsecured-loan form, InfoFragment).
 */
fun formatMoney(money: MoneyDto, showDecimals: Boolean = true, showSign: Boolean = true, showCurrency: Boolean = true): String {
    val value = if (showSign) money.value else money.value.abs()
    return CurrencyFormatter.formatBigDecimal(value, if (showCurrency) money.currency else null, Locale.getDefault(), showDecimals)
}

fun MoneyDto.formatMoney(showDecimals: Boolean = true): String = formatMoney(this, showDecimals)

/** The amount with its currency; withDecimals = false drops the decimals (the spending sub-category header). */
fun formatAmount(money: MoneyDto, withDecimals: Boolean = true): String = formatMoney(money, showDecimals = withDecimals)
