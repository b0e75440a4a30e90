/*
 * Loads pages of spending transactions for a PageKeyedDataSource from AccountsApi and reports
 * progress through a LiveData of NetworkStatusModel values. loadInitial builds the first query
 * from the request's filter fields. loadAfter passes the next-page key from the previous
 * response's pagination straight to the API. Each load is a hand-built suspend lambda launched in
 * transactionScope on dispatcherIo, so the load methods return at once and results arrive later
 * through the paging callback. Failed HTTP responses and thrown exceptions post a failed state,
 * while cancellation is rethrown.
 */
package spending.transactions;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import api.ApiProvider;

import app.accounts2.AccountsApi;
import app.card.epoxy.NetworkStatusModel;
import app.remote.response.RemoteResponseMapper;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.Pagination;
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;

import retrofit2.Response;

import strings.StringLookup;

/**
 * Responsible for fetching data from api such as load initial, load before, load after
 */
public final class SpendingTransactionsDataSource
        extends PageKeyedDataSource
{
    /**
     * All five arguments must be non-null. Each data source makes its own networkState LiveData,
     * so observers must follow the current instance to see its progress.
     */
    public SpendingTransactionsDataSource( ApiProvider repository, SpendingTransactionDataRequest transactionDataRequest, Function1 onMapTransactionData, CoroutineScope transactionScope, CoroutineDispatcher dispatcherIo )
    {
        Intrinsics.checkNotNullParameter( repository, StringLookup.lookup( 7676));
        Intrinsics.checkNotNullParameter( transactionDataRequest, "transactionDataRequest" );
        Intrinsics.checkNotNullParameter( onMapTransactionData, "onMapTransactionData" );
        Intrinsics.checkNotNullParameter( transactionScope, "transactionScope" );
        Intrinsics.checkNotNullParameter( dispatcherIo, "dispatcherIo" );
        this.apiProvider = repository;
        this.request = transactionDataRequest;
        this.onMapTransactionData = onMapTransactionData;
        this.transactionScope = transactionScope;
        this.dispatcherIo = dispatcherIo;
        this.networkState = new MutableLiveData();
    }

    /**
     * Data loader for the first page.
     */
    @Override
    public void loadInitial( PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback )
    {
        Intrinsics.checkNotNullParameter( params, "params" );
        Intrinsics.checkNotNullParameter( callback, "callback" );
        // State machine for the initial load: label 0 is the first entry and label 1 is the
        // re-entry after the API call suspended. The stored fields carry the source and callback
        // across that suspension, because locals do not survive the return.
        final class LoadInitialCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
        {
            Object storedRequest;
            Object storedSource;
            Object storedCallback;
            int label;

            LoadInitialCoroutine( Continuation completion )
            {
                super( 2, completion );
            }

            @Override
            public Object invoke( Object scope, Object completion )
            {
                return invoke( (CoroutineScope) scope, (Continuation) completion );
            }

            @Override
            public final Continuation create( Object value, Continuation completion )
            {
                return new LoadInitialCoroutine( completion );
            }

            @Override
            public final Object invokeSuspend( Object result )
            {
                // Marker returned by a suspending call that has not finished. Returning it gives
                // control back until the call resumes this coroutine.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int currentLabel = this.label;
                SpendingTransactionsDataSource source;
                PageKeyedDataSource.LoadInitialCallback loadCallback;
                Object response;
                if ( currentLabel != 0 ) {
                    // Only labels 0 and 1 are ever set, so any other value means the coroutine was
                    // resumed in a state it never entered.
                    if ( currentLabel != 1 ) {
                        throw new IllegalStateException( StringLookup.lookup( 10053 ) );
                    }
                    // Resumed after suspension, so restore what was saved before the call; the
                    // locals from the first entry are gone.
                    loadCallback = (PageKeyedDataSource.LoadInitialCallback) this.storedCallback;
                    source = (SpendingTransactionsDataSource) this.storedSource;
                    try {
                        // The resume result holds either the Response or the exception the API
                        // call failed with. throwOnFailure rethrows the exception so it reaches
                        // onLoadError.
                        ResultKt.throwOnFailure( result );
                    } catch ( Exception e ) {
                        return source.onLoadError( "Error transactions loadInitial", e );
                    }
                    response = result;
                } else {
                    // On first entry invoke passes Unit, which throwOnFailure lets through.
                    ResultKt.throwOnFailure( result );
                    // Running is posted before the request. postValue is used because this runs on
                    // dispatcherIo, and LiveData delivers the value on the main thread.
                    SpendingTransactionsDataSource.this.getNetworkState().postValue( NetworkStatusModel.Companion.running() );
                    SpendingTransactionDataRequest request = SpendingTransactionsDataSource.this.getRequest();
                    source = SpendingTransactionsDataSource.this;
                    loadCallback = callback;
                    AccountsApi api = (AccountsApi) source.getRepository().getApiUncached( AccountsApi.class );
                    String mainCategoryCode = request.getMainCategoryCode();
                    String metaCategoryCode = request.getMetaCategoryCode();
                    String transactionType = request.getTransactionType();
                    String toDate = request.getToDate();
                    String fromDate = request.getFromDate();
                    int pageSize = request.getPageSize();
                    String subCategoryCode = request.getSubCategoryCode();
                    String merchantName = request.getMerchantName();
                    String page = request.getPage();
                    // Precondition: page is null or a decimal integer. For example, "3" becomes 3
                    // and null stays null; any other text throws NumberFormatException here,
                    // outside the try below.
                    Integer pageNumber = page != null ? Boxing.boxInt( Integer.parseInt( page ) ) : null;
                    String screenType = request.getScreenType();
                    // State is saved and label set to 1 before the call. If the call suspends,
                    // this method is re-entered through the label 1 branch and needs these values
                    // there.
                    this.storedRequest = request;
                    this.storedSource = source;
                    this.storedCallback = loadCallback;
                    this.label = 1;
                    // The tenth argument, subscriptionId, keeps its default of null.
                    try {
                        // Arguments follow the API method's parameter order, not the order the
                        // values were read above. Most are Strings, so a swap would still compile.
                        response = api.getSpendingTransactionData( mainCategoryCode, metaCategoryCode, merchantName, fromDate, toDate, pageSize, transactionType, subCategoryCode, pageNumber, null, screenType, this );
                    } catch ( Exception e ) {
                        return source.onLoadError( "Error transactions loadInitial", e );
                    }
                    // The call suspended, so return the marker now; the response arrives later as
                    // the result of the label 1 entry.
                    if ( response == suspended ) {
                        return suspended;
                    }
                }
                source.onLoadInitialResult( (Response) response, loadCallback );
                return Unit.INSTANCE;
            }

            public final Object invoke( CoroutineScope scope, Continuation completion )
            {
                // Creates a fresh instance bound to the given continuation and starts it with Unit
                // as the first result.
                return ( (LoadInitialCoroutine) this.create( scope, completion ) ).invokeSuspend( Unit.INSTANCE );
            }
        }
        // The instance given to launch has no completion and serves as a template; launch invokes
        // it, which creates the running copy. loadInitial returns before the request completes.
        BuildersKt.launch( this.transactionScope, this.dispatcherIo, CoroutineStart.DEFAULT, new LoadInitialCoroutine( null ) );
    }

    /**
     * Data loader for load more.
     */
    @Override
    public void loadAfter( PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback )
    {
        Intrinsics.checkNotNullParameter( params, "params" );
        Intrinsics.checkNotNullParameter( callback, "callback" );
        // Same state machine as the initial load, but only label is saved, because params and
        // callback are captured from loadAfter and read again after resuming.
        final class LoadAfterCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
        {
            int label;

            LoadAfterCoroutine( Continuation completion )
            {
                super( 2, completion );
            }

            @Override
            public Object invoke( Object scope, Object completion )
            {
                return invoke( (CoroutineScope) scope, (Continuation) completion );
            }

            @Override
            public final Continuation create( Object value, Continuation completion )
            {
                return new LoadAfterCoroutine( completion );
            }

            @Override
            public final Object invokeSuspend( Object result )
            {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int currentLabel = this.label;
                if ( currentLabel != 0 ) {
                    if ( currentLabel != 1 ) {
                        throw new IllegalStateException( StringLookup.lookup( 10056 ) );
                    }
                    try {
                        // Resumed after the API call: a failed result is rethrown here and
                        // reported as a loadAfter error.
                        ResultKt.throwOnFailure( result );
                    } catch ( Exception e ) {
                        return SpendingTransactionsDataSource.this.onLoadError( "Error transactions loadAfter", e );
                    }
                } else {
                    ResultKt.throwOnFailure( result );
                    SpendingTransactionsDataSource.this.getNetworkState().postValue( NetworkStatusModel.Companion.running() );
                    AccountsApi api = (AccountsApi) SpendingTransactionsDataSource.this.getRepository().getApiUncached( AccountsApi.class );
                    // The key is the next-page string that the previous load passed to its
                    // callback, taken from the response's pagination.
                    String key = (String) params.key;
                    this.label = 1;
                    try {
                        result = api.getSpendingTransactionsDynamic( key, this );
                    } catch ( Exception e ) {
                        return SpendingTransactionsDataSource.this.onLoadError( "Error transactions loadAfter", e );
                    }
                    // If the call suspended, the response comes back as result on re-entry with
                    // label 1 and falls through to the cast below.
                    if ( result == suspended ) {
                        return suspended;
                    }
                }
                Response response = (Response) result;
                SpendingTransactionsDataSource.this.onLoadAfterResult( response, callback );
                return Unit.INSTANCE;
            }

            public final Object invoke( CoroutineScope scope, Continuation completion )
            {
                return ( (LoadAfterCoroutine) this.create( scope, completion ) ).invokeSuspend( Unit.INSTANCE );
            }
        }
        BuildersKt.launch( this.transactionScope, this.dispatcherIo, CoroutineStart.DEFAULT, new LoadAfterCoroutine( null ) );
    }

    /**
     * Does nothing: loadInitial passes null as the previous page key, so the Paging library does
     * not ask for earlier pages.
     */
    @Override
    public void loadBefore( PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback )
    {
        Intrinsics.checkNotNullParameter( params, "params" );
        Intrinsics.checkNotNullParameter( callback, "callback" );
    }

    /**
     * Responsible for handle data loaded from api.
     */
    private final void onLoadInitialResult( Response response, PageKeyedDataSource.LoadInitialCallback callback )
    {
        // isSuccessful covers HTTP 2xx codes. The data list goes through toTransactionDtos and
        // then onMapTransactionData, and the callback and success state follow only when that list
        // is non-null.
        if ( response.isSuccessful() ) {
            BaseResponse body = (BaseResponse) response.body();
            List items = body != null ? (List) body.getData() : null;
            List transactions = items != null ? SpendingTransactionDtoMapperKt.toTransactionDtos( items ) : null;
            if ( transactions != null ) {
                List transactionDto = (List) this.onMapTransactionData.invoke( transactions );
                BaseResponse pagedBody = (BaseResponse) response.body();
                Pagination pagination = pagedBody != null ? pagedBody.getPagination() : null;
                // A missing pagination or next link gives a null next key, which tells the Paging
                // library there are no further pages.
                String nextPageKey = pagination != null ? pagination.getNext() : null;

                callback.onResult(transactionDto, null, nextPageKey);
                this.networkState.postValue( NetworkStatusModel.Companion.success() );
            }
        } else {
            // RemoteResponseMapper turns an error response into a throwable, and only its
            // localized message reaches the failed state.
            this.showError( "Error transactions loadInitial", RemoteResponseMapper.instance.extractThrowable( response ).getLocalizedMessage() );
        }

    }

    /**
     * Responsible for handle data loaded from api.
     */
    private final void onLoadAfterResult( Response response, PageKeyedDataSource.LoadCallback callback )
    {
        // Same flow as onLoadInitialResult, but LoadCallback.onResult takes only the adjacent key,
        // here the next one; null ends loading after this page.
        if ( response.isSuccessful() ) {
            BaseResponse body = (BaseResponse) response.body();
            List items = body != null ? (List) body.getData() : null;
            List transactions = items != null ? SpendingTransactionDtoMapperKt.toTransactionDtos( items ) : null;
            if ( transactions != null ) {
                List transactionDto = (List) this.onMapTransactionData.invoke( transactions );
                BaseResponse pagedBody = (BaseResponse) response.body();
                String nextPageKey = null;
                if ( pagedBody != null ) {
                    Pagination pagination = pagedBody.getPagination();
                    if ( pagination != null ) {
                        nextPageKey = pagination.getNext();
                    }
                }

                callback.onResult(transactionDto, nextPageKey);
                this.networkState.postValue( NetworkStatusModel.Companion.success() );
            }
        } else {
            this.showError( "Error transactions loadAfter", RemoteResponseMapper.instance.extractThrowable( response ).getLocalizedMessage() );
        }

    }

    /**
     * CancellationException is rethrown so a cancelled scope stops the coroutine instead of
     * showing an error; any other exception becomes a failed state. Unit is returned so the
     * coroutine body can return this value as its own result.
     */
    private final Object onLoadError( String header, Exception e )
    {
        if ( e instanceof CancellationException ) {
            throw (CancellationException) e;
        }
        this.showError( header, e.getLocalizedMessage() );
        return Unit.INSTANCE;
    }

    private final ApiProvider getRepository() {
        return this.apiProvider;
    }

    private final SpendingTransactionDataRequest getRequest() {
        return this.request;
    }

    /**
     * Public so observers that get this source through the factory's LiveData can follow its
     * running, success and failed states.
     */
    public final MutableLiveData getNetworkState() {
        return this.networkState;
    }

    /**
     * Publishes a failure network state built from the header and message.
     */
    private final void showError( String header, String message )
    {
        MutableLiveData state = this.networkState;
        // Example: header "Error transactions loadAfter" with message "timeout" posts
        // failed("Error transactions loadAfter exception= timeout"). A null message appears as
        // "null".
        state.postValue( NetworkStatusModel.Companion.failed( header + " exception= " + message) );
    }

    private final ApiProvider apiProvider;
    private final SpendingTransactionDataRequest request;
    /**
     * Receives the list from toTransactionDtos and must return a List, because its result is cast
     * before going to the paging callback.
     */
    private final Function1 onMapTransactionData;
    private final CoroutineScope transactionScope;
    private final CoroutineDispatcher dispatcherIo;
    private final MutableLiveData networkState;
}
