/*
 * Selector for Transformations.switchMap in the transaction listing: given the current transaction
 * data source, it returns that source's network-state LiveData, so observers follow whichever
 * source the factory last published.
 */
package app.mobilebank.subscriptions;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import spending.transactions.SpendingTransactionsDataSource;

final class TransactionLiveDataMapper extends Lambda implements Function1 {
    public static final TransactionLiveDataMapper INSTANCE = new TransactionLiveDataMapper();

    TransactionLiveDataMapper() {
        super(1);
    }

    public final LiveData invoke(SpendingTransactionsDataSource spendingTransactionDataSource) {
        return spendingTransactionDataSource.getNetworkState();
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((SpendingTransactionsDataSource) obj);
    }
}
