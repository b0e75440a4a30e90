/*
 * Implements the e-invoice repository by pairing the remote API with the cache service. Each
 * remote operation wraps its API call in a suspending lambda and passes it to
 * RemoteResponseMapper.remoteFlow. It may also pass a response mapper and a callback that receives
 * the response. The callbacks update the cache after deletes, payments and page loads. getInvoices
 * also supplies a cache reader and a flag, while getInvoice skips the network and emits an invoice
 * read from the cache.
 */
package app.einvoice2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.InvoicePaymentRequest;
import no.mivarex.minbank.models.aws.InvoiceResponse;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.InvoiceDtoMapperKt;
import no.mivarex.minbank.models.dto.InvoicesPageCache;
import app.remote.response.RemoteResponseMapper;
import kotlin.ResultKt;
import kotlin.Unit;
import strings.StringLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class InvoiceRepositoryImpl implements InvoiceRepository {
    private final EInvoiceApi api;
    private final CacheService cacheService;

    public InvoiceRepositoryImpl(EInvoiceApi eInvoiceApi, CacheService cacheService)
    {
        this.api = eInvoiceApi;
        this.cacheService = cacheService;
    }

    // Accessors for the fetcher classes that live outside this class.
    public static final CacheService getCacheService(InvoiceRepositoryImpl repository)
    {
        return repository.cacheService;
    }

    public static final EInvoiceApi getApi(InvoiceRepositoryImpl repository)
    {
        return repository.api;
    }

    @Override
    public Flow getEInvoiceUrlFlow(String eInvoiceId, String customerId)
    {
        // Captures eInvoiceId and customerId from the enclosing call, and reaches the repository
        // through InvoiceRepositoryImpl.this. Label 0 issues the request, and label 1 returns the
        // value the coroutine was resumed with.
        final class EInvoiceUrlFetcher extends SuspendLambda implements Function1<Object, Object> {
            int label;

            EInvoiceUrlFetcher(Continuation continuation)
            {
                super(1, continuation);
            }

            public final Continuation create(Continuation<?> continuation)
            {
                return new EInvoiceUrlFetcher(continuation);
            }

            @Override
            public final Object invoke(Object continuation)
            {
                return ((EInvoiceUrlFetcher) create((Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result)
            {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result);
                    } else {
                        throw new IllegalStateException(StringLookup.get(311));
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    EInvoiceApi api = getApi(InvoiceRepositoryImpl.this);
                    this.label = 1;
                    result = api.getEInvoiceUrl(eInvoiceId, customerId, this);
                    if (result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return result;
            }
        }
        // The mask 19 sets bits 0, 1 and 4 of Kotlin's default-argument mask. The first, second
        // and fifth remoteFlow parameters, the flag, the cache reader and the callback, therefore
        // take their defaults, and the false and nulls passed for them are ignored. Only the
        // fetcher and InvoiceUrlMapper are used.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new EInvoiceUrlFetcher(null), InvoiceUrlMapper.INSTANCE, null, 19, null);
    }

    @Override
    public Flow getInvoice(String eInvoiceId, String customerId) {
        // The cache is read once, when getInvoice is called, not when the flow is collected, so
        // every collection of the returned flow emits that same dto.
        return FlowKt.flow(new EmitInvoiceFlow(this.cacheService.getInvoice(eInvoiceId, customerId), null));
    }

    @Override
    public Flow deleteEInvoice(String eInvoiceId, String customerId)
    {
        // Follows the same two-state pattern as the URL fetcher, calling deleteEInvoice with the
        // captured ids.
        final class DeleteEInvoiceAction extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteEInvoiceAction(Continuation continuation)
            {
                super(1, continuation);
            }

            public final Continuation create(Continuation<?> continuation)
            {
                return new DeleteEInvoiceAction(continuation);
            }

            @Override
            public final Object invoke(Object continuation)
            {
                return ((DeleteEInvoiceAction) create((Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result)
            {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result);
                    } else {
                        throw new IllegalStateException(StringLookup.get(387));
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    EInvoiceApi api = getApi(InvoiceRepositoryImpl.this);
                    this.label = 1;
                    result = api.deleteEInvoice(eInvoiceId, customerId, this);
                    if (result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return result;
            }
        }
        final class DeleteCallback extends Lambda implements Function1 {
            DeleteCallback()
            {
                super(1);
            }

            public void onDeleteResponse(BaseResponse baseResponse)
            {
                // The response argument is not inspected; the cache service receives a predicate
                // that matches invoices by both e-invoice id and customer id.
                getCacheService(InvoiceRepositoryImpl.this).saveCustomerEvent(new EInvoiceIdMatcher(eInvoiceId, customerId));
            }

            @Override
            public Object invoke(Object baseResponse)
            {
                onDeleteResponse((BaseResponse) baseResponse);
                return Unit.INSTANCE;
            }
        }
        DeleteEInvoiceAction deleteAction = new DeleteEInvoiceAction(null);
        DeleteCallback deleteCallback = new DeleteCallback();
        // The mask 11 sets bits 0, 1 and 3, so the flag, the cache reader and the response mapper
        // take their defaults, and only the action and the callback are used.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, deleteAction, (Function1) null, deleteCallback, 11, (Object) null);
    }

    @Override
    public Flow getInvoices(boolean refresh, int page, int pageSize, Boolean excludeOwn)
    {
        // Reads the cached page for the captured page number. It returns that page's list with its
        // pagination and polling info, or an empty list with null pagination and polling info when
        // the cache, its item map or that page is absent.
        final class InvoicePageFromCache extends Lambda implements Function0 {
            InvoicePageFromCache()
            {
                super(0);
            }

            @Override
            public final BaseResponse invoke()
            {
                InvoicesPageCache invoicesPageCache = getCacheService(InvoiceRepositoryImpl.this).getInvoicesPageCache();
                if (invoicesPageCache != null) {
                    Map items = invoicesPageCache.getItems();
                    if (items != null) {
                        // The lookup key is the page number alone; pageSize and excludeOwn are not
                        // consulted here.
                        BaseResponse cachedPage = (BaseResponse) items.get(page);
                        if (cachedPage != null) {
                            List list = (List) cachedPage.getData();
                            // toList builds a separate list, so changes to the returned data do
                            // not reach the cached page.
                            return new BaseResponse<>(list != null ? CollectionsKt.toList((Iterable) list) : null, cachedPage.getPagination(), cachedPage.getPollingInfo());
                        }
                    }
                }
                return new BaseResponse<>(CollectionsKt.emptyList(), null, null);
            }
        }
        // Converts each InvoiceResponse of a received page to an InvoiceDto. It then passes that
        // page, with the original pagination and polling info, to fetchInvoicesPage along with the
        // captured page, pageSize and excludeOwn. A null response is skipped, and null data
        // becomes an empty list.
        final class InvoicePageCallback extends Lambda implements Function1 {
            InvoicePageCallback()
            {
                super(1);
            }

            public final void addePageResponse(BaseResponse baseResponse)
            {
                if (baseResponse != null) {
                    List data = (List) baseResponse.getData();
                    List invoices;
                    if (data != null) {
                        Iterable<InvoiceResponse> iter = data;
                        // collectionSizeOrDefault presizes the list to the input's size, or to 10
                        // when the iterable's size is not known.
                        Collection arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iter, 10));
                        for (InvoiceResponse invoiceResponse : iter) {
                            arrayList.add(InvoiceDtoMapperKt.toInvoiceDto(invoiceResponse));
                        }
                        invoices = CollectionsKt.toMutableList(arrayList);
                        if (invoices == null)
                        {
                            invoices = new ArrayList<>();
                        }
                    } else {
                        invoices = new ArrayList<>();
                    }
                    BaseResponse pageResponse = new BaseResponse<>(invoices, baseResponse.getPagination(), baseResponse.getPollingInfo());
                    getCacheService(InvoiceRepositoryImpl.this).fetchInvoicesPage(page, pageSize, excludeOwn, pageResponse);
                }
            }

            @Override
            public Object invoke(Object baseResponse)
            {
                addePageResponse((BaseResponse) baseResponse);
                return Unit.INSTANCE;
            }
        }
        // The flag is true when the cache already holds a page for this page, pageSize and
        // excludeOwn, or when refresh is set; with refresh false and no cached page it is false.
        // The fetcher receives refresh as well and clears the cache before its own request.
        return RemoteResponseMapper.INSTANCE.remoteFlow(this.cacheService.hasInvoicesPage(page, pageSize, excludeOwn) || refresh, new InvoicePageFromCache(), new InvoicePageFetcher(refresh, this, page, pageSize, excludeOwn, null), InvoiceResponseMapper.INSTANCE, new InvoicePageCallback());
    }

    @Override
    public Flow payInvoice(InvoicePaymentRequest invoicePaymentRequest, String customerId) {
        // Captures the payment request and customer id and calls payInvoice with them, using the
        // same label 0/1 resume pattern.
        final class PayInvoiceAction extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PayInvoiceAction(Continuation continuation) {
                super(1, continuation);
            }

            public final Continuation create(Continuation<?> continuation) {
                return new PayInvoiceAction(continuation);
            }

            @Override
            public final Object invoke(Object continuation) {
                return ((PayInvoiceAction) create((Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result);
                    } else {
                        throw new IllegalStateException(StringLookup.get(458));
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                    EInvoiceApi api = getApi(InvoiceRepositoryImpl.this);
                    this.label = 1;
                    result = api.payInvoice(invoicePaymentRequest, customerId, this);
                    if (result == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return result;
            }
        }
        final class PaymentCallback extends Lambda implements Function1 {
            PaymentCallback() {
                super(1);
            }

            public void payPaymentResponse(BaseResponse baseResponse) {
                // The response is ignored; the cache service receives a predicate that matches
                // invoices whose invoice reference equals the request's and whose customer id
                // equals customerId.
                getCacheService(InvoiceRepositoryImpl.this).saveCustomerEvent(new PaymentInvoiceMatcher(invoicePaymentRequest, customerId));
            }

            @Override
            public Object invoke(Object baseResponse) {
                payPaymentResponse((BaseResponse) baseResponse);
                return Unit.INSTANCE;
            }
        }
        // The mask 11 again defaults the flag, the cache reader and the response mapper, so only
        // PayInvoiceAction and PaymentCallback take effect.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new PayInvoiceAction(null), null, new PaymentCallback(), 11, null);
    }

    /**
     * Called by InvoicePageFetcher before a refreshed page request; all of the clearing is
     * delegated to clearSpendingCache.
     */
    public void refreshCache() {
        this.cacheService.clearSpendingCache();
    }
}
