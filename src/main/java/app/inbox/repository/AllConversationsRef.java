package app.inbox.repository;

import app.inbox.InboxService;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import ve.Function2;

import we.p_2;

/**
 * Reference to InboxService.getAllConversations. The arity of 2 counts the receiver and the
 * continuation.
 */
final class AllConversationsRef extends p_2 implements Function2 {

    public static final AllConversationsRef INSTANCE = new AllConversationsRef();

    AllConversationsRef() {
        // The descriptor string must match the service method's JVM signature.
        super(2, InboxService.class, StringLookup.a(3639), "getAllConversations(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object W0(Object p1, Object p2) {
        return callApi((InboxService) p1, (Continuation) p2);
    }

    public final Object callApi(InboxService service, Continuation continuation) {
        return service.getAllConversations(continuation);
    }
}
