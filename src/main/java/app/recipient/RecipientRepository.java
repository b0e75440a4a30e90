package app.recipient;

import api.ApiProvider;

import app.accounts2.PaymentApi;

import app.remote.response.RemoteResponseMapper;

import ge.h0_2;

import ge.v;

import kotlin.coroutines.Continuation;

import ne.l_2;

import no.mivarex.minbank.models.aws.RecipientRequest;

import strings.StringLookup;

import we.s_2;

/**
 * Implements RecipientApi by running each PaymentApi call through RemoteResponseMapper.service,
 * paired with a method-reference object that names the same PaymentApi method.
 */
public final class RecipientRepository implements RecipientApi {

    private final ApiProvider apiClient;

    public RecipientRepository(ApiProvider apiClient) {
        s_2.i(apiClient, StringLookup.get(4118));
        this.apiClient = apiClient;
    }

    // Gives the coroutine blocks access to the private client
    public static final ApiProvider getApiClient(RecipientRepository repository) {
        return repository.apiClient;
    }

    @Override
    public Object getRecipients(Continuation $completion) {
        // Resumable body of the request. Label 0 looks up PaymentApi and starts the call. Label 1
        // is the re-entry after a suspension and returns the delivered result. Any other label
        // throws.
        final class GetRecipientsLambda extends l_2 implements ve.l_2 {
            int label;

            GetRecipientsLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object b0(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object r(Object $result) {
                Object coroutine_suspended = me.b_2.e();
                switch (this.label) {
                case 0:
                    v.b($result);
                    // PaymentApi is fetched from the provider on every run and not kept in the
                    // repository.
                    PaymentApi api = RecipientRepository.getApiClient(RecipientRepository.this).getApi(PaymentApi.class);
                    // Set before the call so that a resumption enters case 1 instead of sending
                    // the request a second time.
                    this.label = 1;
                    Object result = api.getRecipients(this);
                    // If the call hands back the coroutine_suspended marker, it is passed up
                    // unchanged; any other value is the finished result.
                    return result == coroutine_suspended ? coroutine_suspended : result;
                case 1:
                    v.b($result);
                    return $result;
                default:
                    throw new IllegalStateException(StringLookup.get(736));
                }
            }

            public final Continuation u(Continuation completion) {
                return new GetRecipientsLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                // Each invoke builds a fresh instance through u, so its label starts at 0 and runs
                // never share state.
                return ((GetRecipientsLambda) u(completion)).r(h0_2.a);
            }
        }
        // Created with a null completion; the real continuation only reaches the block through
        // invoke.
        return RemoteResponseMapper.INSTANCE.service(GetRecipientsRef.INSTANCE, new GetRecipientsLambda(null), $completion);
    }

    @Override
    public Object postRecipient(RecipientRequest recipient, Continuation $completion) {
        final class PostRecipientLambda extends l_2 implements ve.l_2 {
            int label;

            PostRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object b0(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object r(Object $result) {
                Object coroutine_suspended = me.b_2.e();
                switch (this.label) {
                case 0:
                    v.b($result);
                    PaymentApi api = RecipientRepository.getApiClient(RecipientRepository.this).getApi(PaymentApi.class);
                    RecipientRequest recipientRequest = recipient;
                    // Same order as in getRecipients: the label is set first, then the call is
                    // made.
                    this.label = 1;
                    Object result = api.postRecipient(recipientRequest, this);
                    return result == coroutine_suspended ? coroutine_suspended : result;
                case 1:
                    v.b($result);
                    return $result;
                default:
                    throw new IllegalStateException(StringLookup.get(767));
                }
            }

            public final Continuation u(Continuation completion) {
                return new PostRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PostRecipientLambda) u(completion)).r(h0_2.a);
            }
        }
        // The request is read from the captured parameter when the block runs, not when
        // postRecipient is called.
        return RemoteResponseMapper.INSTANCE.service(PostRecipientRef.INSTANCE, new PostRecipientLambda(null), $completion);
    }

    @Override
    public Object patchRecipient(String recipientId, RecipientRequest recipient, Continuation $completion) {
        final class PatchRecipientLambda extends l_2 implements ve.l_2 {
            int label;

            PatchRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object b0(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object r(Object $result) {
                Object coroutine_suspended = me.b_2.e();
                switch (this.label) {
                case 0:
                    v.b($result);
                    PaymentApi api = RecipientRepository.getApiClient(RecipientRepository.this).getApi(PaymentApi.class);
                    String id = recipientId;
                    RecipientRequest recipientRequest = recipient;
                    this.label = 1;
                    // The id and the body go to PaymentApi in this order, the same order
                    // PatchRecipientRef uses.
                    Object result = api.patchRecipient(id, recipientRequest, this);
                    return result == coroutine_suspended ? coroutine_suspended : result;
                case 1:
                    v.b($result);
                    return $result;
                default:
                    throw new IllegalStateException(StringLookup.get(755));
                }
            }

            public final Continuation u(Continuation completion) {
                return new PatchRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((PatchRecipientLambda) u(completion)).r(h0_2.a);
            }
        }
        return RemoteResponseMapper.INSTANCE.service(PatchRecipientRef.INSTANCE, new PatchRecipientLambda(null), $completion);
    }

    @Override
    public Object deleteRecipient(String recipientId, Continuation $completion) {
        final class DeleteRecipientLambda extends l_2 implements ve.l_2 {
            int label;

            DeleteRecipientLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object b0(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object r(Object $result) {
                Object coroutine_suspended = me.b_2.e();
                switch (this.label) {
                case 0:
                    v.b($result);
                    PaymentApi api = RecipientRepository.getApiClient(RecipientRepository.this).getApi(PaymentApi.class);
                    String id = recipientId;
                    this.label = 1;
                    Object result = api.deleteRecipient(id, this);
                    return result == coroutine_suspended ? coroutine_suspended : result;
                case 1:
                    v.b($result);
                    return $result;
                default:
                    throw new IllegalStateException(StringLookup.get(726));
                }
            }

            public final Continuation u(Continuation completion) {
                return new DeleteRecipientLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((DeleteRecipientLambda) u(completion)).r(h0_2.a);
            }
        }
        // Besides the service and the continuation, DeleteRecipientRef takes only the recipient
        // id.
        return RemoteResponseMapper.INSTANCE.service(DeleteRecipientRef.INSTANCE, new DeleteRecipientLambda(null), $completion);
    }
}
