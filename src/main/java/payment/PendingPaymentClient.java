/*
 * Runs pending-payment requests against PaymentApi. Each public method builds a one-shot suspend
 * lambda that looks up PaymentApi from the injected ApiProvider and calls the matching method. The
 * lambda, a function reference to that PaymentApi method and the caller's continuation then go to
 * RemoteResponseMapper.getResponse2, and its return value is passed back unchanged. Each lambda is
 * a two-state machine driven by its label field. The provider field is the only state they share,
 * read through the static getServiceProvider accessor.
 */
package payment;

import api.ApiProvider;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.accounts2.PaymentApi;
import no.mivarex.minbank.models.aws.PaymentEditRequest;
import app.remote.response.RemoteResponseMapper;
import strings.StringLookup;

public final class PendingPaymentClient implements PendingPaymentApi {
    /**
     * Set once in the constructor and final. Each lambda reads it when it starts running, not when
     * the lambda is built.
     */
    private final ApiProvider serviceProvider;

    public PendingPaymentClient(ApiProvider apiProvider) {
        // Rejects a null provider at construction by throwing, so the lambdas can dereference it
        // without checks. The parameter name for the message comes from StringLookup.
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.get(9469));
        this.serviceProvider = apiProvider;
    }

    /**
     * Shared by the three edit-style public methods. The id and request are captured by the local
     * lambda and sent unchanged to PaymentApi.editPendingPayment, so the three behave identically
     * in this client.
     */
    private final Object runEditPendingPayment(final String paymentId, final PaymentEditRequest paymentEditRequest, Continuation continuation) {
        // Suspend lambda: label 0 starts the call, label 1 resumes with its result.
        final class EditPendingPaymentLambda extends SuspendLambda implements Function1<Object, Object> {
            /**
             * 0 before the PaymentApi call and 1 once it has been made. No other value is ever
             * assigned, so any other value reaches the IllegalStateException branch.
             */
            int label;

            /**
             * Arity 1 means the lambda's only parameter is the continuation it completes. The
             * instance built with null serves as a template: invoke makes a fresh copy bound to
             * the given completion through create.
             */
            EditPendingPaymentLambda(Continuation completion) {
                super(1, completion);
            }

            /**
             * Returns a new lambda whose label starts at 0, so a template can be run more than
             * once without runs sharing state.
             */
            public final Continuation create(Continuation completion) {
                return new EditPendingPaymentLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                // Starts a run by feeding Unit as the initial result. throwOnFailure lets Unit
                // through, so the label-0 branch makes the call.
                return ((EditPendingPaymentLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // COROUTINE_SUSPENDED is the marker a suspend call returns when it will finish
                // later by resuming this continuation.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state == 0) {
                    ResultKt.throwOnFailure(result);
                    // PaymentApi is obtained from the provider on every start, not held in a field
                    // of the client.
                    PaymentApi paymentApi = (PaymentApi) PendingPaymentClient.getServiceProvider(PendingPaymentClient.this).getApiUncached(PaymentApi.class);
                    String id = paymentId;
                    PaymentEditRequest request = paymentEditRequest;
                    // The label must be 1 before the call. If the call suspends and later resumes
                    // this lambda, invokeSuspend then takes the resume branch instead of calling
                    // PaymentApi a second time.
                    this.label = 1;
                    result = paymentApi.editPendingPayment(id, request, this);
                    // Trace: on the first run label 0 makes the call. If the call returns the
                    // marker, the marker goes up to the caller, and the value R arrives later
                    // through invokeSuspend(R) with label 1. If the call returns R directly, R is
                    // returned at once.
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(14976));
                    }
                    // On resume the result can wrap a failure from the PaymentApi call, and
                    // throwOnFailure rethrows that exception instead of returning it.
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }
        }
        // The reference identifies which PaymentApi method the lambda calls. The result here is
        // whatever getResponse2 returns, either a value or the suspended marker.
        return RemoteResponseMapper.instance.getResponse2(EditPendingPaymentRef.INSTANCE, new EditPendingPaymentLambda(null), continuation);
    }

    // Accessor used by the suspend lambdas of this class.
    public static final ApiProvider getServiceProvider(PendingPaymentClient client) {
        return client.serviceProvider;
    }

    @Override // payment.PendingPaymentApi
    public Object deletePendingPayment(final String paymentId, Continuation continuation) {
        final class DeletePendingPaymentLambda extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeletePendingPaymentLambda(Continuation completion) {
                super(1, completion);
            }

            public final Continuation create(Continuation completion) {
                return new DeletePendingPaymentLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeletePendingPaymentLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state == 0) {
                    ResultKt.throwOnFailure(result);
                    PaymentApi paymentApi = (PaymentApi) PendingPaymentClient.getServiceProvider(PendingPaymentClient.this).getApiUncached(PaymentApi.class);
                    String id = paymentId;
                    this.label = 1;
                    // Label 1 is stored first, so a resume after suspension returns the delete
                    // result instead of issuing a second delete.
                    result = paymentApi.deletePendingPayment(id, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (state != 1) {
                        // Reached only when label holds something other than 0 or 1, which this
                        // lambda never sets itself.
                        throw new IllegalStateException(StringLookup.get(14933));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }
        }
        // DeletePendingPaymentRef.INSTANCE is a shared singleton, so calls pass the same reference
        // object every time.
        return RemoteResponseMapper.instance.getResponse2(DeletePendingPaymentRef.INSTANCE, new DeletePendingPaymentLambda(null), continuation);
    }

    @Override // payment.PendingPaymentApi
    public Object editPayment(String paymentId, PaymentEditRequest paymentEditRequest, Continuation continuation) {
        // editPayment has no separate PaymentApi call; it sends exactly the request that
        // editPendingPayment sends.
        return runEditPendingPayment(paymentId, paymentEditRequest, continuation);
    }

    @Override // payment.PendingPaymentApi
    public Object editPendingPayment(String paymentId, PaymentEditRequest paymentEditRequest, Continuation continuation) {
        // Delegates to the shared edit path, which uses EditPendingPaymentRef.
        return runEditPendingPayment(paymentId, paymentEditRequest, continuation);
    }

    @Override // payment.PendingPaymentApi
    public Object getPendingPayment(final String paymentId, Continuation continuation) {
        final class GetPendingPaymentLambda extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetPendingPaymentLambda(Continuation completion) {
                super(1, completion);
            }

            public final Continuation create(Continuation completion) {
                return new GetPendingPaymentLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetPendingPaymentLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state == 0) {
                    ResultKt.throwOnFailure(result);
                    PaymentApi paymentApi = (PaymentApi) PendingPaymentClient.getServiceProvider(PendingPaymentClient.this).getApiUncached(PaymentApi.class);
                    String id = paymentId;
                    this.label = 1;
                    // If this returns the suspended marker, label is already 1, so the later
                    // resume returns the fetched value instead of repeating the request.
                    result = paymentApi.getPendingPayment(id, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(14923));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }
        }
        return RemoteResponseMapper.instance.getResponse2(GetPendingPaymentRef.INSTANCE, new GetPendingPaymentLambda(null), continuation);
    }

    @Override // payment.PendingPaymentApi
    public Object getPendingPayments(final boolean flag, Continuation continuation) {
        final class GetPendingPaymentsLambda extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetPendingPaymentsLambda(Continuation completion) {
                super(1, completion);
            }

            public final Continuation create(Continuation completion) {
                return new GetPendingPaymentsLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetPendingPaymentsLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state == 0) {
                    ResultKt.throwOnFailure(result);
                    PaymentApi paymentApi = (PaymentApi) PendingPaymentClient.getServiceProvider(PendingPaymentClient.this).getApiUncached(PaymentApi.class);
                    // The captured final parameter is copied into a local before label changes, so
                    // the value sent is the one given to getPendingPayments.
                    boolean flagValue = flag;
                    this.label = 1;
                    result = paymentApi.getPendingPayments(flagValue, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(14954));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }
        }
        // GetPendingPaymentsRef takes the flag as an unboxed boolean, matching what this lambda
        // passes.
        return RemoteResponseMapper.instance.getResponse2(GetPendingPaymentsRef.INSTANCE, new GetPendingPaymentsLambda(null), continuation);
    }

    @Override // payment.PendingPaymentApi
    public Object getPendingPaymentsFromIds(final String ids, final String otherIds, final boolean flag, Continuation continuation) {
        final class GetPendingPaymentsFromIdsLambda extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetPendingPaymentsFromIdsLambda(Continuation completion) {
                super(1, completion);
            }

            public final Continuation create(Continuation completion) {
                return new GetPendingPaymentsFromIdsLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetPendingPaymentsFromIdsLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state == 0) {
                    ResultKt.throwOnFailure(result);
                    PaymentApi paymentApi = (PaymentApi) PendingPaymentClient.getServiceProvider(PendingPaymentClient.this).getApiUncached(PaymentApi.class);
                    String idsValue = ids;
                    String otherIdsValue = otherIds;
                    boolean flagValue = flag;
                    this.label = 1;
                    // All three captured values go to PaymentApi in a single call; a resume at
                    // label 1 returns its result without calling again.
                    result = paymentApi.getPendingPaymentsFromIds(idsValue, otherIdsValue, flagValue, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } else {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(14944));
                    }
                    ResultKt.throwOnFailure(result);
                }
                return result;
            }
        }
        // The reference has arity 5, for the receiver, both strings, the flag and the
        // continuation, matching this call.
        return RemoteResponseMapper.instance.getResponse2(GetPendingPaymentsFromIdsRef.INSTANCE, new GetPendingPaymentsFromIdsLambda(null), continuation);
    }

    @Override // payment.PendingPaymentApi
    public Object updatePendingPayment(String paymentId, PaymentEditRequest paymentEditRequest, Continuation continuation) {
        // updatePendingPayment also routes to PaymentApi.editPendingPayment, so an update sends
        // the same call and request as an edit.
        return runEditPendingPayment(paymentId, paymentEditRequest, continuation);
    }
}
