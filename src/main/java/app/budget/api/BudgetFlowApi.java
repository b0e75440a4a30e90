/*
 * Declares the budget operations as Flows whose Resource payloads name the DTO each produces, such
 * as BudgetCreatedDto for creation and lists of BudgetDto for listing. Parameter order differs
 * from BudgetApi in places: getBudgetsFlow takes page last, and getBudgetsPageFlow takes only page
 * and refresh.
 */
package app.budget.api;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.aws.BudgetFrequency;
import no.mivarex.minbank.models.aws.BudgetType;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import no.mivarex.minbank.models.dto.BudgetCreatedDto;
import no.mivarex.minbank.models.dto.BudgetDto;
import no.mivarex.minbank.models.dto.BudgetEditedDto;
import no.mivarex.minbank.models.dto.BudgetMetaDataDto;
import no.mivarex.minbank.models.dto.BudgetTypeHistoryDto;

import status.Resource;

/**
 * These are Flow-returning counterparts of the budget calls and take no Continuation.
 */
public interface BudgetFlowApi {
    Flow<Resource<BudgetCreatedDto>> createBudgetFlow(MoneyDto moneyDto, BudgetType budgetType, String category, BudgetFrequency budgetFrequency);

    /**
     * Deletion yields Resource<Object>, so no specific payload type is promised.
     */
    Flow<Resource<Object>> deleteBudgetFlow(String budgetId);

    Flow<Resource<BudgetEditedDto>> editBudgetFlow(String budgetId, String category, MoneyDto moneyDto);

    Flow<Resource<List<BudgetTypeHistoryDto>>> getBudgetTypesFlow(boolean refresh);

    Flow<Resource<List<BudgetDto>>> getBudgetsFlow(BudgetType budgetType, String category, int page);

    Flow<Resource<BudgetMetaDataDto>> getBudgetsMetaDataFlow();

    Flow<Resource<List<BudgetDto>>> getBudgetsPageFlow(int page, boolean refresh);
}
