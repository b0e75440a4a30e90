/*
 * Checks BudgetViewHelper.getUsedPercent on 5000 NOK budgets that differ only in the remaining
 * amount. The function returns a whole number in amount units, not a percentage of 100. The budget
 * helper fixes every other field.
 */
package no.mivarex.minbank.features.spending.budget

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetSpendingStatus
import no.mivarex.minbank.models.aws.BudgetType
import no.mivarex.minbank.models.aws.RecurringStatus
import no.mivarex.minbank.models.dto.BudgetDto
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal
import java.time.LocalDate

/** How much of a budget's progress circle is filled. */
class BudgetViewHelperTest {
    /**
     * The boolean after the recurring status is true exactly when remaining starts with a minus
     * sign, so negative amounts arrive flagged as overspent.
     */
    private fun budget(amount: String, remaining: String): BudgetDto {
        fun nok(value: String) = MoneyDto("NOK", BigDecimal(value))
        return BudgetDto(
            "b1", "s1", "Food", BudgetType.BUDGET_MAIN_CATEGORY, "FOOD", BudgetFrequency.MONTHLY,
            nok(amount), nok("0"), nok(remaining), LocalDate.of(2024, 5, 1), LocalDate.of(2024, 5, 31),
            BudgetSpendingStatus.POSITIVE, 0, 0, RecurringStatus.RECURRING, false, remaining.startsWith("-"), null
        )
    }

    @Test
    fun theFilledPartIsTheRemainingAmountCappedAtTheBudgetWithoutFraction() {
        // 1234.56 yields 1234, so the fraction is dropped rather than rounded, which would give
        // 1235.
        assertEquals(1234, BudgetViewHelper.getUsedPercent(budget("5000", "1234.56")))
        // Overspent: the amount counts without its sign, and never beyond the budget.
        assertEquals(700, BudgetViewHelper.getUsedPercent(budget("5000", "-700.99")))
        // -6200 counts as 6200, which exceeds the 5000 budget and is capped to 5000.
        assertEquals(5000, BudgetViewHelper.getUsedPercent(budget("5000", "-6200")))
        // A zero remaining amount fills nothing.
        assertEquals(0, BudgetViewHelper.getUsedPercent(budget("5000", "0")))
    }
}
