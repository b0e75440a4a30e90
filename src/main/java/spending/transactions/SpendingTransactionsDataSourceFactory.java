/*
 * Builds SpendingTransactionsDataSource instances for the Paging library from a fixed set of
 * inputs kept since construction. Each create call makes a new data source with the same API
 * provider, request, mapper, scope and dispatcher, and posts that source into
 * networkStateLiveData. Observers therefore receive the current source and read its own network
 * state from it.
 */
package spending.transactions;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import api.ApiProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest;

import strings.StringLookup;

/**
 * Responsible for creating new DataSource
 */
public final class SpendingTransactionsDataSourceFactory extends DataSource.Factory {

    /**
     * All inputs must be non-null and are stored as given. The LiveData holds no value until the
     * first create.
     */
    public  SpendingTransactionsDataSourceFactory( ApiProvider repository, SpendingTransactionDataRequest transactionDataRequest, Function1 onMapTransactionData, CoroutineScope transactionScope, CoroutineDispatcher dispatcherIo ) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.lookup(7684));
        Intrinsics.checkNotNullParameter(transactionDataRequest, "transactionDataRequest");
        Intrinsics.checkNotNullParameter(onMapTransactionData, "onMapTransactionData");
        Intrinsics.checkNotNullParameter(transactionScope, "transactionScope");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.apiProvider = repository;
        this.request = transactionDataRequest;
        this.onMapTransactionData = onMapTransactionData;
        this.transactionScope = transactionScope;
        this.dispatcherIo = dispatcherIo;
        this.networkStateLiveData = new MutableLiveData();
    }

    /**
     * Creates a new SpendingTransactionsDataSource object.
     */
    @Override
    public DataSource create() {
        SpendingTransactionsDataSource remoteDataSource = new SpendingTransactionsDataSource( this.apiProvider, this.request, this.onMapTransactionData, this.transactionScope, this.dispatcherIo );
        // postValue delivers on the main thread, so observers may see the new source only after
        // create has returned.
        this.networkStateLiveData.postValue(remoteDataSource);
        return remoteDataSource;
    }

    /**
     * Holds data source objects, not NetworkStatusModel values; read the state through the posted
     * source's getNetworkState.
     */
    public final MutableLiveData getNetworkStateLiveData() {
        return this.networkStateLiveData;
    }


    private final ApiProvider apiProvider;
    private final SpendingTransactionDataRequest request;
    private final Function1 onMapTransactionData;
    private final CoroutineScope transactionScope;
    private final CoroutineDispatcher dispatcherIo;
    private final MutableLiveData networkStateLiveData;
}
