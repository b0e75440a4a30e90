/*
 * Callable reference to ClientLogApi.postMobilebankLog that RemoteLogApi passes to
 * DataSourceManager.RemoteCallHelper.call. The constructor records arity 3 (receiver, request,
 * continuation), the owner class, a name from StringLookup and the JVM signature. invoke casts its
 * three untyped arguments and forwards them, so wrong argument types fail with ClassCastException.
 */
package app.clientlog.repository;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

import app.clientlog.service.ClientLogApi;

final class MobilebankLogRef extends FunctionReferenceImpl implements Function3 {
    public static final MobilebankLogRef INSTANCE = new MobilebankLogRef();

    MobilebankLogRef() {
        super(3, ClientLogApi.class, StringLookup.a(2373), "postMobilebankLog(Lno/mivarex/common/data/entity/response/clientlogger/ClientLoggerRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object clientLogApi, Object clientLoggerRequest, Object continuation) {
        return invoke2((ClientLogApi) clientLogApi, (ClientLoggerRequest) clientLoggerRequest, (Continuation) continuation);
    }

    public final Object invoke2(ClientLogApi clientLogApi, ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
        // Returns the API's result as is, including the suspension marker.
        return clientLogApi.postMobilebankLog(clientLoggerRequest, continuation);
    }
}
