/*
 * Supplies chatbot sessions as a Flow. A suspend block that calls the injected SessionInitiator is
 * handed to RemoteResponseMapper.remoteFlow$default together with ResponseMapper, which converts
 * initiate responses into ChatbotSession values. The block reads the initiator through
 * getInitiator$p and, like the block in RemoteSessionInitiator, is a two-state machine keyed by
 * label. Each call to createSessionFlow builds a new block and returns the flow that
 * remoteFlow$default makes from it.
 */
package app.chatbot;

import app.remote.response.RemoteResponseMapper;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import strings.StringLookup;

import kotlinx.coroutines.flow.Flow;

public final class SessionSourceImpl implements SessionSource {
    private final SessionInitiator initiator;

    public SessionSourceImpl(SessionInitiator initiator) {
        this.initiator = initiator;
    }

    /**
     * Static accessor that lets the nested block reach the private initiator.
     */
    public static final SessionInitiator getInitiator$p(SessionSourceImpl source) {
        return source.initiator;
    }

    @Override
    public Flow createSessionFlow() {
        // Suspend block that delegates to the session initiator
        final class FetchSessionBlock extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            FetchSessionBlock(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                Object outcome;
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        SessionInitiator initiator = SessionSourceImpl.getInitiator$p(SessionSourceImpl.this);
                        // The label is set before calling out, so a later resume lands in case 1,
                        // where result already holds the initiator's answer.
                        this.label = 1;
                        outcome = initiator.initiateSession(this);
                        // When the initiator suspends, the marker is passed up unchanged and this
                        // block completes on resume.
                        if (outcome == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        outcome = result;
                        break;
                    default:
                        // Reached only if the block is resumed with a label beyond 1. The message
                        // comes from StringLookup.
                        throw new IllegalStateException(StringLookup.get(11902));
                }

                return outcome;
            }

            public final Continuation create(Continuation completion) {
                return new FetchSessionBlock(completion);
            }

            public final Object invoke(Continuation completion) {
                // create builds a fresh block at label 0, so each invocation calls the initiator again.
                return ((FetchSessionBlock) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The block starts with a null completion, and ResponseMapper is passed as the flow's
        // mapping function.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null,
                new FetchSessionBlock(null), ResponseMapper.INSTANCE, null, 19, null);
    }
}
