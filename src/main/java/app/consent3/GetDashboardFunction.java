/*
 * Function-reference object for ConsentApi.getDashboard, which
 * ConsentRemoteDataSourceImpl.getDashboard hands to RemoteCallHelper.execute. invoke casts its
 * three arguments and calls getDashboard on the API instance, returning its result or the
 * suspension marker.
 */
package app.consent3;

import kotlin.coroutines.Continuation;

import app.consent2.ConsentApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetDashboardFunction extends FunctionReferenceImpl implements Function3 {

    public static final GetDashboardFunction INSTANCE;

    public final Object callGetDashboard(
            ConsentApi $this,
            String identityId,
            Continuation $completion) {

        return $this.getDashboard(identityId, $completion);
    }

    @Override
    public Object invoke(Object api, Object identityId, Object  continuation) {
        return this.callGetDashboard((ConsentApi) api, (String) identityId, (Continuation) continuation);
    }

    GetDashboardFunction() {
        // Arity 3 counts the receiver and both parameters; the descriptor must match the
        // ConsentApi method.
        super(3, ConsentApi.class, StringLookup.a(5276),
                "getDashboard(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    static {
        INSTANCE=new GetDashboardFunction();
    }

}
