/*
 * Lets RemoteResponseMapper.getResponse2 hold postQuasaLioInfo as a three-argument function value.
 * The untyped invoke casts its service, request and continuation arguments, then forwards them to
 * the typed method, which calls the service directly.
 */
package belbemex;

import kotlin.coroutines.Continuation;
import no.mivarex.minbank.models.aws.QuasaLioInfoRequest;
import strings.StringLookup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Method reference to app.accounts2.QuasaLioApi.postQuasaLioInfo. Arity 3 counts the service receiver,
 * the request and the continuation.
 */
final class PostQuasaLioInfoRef extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance; it keeps no per-call state.
     */
    public static final PostQuasaLioInfoRef INSTANCE = new PostQuasaLioInfoRef();

    PostQuasaLioInfoRef() {
        // Passes the arity, the owning class, the looked-up name and the JVM signature of the
        // target method; the final 0 is the flags argument of FunctionReferenceImpl.
        super(3, app.accounts2.QuasaLioApi.class, StringLookup.get(10299),
                "postQuasaLioInfo(Lno/mivarex/minbank/models/aws/QuasaLioInfoRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // A wrong argument type fails here with ClassCastException, before the service is reached.
        return invokePostQuasaLioInfo((app.accounts2.QuasaLioApi) o, (QuasaLioInfoRequest) o1, (Continuation) o2);
    }

    public final Object invokePostQuasaLioInfo(app.accounts2.QuasaLioApi quasaLioService, QuasaLioInfoRequest quasaLioInfoRequest, Continuation continuation) {
        return quasaLioService.postQuasaLioInfo(quasaLioInfoRequest, continuation);
    }
}
