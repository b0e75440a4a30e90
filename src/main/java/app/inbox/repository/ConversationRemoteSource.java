/*
 * Fetches inbox data from InboxService through DataSourceManager. Each public method pairs a
 * function reference naming the endpoint with a one-shot suspend lambda that makes the call. The
 * three fetch methods pass both to getResponse with an empty String array and the caller's refresh
 * flag, while mark-read goes through RemoteCallHelper.execute with refresh false. On every run the
 * lambdas reach the ApiProvider through the static getServices accessor and ask it for an
 * InboxService with getApiUncached. How the reference, the lambda and the flag are used is up to
 * DataSourceManager.
 */
package app.inbox.repository;

import api.ApiProvider;

import app.inbox.InboxService;

import app.remote.DataSourceManager;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.inbox.conversations.ConversationMarkReadRequest;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationRemoteSource implements ConversationDataSource {

    private final ApiProvider services;
    private final DataSourceManager dataSourceManager;

    public ConversationRemoteSource(ApiProvider services, DataSourceManager dataSourceManager) {
        // The parameter name reported on null comes from StringLookup; both checks run before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(services, StringLookup.a(13043));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");
        this.services = services;
        this.dataSourceManager = dataSourceManager;
    }

    @Override
    public Object fetchAllConversations(boolean refresh, Continuation continuation) {
        // The lambda starts with a null completion; each call to its invoke makes a fresh copy
        // through createContinuation, so it can be run more than once.
        return dataSourceManager.getResponse(AllConversationsRef.INSTANCE, new String[0], refresh, new FetchAllConversationsCall(null), continuation);
    }

    @Override
    public Object markConversationAsRead(String conversationId, Continuation continuation) {
        // Unlike the fetch calls, refresh is fixed at false here; the conversation id reaches the
        // endpoint only through MarkReadCall, and the trailing 4 and null are passed as fixed
        // values.
        return DataSourceManager.RemoteCallHelper.execute(
            dataSourceManager,
            MarkReadRef.INSTANCE,
            new String[0],
            false,
            new MarkReadCall(null, conversationId),
            continuation,
            4,
            null
        );
    }

    @Override
    public Object fetchConversationMessages(String conversationId, boolean refresh, Continuation continuation) {
        // Only the lambda carries the conversation id; the shared reference and the empty String
        // array hold no per-call data.
        return dataSourceManager.getResponse(
            ConversationMessagesRef.INSTANCE,
            new String[0],
            refresh,
            new FetchConversationMessagesCall(null, conversationId),
            continuation
        );
    }

    @Override
    public Object fetchTasks(boolean refresh, Continuation continuation) {
        // Tasks take the same path as fetchAllConversations, with TasksRef naming the endpoint.
        return dataSourceManager.getResponse(TasksRef.INSTANCE, new String[0], refresh, new FetchTasksCall(null), continuation);
    }

    /**
     * Static bridge that the inner lambdas use to read the private ApiProvider of their enclosing
     * source.
     */
    public static final ApiProvider getServices(ConversationRemoteSource source) {
        return source.services;
    }

    /**
     * Suspend lambda that calls InboxService.getAllConversations; label 0 means not yet called,
     * and 1 means resumed after the call suspended.
     */
    private final class FetchAllConversationsCall extends SuspendLambda implements Function1<Object, Object> {
        int label;

        FetchAllConversationsCall(Continuation continuation) {
            super(1, continuation);
        }

        /**
         * Builds a new instance bound to the given continuation, so each run starts at label 0.
         */
        public final Continuation createContinuation(Continuation continuation) {
            return new FetchAllConversationsCall(continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchAllConversationsCall) createContinuation(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Example: on the first entry the label is 0, so the service is looked up, the label
            // becomes 1 and the call is made; a suspension returns the marker, and the resume
            // re-enters with label 1 and the result to check and return.
            int i = this.label;
            if (i != 0) {
                if (i != 1) {
                    // Reached only if the lambda is resumed in a state it never sets.
                    throw new IllegalStateException(StringLookup.a(3702));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // The service is looked up on every run rather than kept in a field.
                InboxService inboxService = (InboxService) ConversationRemoteSource.getServices(ConversationRemoteSource.this).getApiUncached(InboxService.class);
                // Set before the call so that a resume takes the label 1 branch instead of calling
                // the endpoint again.
                this.label = 1;
                obj = inboxService.getAllConversations(this);
                // The suspension marker goes back to the caller unchanged.
                if (obj == suspended) {
                    return suspended;
                }
            }
            return obj;
        }
    }

    /**
     * Suspend lambda for InboxService.markConversationAsRead, with the same two states and the
     * conversation id captured.
     */
    private final class MarkReadCall extends SuspendLambda implements Function1<Object, Object> {
        final String $conversationId;
        int label;

        MarkReadCall(Continuation continuation, String conversationId) {
            super(1, continuation);
            this.$conversationId = conversationId;
        }

        public final Continuation createContinuation(Continuation continuation) {
            // The captured id is copied because each run works on the new instance.
            return new MarkReadCall(continuation, this.$conversationId);
        }

        public final Object invoke(Continuation continuation) {
            return ((MarkReadCall) createContinuation(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(3681));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                InboxService inboxService = (InboxService) ConversationRemoteSource.getServices(ConversationRemoteSource.this).getApiUncached(InboxService.class);
                String conversationId = this.$conversationId;
                // Each run builds a new ConversationMarkReadRequest from the literal true; no
                // caller value reaches it.
                ConversationMarkReadRequest conversationMarkReadRequest = new ConversationMarkReadRequest(true);
                this.label = 1;
                obj = inboxService.markConversationAsRead(conversationId, conversationMarkReadRequest, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            return obj;
        }
    }

    /**
     * Suspend lambda for InboxService.getConversationMessages, with the same two states and the
     * conversation id captured.
     */
    private final class FetchConversationMessagesCall extends SuspendLambda implements Function1<Object, Object> {
        final String $conversationId;
        int label;

        FetchConversationMessagesCall(Continuation continuation, String conversationId) {
            super(1, continuation);
            this.$conversationId = conversationId;
        }

        public final Continuation createContinuation(Continuation continuation) {
            // Copies the id into the instance that will actually run.
            return new FetchConversationMessagesCall(continuation, this.$conversationId);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchConversationMessagesCall) createContinuation(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(3726));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                InboxService inboxService = (InboxService) ConversationRemoteSource.getServices(ConversationRemoteSource.this).getApiUncached(InboxService.class);
                String conversationId = this.$conversationId;
                this.label = 1;
                // Label 1 was set just above, so a resume after suspension returns the result
                // without calling again.
                obj = inboxService.getConversationMessages(conversationId, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            return obj;
        }
    }

    /**
     * Suspend lambda for InboxService.getTasks, with the same two states and nothing captured.
     */
    private final class FetchTasksCall extends SuspendLambda implements Function1<Object, Object> {
        int label;

        FetchTasksCall(Continuation continuation) {
            super(1, continuation);
        }

        public final Continuation createContinuation(Continuation continuation) {
            return new FetchTasksCall(continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchTasksCall) createContinuation(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i != 0) {
                if (i != 1) {
                    throw new IllegalStateException(StringLookup.a(3661));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                InboxService inboxService = (InboxService) ConversationRemoteSource.getServices(ConversationRemoteSource.this).getApiUncached(InboxService.class);
                this.label = 1;
                // The result of getTasks, or the suspension marker, is returned as it is.
                obj = inboxService.getTasks(this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            return obj;
        }
    }
}
