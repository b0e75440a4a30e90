/*
 * Exposes each inbox data source call as a Flow. Each observe method builds a one-shot suspend
 * lambda that calls the matching ConversationDataSource method, then hands that lambda and a
 * response mapper to DataSourceManager.observe. Conversations, messages and tasks go through
 * converting mappers, while mark-read keeps the raw response through IdentityMapper. The lambdas
 * reach the data source through the static getRemoteSource accessor, and the repository itself
 * holds only its two final dependencies. When and how often a lambda runs is up to
 * DataSourceManager.
 */
package app.inbox.repository;

import kotlinx.coroutines.flow.Flow;

import app.remote.DataSourceManager;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationFlowRepository implements ConversationFlows {

    private final ConversationDataSource remoteSource;
    private final DataSourceManager dataSourceManager;

    public ConversationFlowRepository(ConversationDataSource conversationDataSource, DataSourceManager dataSourceManager) {
        // The parameter name reported on null comes from StringLookup; both checks throw before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(conversationDataSource, StringLookup.a(13055));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");
        this.remoteSource = conversationDataSource;
        this.dataSourceManager = dataSourceManager;
    }

    @Override
    public Flow observeConversations(boolean refresh) {
        // The lambda is built with a null completion and serves as a template: each call to its
        // invoke goes through createContinuation, which makes a copy whose label starts at 0.
        return dataSourceManager.observe(new ConversationsFlowCall(null, refresh), ConversationsMapper.INSTANCE);
    }

    @Override
    public Flow observeConversationMessages(String conversationId, boolean refresh) {
        // The id is checked here, before the lambda captures it, so a null id fails in the caller
        // rather than inside the lambda.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        return dataSourceManager.observe(new MessagesFlowCall(null, conversationId, refresh), MessagesMapper.INSTANCE);
    }

    @Override
    public Flow observeTasks(boolean refresh) {
        // Tasks go through TasksMapper, which yields a TaskList instead of a list.
        return dataSourceManager.observe(new TasksFlowCall(null, refresh), TasksMapper.INSTANCE);
    }

    @Override
    public Flow observeConversationMarkRead(String conversationId) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        // IdentityMapper only checks the BaseResponse for null and returns it, so observers
        // receive the raw mark-read response.
        return dataSourceManager.observe(new MarkReadFlowCall(null, conversationId), IdentityMapper.INSTANCE);
    }

    /**
     * Static bridge that the inner lambdas use to read the private remoteSource of their enclosing
     * repository.
     */
    public static final ConversationDataSource getRemoteSource(ConversationFlowRepository repository) {
        return repository.remoteSource;
    }

    /**
     * One-shot suspend lambda that fetches all conversations with the captured refresh flag; label
     * drives a two-state machine.
     */
    private final class ConversationsFlowCall extends SuspendLambda implements Function1<Object, Object> {
        final boolean $refresh;
        /**
         * Is 0 before the data source call and 1 once the call has been issued; any other value is
         * an error.
         */
        int label;

        ConversationsFlowCall(Continuation continuation, boolean refresh) {
            super(1, continuation);
            this.$refresh = refresh;
        }

        /**
         * Copies the captured refresh flag into a new instance bound to the given continuation, so
         * separate runs never share a label.
         */
        public final Continuation createContinuation(Continuation continuation) {
            return new ConversationsFlowCall(continuation, this.$refresh);
        }

        public final Object invoke(Continuation continuation) {
            // Runs the fresh copy at once, with Unit as the initial resume value.
            return ((ConversationsFlowCall) createContinuation(continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Example: the first entry has label 0, sets label to 1 and calls
            // fetchAllConversations; if that suspends, the marker is returned, and the later
            // resume comes back with label 1 and the call's result, which is checked and returned.
            int i = this.label;
            if (i != 0) {
                if (i != 1) {
                    // Reached only if the machine is resumed in a state it never sets.
                    throw new IllegalStateException(StringLookup.a(10395));
                }
                // On resume, obj carries the outcome of the data source call; throwOnFailure
                // rethrows a failure, and otherwise obj is returned as the value.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                ConversationDataSource remoteSource = ConversationFlowRepository.getRemoteSource(ConversationFlowRepository.this);
                boolean refresh = this.$refresh;
                // The label is set before the call so that a resume after suspension takes the
                // label 1 branch instead of repeating the fetch.
                this.label = 1;
                obj = remoteSource.fetchAllConversations(refresh, this);
                // On suspension the marker goes back to the caller, and this method runs again
                // when the result is ready.
                if (obj == suspended) {
                    return suspended;
                }
            }
            return obj;
        }
    }

    /**
     * Same state machine as ConversationsFlowCall, but it calls fetchConversationMessages with the
     * captured conversation id and refresh flag.
     */
    private final class MessagesFlowCall extends SuspendLambda implements Function1<Object, Object> {
        final String $conversationId;
        final boolean $refresh;
        int label;

        MessagesFlowCall(Continuation continuation, String conversationId, boolean refresh) {
            super(1, continuation);
            this.$conversationId = conversationId;
            this.$refresh = refresh;
        }

        public final Continuation createContinuation(Continuation continuation) {
            // Both captured values are copied because each run works on the new instance, not on
            // this template.
            return new MessagesFlowCall(continuation, this.$conversationId, this.$refresh);
        }

        public final Object invoke(Continuation continuation) {
            return ((MessagesFlowCall) createContinuation(continuation)).invokeSuspend(Unit.INSTANCE);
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
                    throw new IllegalStateException(StringLookup.a(10346));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                ConversationDataSource remoteSource = ConversationFlowRepository.getRemoteSource(ConversationFlowRepository.this);
                String conversationId = this.$conversationId;
                boolean refresh = this.$refresh;
                this.label = 1;
                // Label 1 is set first for the same reason as in ConversationsFlowCall.
                obj = remoteSource.fetchConversationMessages(conversationId, refresh, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            return obj;
        }
    }

    /**
     * Same two-state lambda for fetchTasks; only the refresh flag is captured.
     */
    private final class TasksFlowCall extends SuspendLambda implements Function1<Object, Object> {
        final boolean $refresh;
        int label;

        TasksFlowCall(Continuation continuation, boolean refresh) {
            super(1, continuation);
            this.$refresh = refresh;
        }

        public final Continuation createContinuation(Continuation continuation) {
            return new TasksFlowCall(continuation, this.$refresh);
        }

        public final Object invoke(Continuation continuation) {
            return ((TasksFlowCall) createContinuation(continuation)).invokeSuspend(Unit.INSTANCE);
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
                    throw new IllegalStateException(StringLookup.a(10360));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                ConversationDataSource remoteSource = ConversationFlowRepository.getRemoteSource(ConversationFlowRepository.this);
                boolean refresh = this.$refresh;
                this.label = 1;
                obj = remoteSource.fetchTasks(refresh, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            return obj;
        }
    }

    /**
     * Two-state lambda for markConversationAsRead; it captures the conversation id but no refresh
     * flag, since that call takes none.
     */
    private final class MarkReadFlowCall extends SuspendLambda implements Function1<Object, Object> {
        final String $conversationId;
        int label;

        MarkReadFlowCall(Continuation continuation, String conversationId) {
            super(1, continuation);
            this.$conversationId = conversationId;
        }

        public final Continuation createContinuation(Continuation continuation) {
            return new MarkReadFlowCall(continuation, this.$conversationId);
        }

        public final Object invoke(Continuation continuation) {
            return ((MarkReadFlowCall) createContinuation(continuation)).invokeSuspend(Unit.INSTANCE);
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
                    throw new IllegalStateException(StringLookup.a(10452));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                ConversationDataSource remoteSource = ConversationFlowRepository.getRemoteSource(ConversationFlowRepository.this);
                String conversationId = this.$conversationId;
                this.label = 1;
                // Whatever the data source returns here is passed on unchanged by IdentityMapper.
                obj = remoteSource.markConversationAsRead(conversationId, this);
                if (obj == suspended) {
                    return suspended;
                }
            }
            return obj;
        }
    }
}
