package spending;

import androidx.lifecycle.LiveData;

import spending.transactions.SpendingTransactionsDataSource;

import ve.l_2;

import we.u_2;

/**
 * Used with switchMap to move from a data source to its network state. It holds no state, so one
 * instance is shared.
 */
final class TransactionListingMapper extends u_2 implements l_2 {
    public static final TransactionListingMapper INSTANCE = new TransactionListingMapper();

    TransactionListingMapper() {
        super(1);
    }

    /**
     * There is no null handling here: a null source throws NullPointerException.
     */
    public final LiveData getTransactionLiveData(SpendingTransactionsDataSource spendingTransactionsDataSource) {
        return spendingTransactionsDataSource.getNetworkState();
    }

    @Override
    public Object b0(Object obj) {
        return getTransactionLiveData((SpendingTransactionsDataSource) obj);
    }
}
