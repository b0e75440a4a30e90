/*
 * Opens a chatbot session on the server. The API call is wrapped in a suspend block, which is
 * handed to RemoteResponseMapper.getResponse2 together with PostInitiateFunction and the caller's
 * continuation, and the result of getResponse2 is returned. Each time the block starts it asks the
 * ApiProvider for ChatbotSessionApi through getApiUncached and then calls
 * postInitiateChatbotSession. The provider is the class's only field, and the block reads it
 * through getService$p.
 */
package app.chatbot;

import api.ApiProvider;

import app.chatbot2.ChatbotSessionApi;
import app.remote.response.RemoteResponseMapper;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import strings.StringLookup;

public final class RemoteSessionInitiator implements SessionInitiator {
    private final ApiProvider service;

    public RemoteSessionInitiator(ApiProvider service) {
        this.service = service;
    }

    /**
     * Static accessor that lets the nested block read the private provider.
     */
    public static final ApiProvider getService$p(RemoteSessionInitiator initiator) {
        return initiator.service;
    }

    @Override
    public Object initiateSession(Continuation continuation) {
        // Suspend block that asks the chatbot API to open a new session
        final class InitiateSessionBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            InitiateSessionBlock(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // The marker a suspending call returns when it will finish later instead of at
                // once.
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Object outcome;
                switch (this.label) {
                    case 0:
                        // Rethrows a failure carried in result before any request is made.
                        ResultKt.throwOnFailure(result);
                        ChatbotSessionApi api = (ChatbotSessionApi) RemoteSessionInitiator
                                .getService$p(RemoteSessionInitiator.this).getApiUncached(ChatbotSessionApi.class);
                        // The label is advanced before the call. When the call later resumes this
                        // block, execution re-enters case 1 with the response as result.
                        this.label = 1;
                        outcome = api.postInitiateChatbotSession(this);
                        if (outcome == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        outcome = result;
                        break;
                    default:
                        // A label other than 0 or 1 means the block was resumed after it had
                        // already finished. The message text comes from StringLookup.
                        throw new IllegalStateException(StringLookup.get(3931));
                }

                return outcome;
            }

            public final Continuation create(Continuation completion) {
                return new InitiateSessionBlock(completion);
            }

            public final Object invoke(Continuation completion) {
                // create builds a fresh block at label 0, so every invocation sends its own request.
                return ((InitiateSessionBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The block is built with a null completion. getResponse2 receives it as a one-argument
        // function.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostInitiateFunction.INSTANCE, new InitiateSessionBlock(null),
                continuation);
    }
}
