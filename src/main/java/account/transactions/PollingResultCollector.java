/*
 * Completes an append whose response asked for polling. Each successful or partially successful
 * result goes back through the paging source's response handling with the original callback, and
 * any other status just clears the bottom progress state. In every case the polling flag is
 * cleared afterwards, so appends are accepted again.
 */
package account.transactions;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.repository.core.Status;

import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import status.Resource;

import kotlinx.coroutines.flow.FlowCollector;

final class PollingResultCollector implements FlowCollector {
    final TransactionPagingSource this$0;
    final PageKeyedDataSource.LoadCallback $callback;

    PollingResultCollector(TransactionPagingSource transactionPagingSource, PageKeyedDataSource.LoadCallback callback) {
        this.this$0 = transactionPagingSource;
        this.$callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return handleResult((Resource) value, continuation);
    }

    public final Object handleResult(Resource resource, Continuation continuation) {
        TransactionPagingSource transactionPagingSource = this.this$0;
        Status status = resource.getStatus();
        switch (status) {
            case SUCCESS:
            case PARTIAL_SUCCESS:
                TransactionPagingSource.forwardHandleResponse(this.this$0, (BaseResponse) resource.getData(), this.$callback);
                break;
            default:
                // Failures are not surfaced as errors here; the bottom state is set to success.
                TransactionPagingSource.getBottomNetworkState(this.this$0).postValue(Resource.Companion.success(null));
                break;
        }
        TransactionPagingSource.setPolling(transactionPagingSource, false);
        return Unit.INSTANCE;
    }
}
