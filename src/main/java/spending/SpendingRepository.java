package spending;

import no.mivarex.minbank.models.TransactionListing;
import no.mivarex.minbank.models.aws.MetaCategoryCode;
import no.mivarex.minbank.models.aws.SpendingConfigRequest;
import no.mivarex.minbank.models.aws.SpendingDetailsRequest;
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest;
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest;
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest;
import no.mivarex.minbank.repository.spending.TransactionDetailsViewType;

import sh.m0_2;

import ve.l_2;

import app.flow.i_2;

/**
 * Most reads return i_2. Only mapTransactionListing returns its value directly.
 */
public interface SpendingRepository {
    /**
     * This method takes both the callback and the scope from the caller, unlike every other method
     * here.
     */
    TransactionListing mapTransactionListing(SpendingTransactionDataRequest request, l_2 onAuthenticationExpired, m0_2 scope);

    void cancelRequests();

    void clearCache();

    void dispose();

    i_2 getSpendingHierarchy();

    i_2 getAccountSpendingSummary(String accountId, String forcePublicKey);

    i_2 hideSpendingTransaction(SpendingHideUnHideTransactionRequest request);

    i_2 getSpendingCategories(String spendingCategory, String accountId, String forcePublicKey);

    i_2 getSpendingDetails(SpendingDetailsRequest request);

    i_2 getSpendingConfig();

    i_2 saveSpendingConfig(SpendingConfigRequest request);

    /**
     * categoryId and accountId are both Strings, so their positions must not be swapped.
     */
    i_2 getMainCategoryDetails(String categoryId, MetaCategoryCode metaCategory, String accountId, String forcePublicKey);

    i_2 getSpendingOverview();

    /**
     * Only this read takes a boolean summary flag next to forcePublicKey.
     */
    i_2 getSpendingTimeline(boolean summary, String forcePublicKey);

    i_2 getSpendingTransactionData(SpendingTransactionDataRequest request);

    i_2 getTransactionDetails(String spendingId, String transactionId, String forcePublicKey, String term, TransactionDetailsViewType viewType);

    i_2 recategoriseSpending(SpendingReCategorisationRequest request);

    void refreshSpending();

    /**
     * onStart, onStop, cancelRequests, clearCache and dispose take no arguments and return
     * nothing.
     */
    void onStart();

    void onStop();
}
