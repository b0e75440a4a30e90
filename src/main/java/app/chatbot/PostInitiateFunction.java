/*
 * Wraps ChatbotSessionApi.postInitiateChatbotSession as a two-argument function value that takes
 * the API and a continuation. RemoteSessionInitiator passes its single INSTANCE to
 * RemoteResponseMapper.getResponse2.
 */
package app.chatbot;

import app.chatbot2.ChatbotSessionApi;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class PostInitiateFunction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final PostInitiateFunction INSTANCE = new PostInitiateFunction();

    PostInitiateFunction() {
        // Arity 2 covers the receiver and the continuation. The descriptor string has to match the
        // API method's JVM signature.
        super(2, ChatbotSessionApi.class, StringLookup.get(3926),
                "postInitiateChatbotSession(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return postInitiate((ChatbotSessionApi) api, (Continuation) continuation);
    }

    public final Object postInitiate(ChatbotSessionApi api, Continuation continuation) {
        return api.postInitiateChatbotSession(continuation);
    }
}
