/*
 * Maps each network status of an appended page request onto the paging source. Loading shows the
 * bottom progress state, and a successful or partially successful response is handed to the
 * source's response handling together with the append callback. Any other status posts a bottom
 * error carrying the resource message.
 */
package account.transactions;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.repository.core.Status;

import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import status.Resource;

import kotlinx.coroutines.flow.FlowCollector;

final class InitialLoadCollector implements FlowCollector {
    final TransactionPagingSource this$0;
    final PageKeyedDataSource.LoadCallback $callback;

    InitialLoadCollector(TransactionPagingSource transactionPagingSource, PageKeyedDataSource.LoadCallback callback) {
        this.this$0 = transactionPagingSource;
        this.$callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return handleStatus((Resource) value, continuation);
    }

    public final Object handleStatus(Resource resource, Continuation continuation) {
        Status status = resource.getStatus();
        switch (status) {
            case LOADING:
                TransactionPagingSource.getBottomNetworkState(this.this$0).postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
                break;
            case SUCCESS:
            case PARTIAL_SUCCESS:
                // The callback travels along so that handleResponse, or a polling retry it
                // schedules, can complete this append later.
                TransactionPagingSource.forwardHandleResponse(this.this$0, (BaseResponse) resource.getData(), this.$callback);
                break;
            // Besides ERROR, this branch catches every status other than LOADING, SUCCESS and
            // PARTIAL_SUCCESS, so an unexpected status is shown as an error too.
            default:
                TransactionPagingSource.getBottomNetworkState(this.this$0).postValue(Resource.Companion.error$default(Resource.Companion, resource.getMessage(), null, 2, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
