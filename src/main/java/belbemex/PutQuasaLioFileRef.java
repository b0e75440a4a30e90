/*
 * Wraps putQuasaLioFile as a five-argument function value for RemoteResponseMapper.getResponse2.
 * The untyped invoke casts the service, url, body, header map and continuation, and the typed
 * method passes the last four to the service in the order its signature gives.
 */
package belbemex;

import java.util.Map;
import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import strings.StringLookup;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Method reference to app.accounts2.QuasaLioApi.putQuasaLioFile. Arity 5 counts the receiver, url,
 * body, headers and continuation.
 */
final class PutQuasaLioFileRef extends FunctionReferenceImpl implements Function5 {
    /**
     * Reusable singleton that holds no per-call data.
     */
    public static final PutQuasaLioFileRef INSTANCE = new PutQuasaLioFileRef();

    PutQuasaLioFileRef() {
        // The descriptor lists String, RequestBody, Map and Continuation, which is the order
        // invoke casts o1 to o4.
        super(5, app.accounts2.QuasaLioApi.class, StringLookup.get(10330),
                "putQuasaLioFile(Ljava/lang/String;Lokhttp3/RequestBody;Ljava/util/Map;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        // A mismatched argument throws ClassCastException here, before the upload starts.
        return invokePutQuasaLioFile((app.accounts2.QuasaLioApi) o, (String) o1, (RequestBody) o2, (Map) o3, (Continuation) o4);
    }

    public final Object invokePutQuasaLioFile(app.accounts2.QuasaLioApi quasaLioService, String str, RequestBody requestBody, Map map, Continuation continuation) {
        // The service's return value, which may be the coroutine suspension marker, is passed back
        // unchanged.
        return quasaLioService.putQuasaLioFile(str, requestBody, map, continuation);
    }
}
