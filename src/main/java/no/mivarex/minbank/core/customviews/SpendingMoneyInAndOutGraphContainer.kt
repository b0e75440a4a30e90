/*
 * Wraps the circular spending graph in a themed card, shows the money-in and money-out totals as
 * text and builds a spoken summary for screen readers. Callers pass both totals to setAmounts,
 * which turns them into a sweep angle and a leftover amount for the graph and fills the labels and
 * the content description. resetGraph then makes the graph animate toward those stored values, so
 * setAmounts has to come first.
 */
package no.mivarex.minbank.core.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.ui.binding.SpendingGraphBinding
import design.ThemeAttributes
import no.mivarex.minbank.common.util.CurrencyFormatter
import app.constants.IntConstants
import app.constants2.SlotConstants
import theme2.ThemeUtils
import java.math.BigDecimal

class SpendingMoneyInAndOutGraphContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    init {
        initView()
    }

    private var listener: ((Boolean) -> Unit)? = null
    private lateinit var binding: SpendingGraphBinding

    /**
     * Leftover is in minus out, so 10000 in and 12500 out gives -2500. The labels are set before
     * the accessibility text is built because that method reads them back from the views.
     */
    private fun updateAmounts(moneyIn: BigDecimal, moneyOut: BigDecimal) {
        val moneyLeftOver = moneyIn.subtract(moneyOut)
        binding.graphView.moneyLeftOver = moneyLeftOver
        binding.netText.text = CurrencyFormatter.formatBigDecimal(number = moneyOut, currencyCode = "NOK")
        binding.inAmountText.text = CurrencyFormatter.formatBigDecimal(number = moneyIn, currencyCode = "NOK")
        setupAccessibilityReading(moneyLeftOver)
    }

    /**
     * Returns degrees, not a percentage: out as a percent of in, clamped to 0–200 and multiplied
     * by 3.6. So 5000 out of 10000 gives 180, and 30000 out of 10000 gives 720. Amounts are
     * compared after truncation to Int. With no income, the raw out amount is used as the percent,
     * so 150 out gives 540.
     */
    private fun calculatePercentage(moneyIn: BigDecimal, moneyOut: BigDecimal): Float {
        val percentage = when {
            moneyIn.toInt() == 0 && moneyOut.toInt() == 0 -> 0f
            moneyIn.toInt() == 0 && moneyOut.toInt() > 0 -> moneyOut.toFloat()
            else -> (100 * (moneyOut.toFloat() / moneyIn.toFloat()))
        }

        // Percentage has to be between 0-200
        val clamped = percentage.coerceIn(minimumValue = 0f, maximumValue = 200f)
        return clamped * (360f / 100)
    }

    private fun initView() {
        // Inflates the layout with this card as its parent, so the binding's views live inside the
        // card.
        binding = SpendingGraphBinding.bind(View.inflate(context, IntConstants.spendingMoneyInAndOutGraphContainer, this))
        setCardBackgroundColor(ThemeUtils.INSTANCE.getDefaultColor2(context, ThemeAttributes.cardBackground))
        isFocusable = true
        binding.graphView.moneyLeftOver = BigDecimal.valueOf(0L)
        binding.graphView.amountSpentInPercentage = 0f
    }

    /**
     * Reads the title and the in amount, then the out label and the net text, then either the
     * money left or, for a negative amount, its absolute value as overspent, with one part per
     * line.
     */
    private fun setupAccessibilityReading(amount: BigDecimal) {
        val moneyInReading = listOf(
            binding.titleText.text,
            binding.inAmountText.text
        ).joinToString(", ")

        val moneyOutReading = listOf(
            binding.outAmountText.text,
            binding.netText.text
        ).joinToString(", ")

        val accessibility = listOf(
            context.getString(SlotConstants.spendingGraphDescription),
            moneyInReading,
            moneyOutReading,
            if (amount >= BigDecimal.valueOf(0)) {
                context.getString(
                    SlotConstants.spendingGraphMoneyLeft,
                    CurrencyFormatter.formatBigDecimal(number = amount, currencyCode = "NOK")
                )
            } else {
                context.getString(
                    SlotConstants.spendingGraphMoneyOverspent,
                    CurrencyFormatter.formatBigDecimal(number = amount.abs(), currencyCode = "NOK")
                )
            }
        ).joinToString("\n")

        contentDescription = accessibility
    }

    fun resetGraph() {
        binding.graphView.restartAnimation()
    }

    fun setAmounts(moneyIn: BigDecimal, moneyOut: BigDecimal, listener: ((Boolean) -> Unit)?) {
        binding.graphView.amountSpentInPercentage = calculatePercentage(moneyIn, moneyOut)
        this.listener = listener
        updateAmounts(moneyIn, moneyOut)
    }
}
