/*
 * Suspending request step for one page of invoices, used by the repository's getInvoices. When
 * run, it may first clear a cache through the repository. It then asks the API for the page with
 * the captured page, pageSize and excludeOwn values and returns whatever the API gives back. label
 * drives the resume state machine: 0 issues the call, and 1 returns the value handed in on resume.
 */
package app.einvoice2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class InvoicePageFetcher extends SuspendLambda implements Function1<Object, Object> {
    int label;
    final boolean refresh;
    final InvoiceRepositoryImpl repository;
    final int page;
    final int pageSize;
    final Boolean excludeOwn;

    InvoicePageFetcher(boolean refresh, InvoiceRepositoryImpl repository, int page, int pageSize, Boolean excludeOwn, Continuation continuation){
        super(1, continuation);
        this.refresh = refresh;
        this.repository = repository;
        this.page = page;
        this.pageSize = pageSize;
        this.excludeOwn = excludeOwn;
    }

    public final Continuation create(Continuation<?> continuation) {
        return new InvoicePageFetcher(this.refresh, this.repository, this.page, this.pageSize, this.excludeOwn, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // A fresh copy per call lets the same fetcher be run more than once, each time starting
        // from label 0.
        return ((InvoicePageFetcher) create((Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object object_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(StringLookup.get(348));
            }
        } else {
            ResultKt.throwOnFailure(result);
            // The clearing runs synchronously before the request, so it takes effect even if the
            // API call later fails.
            if (this.refresh) {
                this.repository.refreshCache();
            }
            EInvoiceApi api = InvoiceRepositoryImpl.getApi(repository);
            int page = this.page;
            int pageSize = this.pageSize;
            Boolean excludeOwn = this.excludeOwn;
            // label must be 1 before the call: if the API suspends, the resume re-enters with the
            // response as result and returns it without a second request.
            this.label = 1;
            result = api.getInvoicePage(page, pageSize, excludeOwn, this);
            if (result == object_suspended) {
                return object_suspended;
            }
        }
        return result;
    }
}
