package app.budget.api;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.aws.BudgetFrequency;
import no.mivarex.minbank.models.aws.BudgetType;

import app.flow.Flow2;

/**
 * These are Flow2-returning counterparts of the budget calls and take no Continuation.
 */
public interface BudgetFlowApi {
    Flow2 createBudgetFlow(MoneyDto moneyDto, BudgetType budgetType, String category, BudgetFrequency budgetFrequency);

    Flow2 deleteBudgetFlow(String budgetId);

    Flow2 editBudgetFlow(String budgetId, String category, MoneyDto moneyDto);

    Flow2 getBudgetTypesFlow(boolean refresh);

    /**
     * Unlike BudgetApi.getBudgets, page comes last here and there is no refresh flag.
     */
    Flow2 getBudgetsFlow(BudgetType budgetType, String category, int page);

    Flow2 getBudgetsMetaDataFlow();

    Flow2 getBudgetsPageFlow(int page, boolean refresh);
}
