/*
 * Implements EInvoiceApi on top of BalanceAndInvoiceApi. postEInvoice builds a suspend lambda that
 * forwards the request to that API. It passes the lambda, together with PostEInvoiceFunction as a
 * reference to the same API method, to RemoteResponseMapper.getResponse2. getResponse2's
 * suspending result becomes the result of postEInvoice.
 */
package app.einvoice3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

import app.accounts2.BalanceAndInvoiceApi;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class EInvoiceRepository implements EInvoiceApi {
    /**
     * The only state, used by every call.
     */
    private final BalanceAndInvoiceApi api;

    public EInvoiceRepository(BalanceAndInvoiceApi balanceAndInvoiceApi) {
        Intrinsics.checkNotNullParameter(balanceAndInvoiceApi, StringLookup.get(8980));
        this.api = balanceAndInvoiceApi;
    }

    @Override
    public Object postEInvoice(final InvoicePaymentRequest invoicePaymentRequest, Continuation continuation) {
        // Suspend lambda that sends the request through the API
        final class PostEInvoiceLambda extends SuspendLambda implements Function1<Object, Object> {
            /**
             * 0 before forwarding the request, 1 after the API call resumes.
             */
            int label;

            PostEInvoiceLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Continuation create(Continuation completion) {
                // A new instance per run keeps label and continuation separate between calls.
                return new PostEInvoiceLambda(completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            public final Object invoke(Continuation completion) {
                return ((PostEInvoiceLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    BalanceAndInvoiceApi balanceAndInvoiceApi = EInvoiceRepository.this.api;
                    InvoicePaymentRequest request = invoicePaymentRequest;
                    // Set first so that a suspended call resumes in the label-1 branch rather than
                    // posting again.
                    this.label = 1;
                    Object eInvoice = balanceAndInvoiceApi.postEInvoice(request, this);
                    return eInvoice == coroutineSuspended ? coroutineSuspended : eInvoice;
                }
                if (i != 1) {
                    // Reached only if label holds a value other than 0 or 1.
                    throw new IllegalStateException(StringLookup.get(9315));
                }
                // After resuming, a failed API call is rethrown and a successful result is
                // returned as is.
                ResultKt.throwOnFailure(obj);
                return obj;
            }
        }
        // The caller's continuation goes to getResponse2, so postEInvoice suspends or returns
        // exactly as getResponse2 does.
        return RemoteResponseMapper.instance.getResponse2(PostEInvoiceFunction.INSTANCE, new PostEInvoiceLambda(null), continuation);
    }
}
