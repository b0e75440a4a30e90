/*
 * Declares the subscription operations that callers work against. Every method except
 * getTransactionListing returns a Flow. Only getSubscriptionProviders gives its element type, so
 * callers of the other Flows must cast what they collect.
 */
package app.mobilebank.subscriptions;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import no.mivarex.minbank.models.TransactionListing;
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest;
import no.mivarex.minbank.models.aws.SubscriptionHideRequest;
import no.mivarex.minbank.models.dto.SubscriptionProvidersDto;
import status.Resource;

/**
 * The subscriptions of the customer as SubscriptionRepositoryImpl serves them: their status,
 * summary, providers and list, hiding one, and the paged transaction history of one.
 */
public interface SpendingTransactionApi {
    Flow getSubscriptionStatus();

    Flow hideSubscription(int subscriptionId, String accountIdentifier, SubscriptionHideRequest subscriptionHideRequest);

    /**
     * Returns a TransactionListing directly instead of a Flow. The caller supplies the mapping
     * function, the coroutine scope and the IO dispatcher.
     */
    TransactionListing getTransactionListing(SpendingTransactionDataRequest transactionDataRequest, Function1 onMapTransactionData, CoroutineScope transactionScope, CoroutineDispatcher dispatcherIo);

    Flow loadSubscriptionsResponse();

    Flow getSubscriptionsByStatus(boolean forceRefresh);

    Flow updateSubscriptionStatus(int subscriptionId, String accountIdentifier);

    Flow getSubscriptionSummary();

    Flow<Resource<List<SubscriptionProvidersDto>>> getSubscriptionProviders();
}
