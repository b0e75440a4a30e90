/*
 * Declares the spending calls: time segments, transactions and their metadata, category totals and
 * hierarchy, per-account spending configuration, main categories and an account overview. Each
 * method takes a Kotlin Continuation last and returns Object, which is how a suspend function
 * looks from Java. The return value is therefore either the result or the coroutine suspension
 * marker.
 */
package spending;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.MainCategoryCode;
import no.mivarex.minbank.models.aws.MetaCategoryCode;
import no.mivarex.minbank.models.aws.SpendingConfigRequest;
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest;
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest;
import no.mivarex.minbank.repository.spending.TransactionDetailsViewType;

public interface SpendingAccountApi {

    Object getSpendingTimeSegment(String segmentId, Continuation continuation);

    /**
     * Takes both account and transaction ids, a term, an authentication string and a
     * TransactionDetailsViewType; it is the only call here that takes that type.
     */
    Object getSpendingTransactions(String accountId, String transactionId, String term, String authentication, TransactionDetailsViewType viewType, Continuation continuation);

    Object patchSpendingTransactionsHideUnHide(SpendingHideUnHideTransactionRequest spendingHideUnHideTransactionRequest, Continuation continuation);

    Object patchSpendingTransactionsReCategorise(SpendingReCategorisationRequest spendingReCategorisationRequest, Continuation continuation);

    /**
     * Takes seven strings in a fixed order. Because all of them are String, swapped arguments
     * still compile without error.
     */
    Object getSpendingTransactionMeta(String accountId, String accountNumber, String queryAccountId, String term, String postedAt, String transactionId, String authentication, Continuation continuation);

    Object getSpendingCategoryTotals(String accountId, String authentication, Continuation continuation);

    Object getSpendingMainCategoryDetails(MainCategoryCode mainCategoryCode, String accountId, String authentication, Continuation continuation);

    Object getSpendingCategorisationHierarchy(Continuation continuation);

    Object getAccountSpendingConfig(Continuation continuation);

    Object putAccountSpendingConfig(SpendingConfigRequest spendingConfigRequest, Continuation continuation);

    Object deleteAccountSpendingConfig(Continuation continuation);

    Object getAccountSpendingMainCategories(MetaCategoryCode metaCategoryCode, String accountId, String authentication, Continuation continuation);

    Object getAccountSpendingOverview(String accountId, String authentication, Continuation continuation);
}
