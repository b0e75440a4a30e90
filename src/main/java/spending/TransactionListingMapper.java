/*
 * Picks the network-state LiveData out of a spending transactions data source, as a one-argument
 * function object. invoke casts its argument to SpendingTransactionsDataSource and calls
 * getTransactionLiveData.
 */
package spending;

import androidx.lifecycle.LiveData;

import spending.transactions.SpendingTransactionsDataSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TransactionListingMapper extends Lambda implements Function1 {
    public static final TransactionListingMapper INSTANCE = new TransactionListingMapper();

    TransactionListingMapper() {
        super(1);
    }

    public final LiveData getTransactionLiveData(SpendingTransactionsDataSource spendingTransactionsDataSource) {
        // There is no null check here, unlike the response mappers, so a null data source throws
        // NullPointerException on this call.
        return spendingTransactionsDataSource.getNetworkState();
    }

    @Override
    public Object invoke(Object obj) {
        return getTransactionLiveData((SpendingTransactionsDataSource) obj);
    }
}
