/*
 * Turns an invoice payment post into a Flow. postPaymentRequest wraps one call to the injected
 * EInvoiceApi in a suspend lambda and hands that lambda to RemoteResponseMapper.remoteFlow, which
 * builds the returned Flow. The method itself only builds the lambda and never calls the API
 * directly.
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

import kotlinx.coroutines.flow.Flow;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

/**
 * Wraps an EInvoiceApi as a Flow through RemoteResponseMapper.remoteFlow. It depends only on the
 * EInvoiceApi interface.
 */
public final class EInvoiceFlowRepository implements InvoicePaymentFlowApi {
    /**
     * Shared by every flow this instance creates; it is the class's only state.
     */
    private final EInvoiceApi api;

    public EInvoiceFlowRepository(EInvoiceApi eInvoiceApi) {
        Intrinsics.checkNotNullParameter(eInvoiceApi, StringLookup.get(9041));
        this.api = eInvoiceApi;
    }

    @Override
    public Flow postPaymentRequest(final InvoicePaymentRequest invoicePaymentRequest) {
        Intrinsics.checkNotNullParameter(invoicePaymentRequest, "invoicePaymentRequest");
        // Suspend lambda that posts the request through the e-invoice API
        final class PostPaymentRequestLambda extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Coroutine step: 0 before the API call, 1 after it resumes. Any other value is
             * rejected in invokeSuspend.
             */
            int label;

            PostPaymentRequestLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public final Continuation create(Continuation completion) {
                return new PostPaymentRequestLambda(completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            public final Object invoke(Continuation completion) {
                // Starts the body with Unit as the initial result, which the label-0 check lets
                // through.
                return ((PostPaymentRequestLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    EInvoiceApi eInvoiceApi = EInvoiceFlowRepository.this.api;
                    InvoicePaymentRequest request = invoicePaymentRequest;
                    // Set before the call so that, if postEInvoice suspends, the resumed
                    // invokeSuspend takes the label-1 branch with the API result in obj.
                    this.label = 1;
                    Object objPostEInvoice = eInvoiceApi.postEInvoice(request, this);
                    // COROUTINE_SUSPENDED tells the caller to wait; any other value is the
                    // finished result, passed straight back.
                    return objPostEInvoice == coroutineSuspended ? coroutineSuspended : objPostEInvoice;
                }
                if (i != 1) {
                    throw new IllegalStateException(StringLookup.get(1170));
                }
                // On resume obj holds the API result or a failure; a failure is rethrown here.
                ResultKt.throwOnFailure(obj);
                return obj;
            }
        }
        // The null completion is fine here because invoke always makes a new instance through
        // create with the real completion.
        return RemoteResponseMapper.instance.remoteFlow(true, null, new PostPaymentRequestLambda(null), null, null);
    }
}
