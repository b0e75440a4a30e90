/*
 * Wraps postQuasaLioResult as a three-argument function value for
 * RemoteResponseMapper.getResponse2. The untyped invoke casts the service, the result request and
 * the continuation, and the typed method makes the service call with the last two.
 */
package belbemex;

import kotlin.coroutines.Continuation;
import no.mivarex.minbank.models.aws.QuasaLioResultRequest;
import strings.StringLookup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Method reference to app.accounts2.QuasaLioApi.postQuasaLioResult. Arity 3 counts the service
 * receiver, the request and the continuation.
 */
final class PostQuasaLioResultRef extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared singleton with no mutable state, so every caller can reuse it.
     */
    public static final PostQuasaLioResultRef INSTANCE = new PostQuasaLioResultRef();

    PostQuasaLioResultRef() {
        // Arity 3, owner class, looked-up name and JVM descriptor; the trailing 0 is the flags
        // argument.
        super(3, app.accounts2.QuasaLioApi.class, StringLookup.get(10343),
                "postQuasaLioResult(Lno/mivarex/minbank/models/aws/QuasaLioResultRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Casting fails with ClassCastException if an argument has the wrong type, before any
        // request is sent.
        return invokePostQuasaLioResult((app.accounts2.QuasaLioApi) o, (QuasaLioResultRequest) o1, (Continuation) o2);
    }

    public final Object invokePostQuasaLioResult(app.accounts2.QuasaLioApi quasaLioService, QuasaLioResultRequest quasaLioResultRequest, Continuation continuation) {
        return quasaLioService.postQuasaLioResult(quasaLioResultRequest, continuation);
    }
}
