/*
 * Singleton function reference to InboxService.getAllConversations; invoke takes the service and
 * then the continuation, and ConversationRemoteSource passes it, with a matching lambda, to
 * DataSourceManager.getResponse.
 */
package app.inbox.repository;

import app.inbox.InboxService;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class AllConversationsRef extends FunctionReferenceImpl implements Function2 {

    public static final AllConversationsRef INSTANCE = new AllConversationsRef();

    AllConversationsRef() {
        // Arity 2 counts the service receiver plus the continuation; the last string is the JVM
        // signature of the referenced method.
        super(2, InboxService.class, StringLookup.a(3639), "getAllConversations(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object continuation) {
        return callApi((InboxService) service, (Continuation) continuation);
    }

    public final Object callApi(InboxService service, Continuation continuation) {
        return service.getAllConversations(continuation);
    }
}
