/*
 * Implements EInvoiceApi by wrapping each of four PaymentApi calls in a one-step coroutine lambda
 * and passing it, with a matching function-reference singleton, to
 * RemoteResponseMapper.getResponse2. On its first run each lambda obtains a PaymentApi from
 * ApiProvider.getApiUncached, sets its label to 1 and makes the call, returning either the outcome
 * or the suspension marker. When resumed with label 1 it rethrows a failure or returns the resumed
 * value. The four methods share only the injected service field, and each call builds fresh lambda
 * instances, so no state carries over between calls.
 */
package app.einvoice2;

import api.ApiProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import no.mivarex.minbank.models.aws.InvoicePaymentRequest;
import app.accounts2.PaymentApi;
import app.remote.response.RemoteResponseMapper;
import strings.StringLookup;

public final class EInvoiceRepository implements EInvoiceApi {

    /**
     * Read inside each lambda at run time, so the PaymentApi is looked up again on every run
     * rather than held by the repository.
     */
    private final ApiProvider service;

    public EInvoiceRepository(ApiProvider service) {
        // Rejects a null service at construction, so the lambdas can dereference it later without
        // checking.
        Intrinsics.checkNotNullParameter(service, StringLookup.lookup(6248));
        this.service = service;
    }

    /**
     * offset and limit are boxed; invoiceToday is passed as given, null included, and the first
     * two API arguments are fixed to false and null.
     */
    @Override
    public Object getInvoicePage(int offset, int limit, Boolean invoiceToday, Continuation continuation) {
        // Coroutine body that fetches one page of e-invoices
        final class GetEInvoicesCall extends SuspendLambda implements Function1<Object, Object> {
            /**
             * State of the one-step state machine: 0 means not started, 1 means waiting on
             * getEInvoices.
             */
            int label;

            GetEInvoicesCall(Continuation completion) {
                super(1, completion);
            }

            /**
             * Function1 bridge: casts the argument to Continuation, so any other type throws
             * ClassCastException.
             */
            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // The call's return value is compared to this marker by identity to detect
                // suspension.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // A nonzero label means this is a resumption; only 1 is valid.
                if (label != 0) {
                    if (label != 1) {
                        // Reached only if invokeSuspend runs with a label other than 0 or 1.
                        throw new IllegalStateException(StringLookup.lookup(10542));
                    }
                    // On resumption result holds the API outcome; a failure is rethrown here,
                    // otherwise it falls through and is returned.
                    ResultKt.throwOnFailure(result);
                } else {
                    // Even a fresh start checks result for a failure before doing any work.
                    ResultKt.throwOnFailure(result);
                    PaymentApi api = (PaymentApi) service.getApiUncached(PaymentApi.class);
                    Integer boxedOffset = Boxing.boxInt(offset);
                    Integer boxedLimit = Boxing.boxInt(limit);
                    Boolean today = invoiceToday;
                    // Set before the call so that a suspended call resumes into the label-1 branch
                    // instead of calling the API a second time.
                    this.label = 1;
                    // mask 3: the first two arguments take their declared defaults
                    result = api.getEInvoices(false, null, boxedOffset, boxedLimit, today, this);
                    // On suspension the marker goes back to the caller, and the outcome arrives
                    // later through resumption of this continuation.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            /**
             * Builds a new instance with label 0 bound to the given completion.
             */
            @Override
            public final Continuation create(Continuation completion) {
                return new GetEInvoicesCall(completion);
            }

            public final Object invoke(Continuation completion) {
                // Runs a copy made by create, not this instance, starting it with Unit; the
                // instance built with a null completion below therefore serves only as a template.
                return ((GetEInvoicesCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The mapper receives the function reference and the lambda; whatever it returns, the
        // suspension marker included, is this method's result.
        return RemoteResponseMapper.INSTANCE.getResponse2(GetEInvoicesFunction.INSTANCE, new GetEInvoicesCall(null), continuation);
    }

    /**
     * Same single-step pattern as getInvoicePage, forwarding invoice and txnFrom unchanged to
     * postEInvoice.
     */
    @Override
    public Object payInvoice(InvoicePaymentRequest invoice, String txnFrom, Continuation continuation) {
        final class PayInvoiceCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PayInvoiceCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.lookup(10553));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentApi api = (PaymentApi) service.getApiUncached(PaymentApi.class);
                    // Copied into locals from the captured parameters just before the call.
                    InvoicePaymentRequest request = invoice;
                    String from = txnFrom;
                    // Advanced before postEInvoice so a resumption returns the outcome without
                    // posting again.
                    this.label = 1;
                    result = api.postEInvoice(request, from, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation completion) {
                return new PayInvoiceCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PayInvoiceCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Pairs PostEInvoiceFunction.INSTANCE with the lambda when handing both to the mapper.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostEInvoiceFunction.INSTANCE, new PayInvoiceCall(null), continuation);
    }

    /**
     * Same pattern, forwarding invoiceId and invoiceNumber in that order to
     * PaymentApi.deleteEInvoice.
     */
    @Override
    public Object deleteEInvoice(String invoiceId, String invoiceNumber, Continuation continuation) {
        final class DeleteEInvoiceCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteEInvoiceCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.lookup(10564));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentApi api = (PaymentApi) service.getApiUncached(PaymentApi.class);
                    String id = invoiceId;
                    String number = invoiceNumber;
                    // Advanced before the call so a resumption does not issue the delete a second
                    // time.
                    this.label = 1;
                    result = api.deleteEInvoice(id, number, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation completion) {
                return new DeleteEInvoiceCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteEInvoiceCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Pairs DeleteEInvoiceFunction.INSTANCE with the delete lambda.
        return RemoteResponseMapper.INSTANCE.getResponse2(DeleteEInvoiceFunction.INSTANCE, new DeleteEInvoiceCall(null), continuation);
    }

    /**
     * Same pattern, forwarding invoiceId and invoiceNumber in that order to
     * PaymentApi.getEInvoiceUrl.
     */
    @Override
    public Object getEInvoiceUrl(String invoiceId, String invoiceNumber, Continuation continuation) {
        final class GetEInvoiceUrlCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetEInvoiceUrlCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.lookup(10537));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PaymentApi api = (PaymentApi) service.getApiUncached(PaymentApi.class);
                    String id = invoiceId;
                    String number = invoiceNumber;
                    // Advanced before the call so a resumption returns the fetched value rather
                    // than requesting it again.
                    this.label = 1;
                    result = api.getEInvoiceUrl(id, number, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation completion) {
                return new GetEInvoiceUrlCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetEInvoiceUrlCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Pairs GetEInvoiceUrlFunction.INSTANCE with the URL lambda.
        return RemoteResponseMapper.INSTANCE.getResponse2(GetEInvoiceUrlFunction.INSTANCE, new GetEInvoiceUrlCall(null), continuation);
    }
}
