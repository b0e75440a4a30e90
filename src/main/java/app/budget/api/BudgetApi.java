/*
 * Declares the budget operations as suspending calls: each takes a Continuation and returns
 * Object, which is either the finished result or the coroutine suspension marker.
 * BudgetApiDefaults.getBudgets fills in defaults for the optional getBudgets parameters, chosen by
 * a bit mask.
 */
package app.budget.api;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.aws.BudgetFrequency;
import no.mivarex.minbank.models.aws.BudgetType;

import strings.StringLookup;

public interface BudgetApi {
    abstract class BudgetApiDefaults {
        /**
         * Mask bits 2, 4 and 8 reset budgetType to null, category to null and refresh to false;
         * page has no default. For mask 6 with refresh true, the call becomes getBudgets(page,
         * null, null, true, continuation). A non-null handler throws
         * UnsupportedOperationException.
         */
        public static Object getBudgets(BudgetApi budgetApi, int page, BudgetType budgetType, String category, boolean refresh, Continuation continuation, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 2) != 0) {
                    budgetType = (BudgetType) null;
                }
                if ((mask & 4) != 0) {
                    category = (String) null;
                }
                if ((mask & 8) != 0) {
                    refresh = false;
                }
                return budgetApi.getBudgets(page, budgetType, category, refresh, continuation);
            }
            throw new UnsupportedOperationException(StringLookup.get(7201));
        }
    }

    Object createBudget(MoneyDto moneyDto, BudgetType budgetType, String category, BudgetFrequency budgetFrequency, Continuation continuation);

    Object deleteBudget(String budgetId, Continuation continuation);

    Object editBudget(String budgetId, String category, MoneyDto moneyDto, Continuation continuation);

    Object getBudgetTypesHistory(Continuation continuation);

    /**
     * budgetType and category may be null; BudgetApiImpl sends a null type as a null type name.
     */
    Object getBudgets(int page, BudgetType budgetType, String category, boolean refresh, Continuation continuation);

    Object getBudgetsMetaData(Continuation continuation);
}
