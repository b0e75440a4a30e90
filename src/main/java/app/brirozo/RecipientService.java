/*
 * Implements RecipientApi by sending each recipient operation (create, list, fetch one, update,
 * delete) to the matching InternationalPaymentApi call. Each method builds a local SuspendLambda
 * that, when it runs, gets the API from the shared ApiProvider and suspends on the request. The
 * method passes that lambda, the matching function-reference INSTANCE and the caller's
 * continuation to RemoteResponseMapper.instance.getResponse and returns whatever getResponse
 * returns. The only shared state is the ApiProvider fixed at construction; each lambda captures
 * the arguments of its own call.
 */
package app.brirozo;

import app.accounts2.InternationalPaymentApi;
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientRequest;

import api.ApiProvider;

import app.remote.response.RemoteResponseMapper;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class RecipientService implements RecipientApi {
    /**
     * Every lambda reads this through access$getApi$p; it is final and never reassigned after the
     * constructor.
     */
    private final ApiProvider api;

    public RecipientService(ApiProvider apiProvider) {
        // Throws before the assignment if apiProvider is null, so api is never null afterwards.
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.a(4184));
        this.api = apiProvider;
    }

    @Override
    public Object createRecipient(InternationalRecipientRequest internationalRecipientRequest, Continuation continuation) {
        // Suspend lambda whose only argument is the completion continuation; label records how far
        // invokeSuspend has got.
        final class CreateRecipientLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            CreateRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // COROUTINE_SUSPENDED is the marker a suspending call returns when it has not
                // finished yet; the comparison below uses it to decide whether to return early.
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // A label of 0 is the first entry, and a label of 1 is a resume after
                // postRecipient suspended, when result already holds that call's outcome. Any
                // other value throws IllegalStateException.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(8113));
                    }
                    // On resume, throwOnFailure rethrows the exception if postRecipient failed;
                    // otherwise the value is returned unchanged below.
                    ResultKt.throwOnFailure(result);
                } else {
                    // On first entry the incoming result is Unit.INSTANCE from invoke, so this
                    // check passes unless a failure value was passed in.
                    ResultKt.throwOnFailure(result);
                    // The API instance is looked up from the provider when the lambda runs, not
                    // when createRecipient is called.
                    InternationalPaymentApi paymentApi = (InternationalPaymentApi) RecipientService.access$getApi$p(RecipientService.this).getApi(InternationalPaymentApi.class);
                    InternationalRecipientRequest request = internationalRecipientRequest;
                    // The label has to be set before the call. If postRecipient suspends, the next
                    // invokeSuspend then enters the resume branch instead of sending the request
                    // again.
                    this.label = 1;
                    result = paymentApi.postRecipient(request, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                // Reached either when postRecipient returned without suspending or on resume; both
                // paths return the API result.
                return result;
            }

            /**
             * Each create yields a new lambda tied to the given completion, so label starts at 0
             * for every run.
             */
            public final Continuation create(Continuation completion) {
                return new CreateRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                // Starts the body with Unit.INSTANCE as the initial result.
                return ((CreateRecipientLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The lambda is built with a null completion; each invoke runs a fresh copy made by create.
        return RemoteResponseMapper.instance.getResponse(PostRecipientFunction.INSTANCE, new CreateRecipientLambda(null), continuation);
    }

    @Override
    public Object getRecipients(Continuation continuation) {
        // Same state machine as in createRecipient but with no captured arguments; it reads only
        // the enclosing service's api.
        final class GetRecipientsLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetRecipientsLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(8167));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    InternationalPaymentApi paymentApi = (InternationalPaymentApi) RecipientService.access$getApi$p(RecipientService.this).getApi(InternationalPaymentApi.class);
                    // Setting label to 1 first makes a resume after getRecipients suspends return
                    // the delivered result instead of repeating the request.
                    this.label = 1;
                    result = paymentApi.getRecipients(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetRecipientsLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetRecipientsLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The reference passed, GetRecipientsFunction, names the same argument-free getRecipients
        // call the lambda makes.
        return RemoteResponseMapper.instance.getResponse(GetRecipientsFunction.INSTANCE, new GetRecipientsLambda(null), continuation);
    }

    @Override
    public Object getRecipient(String recipientId, Continuation continuation) {
        // Captures recipientId from getRecipient; apart from that, label is its only state.
        final class GetRecipientLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            GetRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    // Any label above 1 is invalid because this lambda has only one suspension
                    // point.
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(8139));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    InternationalPaymentApi paymentApi = (InternationalPaymentApi) RecipientService.access$getApi$p(RecipientService.this).getApi(InternationalPaymentApi.class);
                    // recipientId is captured from the enclosing call and read only when the lambda runs.
                    this.label = 1;
                    result = paymentApi.getRecipient(recipientId, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new GetRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetRecipientLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Passes GetRecipientFunction, the reference for getRecipient(String, Continuation), along
        // with the lambda.
        return RemoteResponseMapper.instance.getResponse(GetRecipientFunction.INSTANCE, new GetRecipientLambda(null), continuation);
    }

    @Override
    public Object updateRecipient(String recipientId, InternationalRecipientRequest internationalRecipientRequest, Continuation continuation) {
        // Captures both recipientId and the request, which are sent together in one patchRecipient
        // call.
        final class UpdateRecipientLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            UpdateRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(8089));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    InternationalPaymentApi paymentApi = (InternationalPaymentApi) RecipientService.access$getApi$p(RecipientService.this).getApi(InternationalPaymentApi.class);
                    InternationalRecipientRequest request = internationalRecipientRequest;
                    this.label = 1;
                    // updateRecipient is served by patchRecipient, and the id and request pass
                    // through unchanged.
                    result = paymentApi.patchRecipient(recipientId, request, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new UpdateRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((UpdateRecipientLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The reference passed is PatchRecipientFunction, which matches the patchRecipient call;
        // there is no separate reference for update.
        return RemoteResponseMapper.instance.getResponse(PatchRecipientFunction.INSTANCE, new UpdateRecipientLambda(null), continuation);
    }

    @Override
    public Object deleteRecipient(String recipientId, Continuation continuation) {
        // Like GetRecipientLambda, it captures only recipientId and suspends once, on
        // deleteRecipient.
        final class DeleteRecipientLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            DeleteRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(8042));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    InternationalPaymentApi paymentApi = (InternationalPaymentApi) RecipientService.access$getApi$p(RecipientService.this).getApi(InternationalPaymentApi.class);
                    this.label = 1;
                    // Label 1 is stored before the call, so a resume returns the delete result
                    // without deleting again.
                    result = paymentApi.deleteRecipient(recipientId, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new DeleteRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteRecipientLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.instance.getResponse(DeleteRecipientFunction.INSTANCE, new DeleteRecipientLambda(null), continuation);
    }

    /**
     * Static accessor that the local lambda classes use to read the private api field; it checks
     * nothing and returns the provider as stored.
     */
    public static final ApiProvider access$getApi$p(RecipientService recipientService) {
        return recipientService.api;
    }
}
