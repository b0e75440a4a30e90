/*
 * A singleton function reference to getTalteZoApps on the app.accounts2 TalteZoApi service, which
 * TalteZoApiImpl hands to getResponse2. The Object-typed invoke casts both arguments. The typed
 * overload calls the service and returns its result directly.
 */
package app.taltezo;

import app.accounts2.TalteZoApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Arity 2 is the receiver plus the continuation. The descriptor must keep matching
 * getTalteZoApps if its parameters change.
 */
final class AppsCall extends FunctionReferenceImpl implements Function2 {
    public static final AppsCall INSTANCE = new AppsCall();

    AppsCall() {
        super(2, TalteZoApi.class, StringLookup.get(4521),
                "getTalteZoApps(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        // A receiver that is not a TalteZoApi, or a non-Continuation argument, fails here with
        // ClassCastException.
        return invoke((TalteZoApi) receiver, (Continuation) continuation);
    }

    public final Object invoke(TalteZoApi receiver, Continuation continuation) {
        return receiver.getTalteZoApps(continuation);
    }
}
