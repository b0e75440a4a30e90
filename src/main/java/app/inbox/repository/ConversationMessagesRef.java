/*
 * Singleton function reference to InboxService.getConversationMessages; invoke casts its three
 * arguments to the service, the conversation id and the continuation, and forwards them.
 */
package app.inbox.repository;

import app.inbox.InboxService;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ConversationMessagesRef extends FunctionReferenceImpl implements Function3 {

    public static final ConversationMessagesRef INSTANCE = new ConversationMessagesRef();

    ConversationMessagesRef() {
        // Arity 3 counts the receiver, the conversation id and the continuation; the descriptor
        // string names the referenced JVM method.
        super(3, InboxService.class, StringLookup.a(3713), "getConversationMessages(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object conversationId, Object continuation) {
        // An argument of the wrong type fails here with ClassCastException.
        return callApi((InboxService) service, (String) conversationId, (Continuation) continuation);
    }

    public final Object callApi(InboxService service, String conversationId, Continuation continuation) {
        return service.getConversationMessages(conversationId, continuation);
    }
}
