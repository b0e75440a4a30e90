/*
 * Wraps InternationalPaymentApi.getActivationStatus as a function object taking two arguments, the
 * api and a continuation, so RemoteActivationStatusSource can pass the call to
 * RemoteResponseMapper.getResponse2 as a value.
 */
package activation;

import app.accounts2.InternationalPaymentApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

final class ActivationStatusCall extends FunctionReferenceImpl implements Function2 {
    public static final ActivationStatusCall instance = new ActivationStatusCall();

    ActivationStatusCall() {
        super(2, InternationalPaymentApi.class, StringLookup.a(8436), "getActivationStatus(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object getActivationStatus(InternationalPaymentApi api, Continuation continuation) {
        return api.getActivationStatus(continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Bridge for callers that hold it as a Function2; arguments of any other type fail with
        // ClassCastException.
        return getActivationStatus((InternationalPaymentApi) obj, (Continuation) obj2);
    }
}
