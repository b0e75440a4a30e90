/*
 * Handles the results of top-of-list polling, which reloads the first page from a polling URL. A
 * success schedules another poll when the response still carries a polling URL for page 1.
 * Otherwise it replaces the cached first page with the fresh items and resets the key stack to the
 * requested polling URL. An error is shown in the top network state. Both outcomes clear the
 * source's polling flag, which the polling coroutine set before its wait.
 */
package account.transactions;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.Pagination;
import no.mivarex.common.data.entity.response.PollingInfo;
import no.mivarex.common.data.repository.core.Status;

import status.Resource;

import kotlinx.coroutines.flow.FlowCollector;

final class PollingLoadCollector implements FlowCollector {
    final TransactionPagingSource this$0;
    /**
     * The polling info that produced this request; its URL becomes the base key when the first
     * page is replaced.
     */
    final PollingInfo $pollingInfo;

    PollingLoadCollector(TransactionPagingSource transactionPagingSource, PollingInfo pollingInfo) {
        this.this$0 = transactionPagingSource;
        this.$pollingInfo = pollingInfo;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return handlePollingResult((Resource) value, continuation);
    }

    public final Object handlePollingResult(Resource resource, Continuation continuation) {
        Status status = resource.getStatus();
        switch (status) {
            case SUCCESS:
            case PARTIAL_SUCCESS: {
                // Cleared before any further poll is scheduled; a new poll sets it again when its
                // coroutine starts.
                TransactionPagingSource.setPolling(this.this$0, false);
                BaseResponse pollResponse = (BaseResponse) resource.getData();
                PollingInfo pollingInfo;
                if (pollResponse != null) {
                    pollingInfo = pollResponse.getPollingInfo();
                } else {
                    pollingInfo = null;
                }
                // Keep polling while the server still points at the first page.
                if (pollingInfo != null && !TransactionPagingSource.forwardIsPollingFinished(this.this$0, pollingInfo.getUrl())) {
                    TransactionPagingSource.forwardStartPolling(this.this$0, pollingInfo);
                    break;
                }
                BaseResponse pageResponse = (BaseResponse) resource.getData();
                List list;
                if (pageResponse != null) {
                    list = (List) pageResponse.getData();
                } else {
                    list = null;
                }
                BaseResponse keyResponse = (BaseResponse) resource.getData();
                Pagination pagination;
                String newNextKey;
                // The new next key comes from the pagination's next link; if that is missing, the
                // finished response's polling URL is used instead, and the key stays null only
                // when neither exists.
                if (keyResponse == null || (pagination = keyResponse.getPagination()) == null || (newNextKey = pagination.getNext()) == null) {
                    BaseResponse fallbackResponse = (BaseResponse) resource.getData();
                    if (fallbackResponse != null) {
                        PollingInfo fallbackPolling = fallbackResponse.getPollingInfo();
                        if (fallbackPolling != null) {
                            newNextKey = fallbackPolling.getUrl();
                        } else {
                            newNextKey = null;
                        }
                    } else {
                        newNextKey = null;
                    }
                }
                if (list != null) {
                    TransactionPagingSource source = this.this$0;
                    PollingInfo requestedPollingInfo = this.$pollingInfo;
                    // The stack is reset to the single polling URL so that replaceFirstPage, which
                    // reads the top key, can recognise the first page: it replaces only when that
                    // key's query has page=1 and isPolling=true, and then pushes newNextKey above
                    // it.
                    TransactionPagingSource.getNextKey(source).clear();
                    TransactionPagingSource.getNextKey(source).add(0, requestedPollingInfo.getUrl());
                    TransactionPagingSource.forwardReplaceFirstPage(source, CollectionsKt.toMutableList((Collection) list), newNextKey);
                    TransactionPagingSource.getTopNetworkState(source).postValue(Resource.Companion.success(null));
                }
                break;
            }
            case ERROR:
                TransactionPagingSource.getTopNetworkState(this.this$0).postValue(Resource.Companion.error$default(Resource.Companion, resource.getMessage(), null, 2, null));
                TransactionPagingSource.setPolling(this.this$0, false);
                break;
            // LOADING needs no handling here because the polling coroutine already posted the top
            // loading state.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
