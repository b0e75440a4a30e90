/*
 * Implements the recipient operations by fetching a PaymentApi from the ApiProvider and calling
 * the matching method. Each operation builds a local suspend block, a state machine whose label
 * records whether the request has been issued. It hands that block, with the matching
 * function-reference object, to RemoteResponseMapper.getResponse2 and returns whatever that call
 * returns. The blocks capture the repository and the method's arguments. The ApiProvider field is
 * the only state they share, and getApi is called anew on each run.
 */
package app.recipient;

import api.ApiProvider;

import app.accounts2.PaymentApi;

import app.remote.response.RemoteResponseMapper;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.RecipientRequest;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class RecipientRepository implements RecipientApi {

    /**
     * Set once in the constructor and read by every block through getApiClient.
     */
    private final ApiProvider apiClient;

    /**
     * Rejects a null provider at construction, so the blocks can use it without further checks.
     */
    public RecipientRepository(ApiProvider apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, StringLookup.get(4118));
        this.apiClient = apiClient;
    }

    // Gives the coroutine blocks access to the private client
    public static final ApiProvider getApiClient(RecipientRepository repository) {
        return repository.apiClient;
    }

    @Override
    public Object getRecipients(Continuation $completion) {
        final class GetRecipientsLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            /**
             * 0 before the request is issued, 1 after; invokeSuspend switches on it to resume at
             * the right step.
             */
            int label;

            GetRecipientsLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutine_suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                case 0:
                    // On first entry $result is Unit; throwOnFailure only rethrows if a failure
                    // was passed in.
                    ResultKt.throwOnFailure($result);
                    PaymentApi api = (PaymentApi) RecipientRepository.getApiClient(RecipientRepository.this).getApi(PaymentApi.class);
                    // Set before the call so that, if the call suspends, the resume re-enters at
                    // case 1 and returns the reply instead of sending the request again.
                    this.label = 1;
                    Object result = api.getRecipients(this);
                    // Returning the marker suspends this block; otherwise the reply came back
                    // directly and is returned as the block's result.
                    return result == coroutine_suspended ? coroutine_suspended : result;
                case 1:
                    // On resume $result holds the reply, or a failure that throwOnFailure rethrows
                    // as an exception.
                    ResultKt.throwOnFailure($result);
                    return $result;
                default:
                    // Any label other than 0 or 1 means the block was resumed in an impossible
                    // state.
                    throw new IllegalStateException(StringLookup.get(736));
                }
            }

            /**
             * The copy still reaches the enclosing repository, because the local class captures
             * it.
             */
            public final Continuation create(Continuation completion) {
                return new GetRecipientsLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                // Each invoke builds a fresh instance through create, so its label starts at 0 and runs
                // never share state.
                return ((GetRecipientsLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Passes the function reference and the block to RemoteResponseMapper.getResponse2 with
        // the caller's continuation, and returns its value unchanged.
        return RemoteResponseMapper.INSTANCE.getResponse2(GetRecipientsRef.INSTANCE, new GetRecipientsLambda(null), $completion);
    }

    @Override
    public Object postRecipient(RecipientRequest recipient, Continuation $completion) {
        final class PostRecipientLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutine_suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    PaymentApi api = (PaymentApi) RecipientRepository.getApiClient(RecipientRepository.this).getApi(PaymentApi.class);
                    RecipientRequest recipientRequest = recipient;
                    // Set before the call for the same reason as in getRecipients.
                    this.label = 1;
                    Object result = api.postRecipient(recipientRequest, this);
                    return result == coroutine_suspended ? coroutine_suspended : result;
                case 1:
                    ResultKt.throwOnFailure($result);
                    return $result;
                default:
                    throw new IllegalStateException(StringLookup.get(767));
                }
            }

            public final Continuation create(Continuation completion) {
                return new PostRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostRecipientLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The post reference and block follow the same handover as getRecipients.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostRecipientRef.INSTANCE, new PostRecipientLambda(null), $completion);
    }

    @Override
    public Object patchRecipient(String recipientId, RecipientRequest recipient, Continuation $completion) {
        final class PatchRecipientLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PatchRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutine_suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    PaymentApi api = (PaymentApi) RecipientRepository.getApiClient(RecipientRepository.this).getApi(PaymentApi.class);
                    String id = recipientId;
                    RecipientRequest recipientRequest = recipient;
                    // Setting the label first keeps a resumed call from sending the patch twice.
                    this.label = 1;
                    Object result = api.patchRecipient(id, recipientRequest, this);
                    return result == coroutine_suspended ? coroutine_suspended : result;
                case 1:
                    ResultKt.throwOnFailure($result);
                    return $result;
                default:
                    throw new IllegalStateException(StringLookup.get(755));
                }
            }

            public final Continuation create(Continuation completion) {
                return new PatchRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PatchRecipientLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Uses PatchRecipientRef, whose arity and descriptor match the patch method.
        return RemoteResponseMapper.INSTANCE.getResponse2(PatchRecipientRef.INSTANCE, new PatchRecipientLambda(null), $completion);
    }

    @Override
    public Object deleteRecipient(String recipientId, Continuation $completion) {
        final class DeleteRecipientLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            DeleteRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                Object coroutine_suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    PaymentApi api = (PaymentApi) RecipientRepository.getApiClient(RecipientRepository.this).getApi(PaymentApi.class);
                    String id = recipientId;
                    // Label 1 before the call means a resume returns the delete reply instead of
                    // repeating the delete.
                    this.label = 1;
                    Object result = api.deleteRecipient(id, this);
                    return result == coroutine_suspended ? coroutine_suspended : result;
                case 1:
                    ResultKt.throwOnFailure($result);
                    return $result;
                default:
                    throw new IllegalStateException(StringLookup.get(726));
                }
            }

            public final Continuation create(Continuation completion) {
                return new DeleteRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteRecipientLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Hands DeleteRecipientRef and the block to getResponse2, like the other operations.
        return RemoteResponseMapper.INSTANCE.getResponse2(DeleteRecipientRef.INSTANCE, new DeleteRecipientLambda(null), $completion);
    }
}
