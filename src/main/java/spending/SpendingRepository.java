/*
 * Declares the spending data source. Reads and updates such as hierarchy, summaries, categories,
 * config and transactions come back as Flows, while mapTransactionListing returns a
 * TransactionListing directly. A set of void calls manages requests, cache and lifecycle. Two
 * default methods give the suggestions sheet typed names over existing reads.
 */
package spending;

import no.mivarex.minbank.models.TransactionListing;
import no.mivarex.minbank.models.aws.MetaCategoryCode;
import no.mivarex.minbank.models.aws.SpendingConfigRequest;
import no.mivarex.minbank.models.aws.SpendingDetailsRequest;
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest;
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest;
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest;
import no.mivarex.minbank.models.dto.SpendingCategorisationHierarchyDto;
import no.mivarex.minbank.models.dto.SpendingSuggestedCategoriesDto;
import no.mivarex.minbank.repository.spending.TransactionDetailsViewType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import status.Resource;

/**
 * Most reads return a Flow. Only mapTransactionListing returns its value directly.
 */
public interface SpendingRepository {
    /**
     * The only call that takes its own CoroutineScope and a callback for expired authentication;
     * it returns a listing at once instead of a Flow.
     */
    TransactionListing mapTransactionListing(SpendingTransactionDataRequest request, Function1 onAuthenticationExpired, CoroutineScope scope);

    void cancelRequests();

    void clearCache();

    void dispose();

    Flow getSpendingHierarchy();

    Flow getAccountSpendingSummary(String accountId, String forcePublicKey);

    Flow hideSpendingTransaction(SpendingHideUnHideTransactionRequest request);

    Flow getSpendingCategories(String spendingCategory, String accountId, String forcePublicKey);

    Flow getSpendingDetails(SpendingDetailsRequest request);

    Flow getSpendingConfig();

    Flow saveSpendingConfig(SpendingConfigRequest request);

    Flow getMainCategoryDetails(String categoryId, MetaCategoryCode metaCategory, String accountId, String forcePublicKey);

    Flow getSpendingOverview(String fromDate, String toDate);

    Flow getSpendingTimeline(boolean summary, String forcePublicKey);

    Flow getSpendingTransactionData(SpendingTransactionDataRequest request);

    /**
     * The two-argument default below overloads this name; the five-argument form is the one that
     * implementations must provide.
     */
    Flow getTransactionDetails(String spendingId, String transactionId, String forcePublicKey, String term, TransactionDetailsViewType viewType);

    Flow recategoriseSpending(SpendingReCategorisationRequest request);

    /**
     * The suggestions sheet's two-argument call: the suggested categories of one transaction of an account (the
     * fetch of getAccountSpendingSummary, mapped by SuggestedCategoriesMapper), typed for its collector.
     */
    default Flow<Resource<SpendingSuggestedCategoriesDto>> getTransactionDetails(String accountIdentifier, String transactionId) {
        // The transactionId is passed as getAccountSpendingSummary's second argument, which is its
        // forcePublicKey slot. The raw Flow converts to the typed one without a check, so a wrong
        // element type shows up only as a ClassCastException in the collector.
        return getAccountSpendingSummary(accountIdentifier, transactionId);
    }

    /** The category hierarchy (getSpendingHierarchy's flow), typed for the suggestions sheet's collector. */
    default Flow<Resource<List<SpendingCategorisationHierarchyDto>>> getCategorisationHierarchy() {
        // The same unchecked conversion applies here; the element type is not tested.
        return getSpendingHierarchy();
    }

    void refreshSpending();

    void onStart();

    void onStop();
}
