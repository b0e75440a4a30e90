/*
 * Singleton function reference to InboxService.markConversationAsRead; invoke casts its four
 * arguments to the service, the conversation id, the mark-read request and the continuation, and
 * forwards them to callApi.
 */
package app.inbox.repository;

import app.inbox.InboxService;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.entity.response.inbox.conversations.ConversationMarkReadRequest;

import strings.StringLookup;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class MarkReadRef extends FunctionReferenceImpl implements Function4 {

    public static final MarkReadRef INSTANCE = new MarkReadRef();

    MarkReadRef() {
        // Arity 4 counts the receiver plus the method's three parameters; the long string is that
        // method's JVM descriptor.
        super(4, InboxService.class, StringLookup.a(3671), "markConversationAsRead(Ljava/lang/String;Lno/mivarex/common/data/entity/response/inbox/conversations/ConversationMarkReadRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object conversationId, Object conversationMarkReadRequest, Object continuation) {
        // An argument of the wrong type fails here with ClassCastException, before the service is
        // called.
        return callApi((InboxService) service, (String) conversationId, (ConversationMarkReadRequest) conversationMarkReadRequest, (Continuation) continuation);
    }

    public final Object callApi(InboxService service, String conversationId, ConversationMarkReadRequest conversationMarkReadRequest, Continuation continuation) {
        return service.markConversationAsRead(conversationId, conversationMarkReadRequest, continuation);
    }
}
