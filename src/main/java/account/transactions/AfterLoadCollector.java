/*
 * Receives each network status emitted for the first page of transactions and turns it into paging
 * output. Loading and error states go to the bottom network state. A successful page is appended
 * to the shared item cache, its next key is pushed onto the key stack, and the items are grouped
 * into month sections, optionally given a promotion item and delivered to the initial-load
 * callback. A polling hint in a successful response starts top polling through the paging source
 * before the page itself is handled.
 */
package account.transactions;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.Pagination;
import no.mivarex.common.data.entity.response.PollingInfo;
import no.mivarex.common.data.repository.core.Status;

import app.card.epoxy.FeatureCard;

import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.coroutines.Continuation;

import status.Resource;

import kotlinx.coroutines.flow.FlowCollector;

final class AfterLoadCollector implements FlowCollector {
    final TransactionPagingSource this$0;
    final PageKeyedDataSource.LoadInitialCallback $callback;

    AfterLoadCollector(TransactionPagingSource transactionPagingSource, PageKeyedDataSource.LoadInitialCallback callback) {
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
            case PARTIAL_SUCCESS: {
                BaseResponse baseResponse = (BaseResponse) resource.getData();
                // Polling is scheduled first and independently, so one response can both start
                // polling and deliver its own items.
                if (baseResponse != null) {
                    PollingInfo pollingInfo = baseResponse.getPollingInfo();
                    if (pollingInfo != null) {
                        TransactionPagingSource.forwardStartPolling(this.this$0, pollingInfo);
                    }
                }
                BaseResponse pageResponse = (BaseResponse) resource.getData();
                List list;
                if (pageResponse != null) {
                    list = (List) pageResponse.getData();
                } else {
                    list = null;
                }
                // An empty or missing list only clears the bottom state; the initial callback is
                // not invoked in this case.
                if (list == null || list.isEmpty()) {
                    TransactionPagingSource.getBottomNetworkState(this.this$0).postValue(Resource.Companion.success(null));
                    break;
                }
                TransactionPagingSource.getDataList(this.this$0).addAll(list);
                List nextKeys = TransactionPagingSource.getNextKey(this.this$0);
                BaseResponse keyResponse = (BaseResponse) resource.getData();
                Pagination pagination;
                String newNextKey;
                if (keyResponse != null && (pagination = keyResponse.getPagination()) != null) {
                    newNextKey = pagination.getNext();
                } else {
                    newNextKey = null;
                }
                // The key list is used as a stack with the newest key at index 0, and a null key
                // is pushed as well, so the firstOrNull read below returns exactly this value.
                nextKeys.add(0, newNextKey);
                // Grouping runs after the items are cached and updates the source's last-seen
                // month, so later pages can skip a repeated month header.
                List groupedList = TransactionPagingSource.forwardGroupByMonth(this.this$0, list);
                FeatureCard filter = this.this$0.getFilter();
                if (filter != null) {
                    List withPromotion = PromoItemInserterKt.insertPromotion(groupedList, filter);
                    if (withPromotion != null) {
                        groupedList = withPromotion;
                    }
                }
                // No previous key is passed because pages are only appended after this one.
                this.$callback.onResult(groupedList, null, CollectionsKt.firstOrNull(TransactionPagingSource.getNextKey(this.this$0)));
                TransactionPagingSource.getBottomNetworkState(this.this$0).postValue(Resource.Companion.success(null));
                break;
            }
            case ERROR:
                TransactionPagingSource.getBottomNetworkState(this.this$0).postValue(Resource.Companion.error$default(Resource.Companion, resource.getMessage(), null, 2, null));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
