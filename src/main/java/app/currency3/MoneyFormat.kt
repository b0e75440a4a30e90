package app.currency3

import app.ui.model.Money
import java.math.BigDecimal
import java.util.Locale

/**
 * How a Money amount is written: digits grouped by the default locale, with two decimals and the
 * currency's symbol (none for an empty code). Each nested form is one name callers use for it;
 * showMinusSign false writes a negative amount without its minus sign.
 */
sealed class MoneyFormat(val showMinusSign: Boolean) {

    fun format(money: Money): String {
        val amount: BigDecimal = if (showMinusSign) money.amount else money.amount.abs()
        return CurrencyFormatter.formatAmount(amount, money.currency.value, Locale.getDefault(), true)
    }

    override fun equals(other: Any?): Boolean =
        other is MoneyFormat && other.javaClass == javaClass && other.showMinusSign == showMinusSign

    override fun hashCode(): Int = 31 * javaClass.hashCode() + showMinusSign.hashCode()

    override fun toString(): String = javaClass.simpleName + "(showMinusSign=" + showMinusSign + ")"

    class Default(showMinusSign: Boolean = true) : MoneyFormat(showMinusSign)

    class Format(showMinusSign: Boolean = true) : MoneyFormat(showMinusSign)

    class Formatter(showMinusSign: Boolean = true) : MoneyFormat(showMinusSign)

    class Options(showMinusSign: Boolean = true) : MoneyFormat(showMinusSign)

    class Builder(showMinusSign: Boolean = true) : MoneyFormat(showMinusSign)

    class Sign(showMinusSign: Boolean = true) : MoneyFormat(showMinusSign)
}
