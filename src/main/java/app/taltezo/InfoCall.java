/*
 * A Kotlin function reference to the parameterless getTalteZoInfo on the app.accounts2 TalteZoApi
 * service. The erased invoke casts the receiver and continuation, and the typed invoke calls the
 * service.
 */
package app.taltezo;

import app.accounts2.TalteZoApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class InfoCall extends FunctionReferenceImpl implements Function2 {
    public static final InfoCall INSTANCE = new InfoCall();

    InfoCall() {
        // Arity 2 is the receiver plus the continuation, and the descriptor must match
        // getTalteZoInfo's JVM signature.
        super(2, TalteZoApi.class, StringLookup.get(4147),
                "getTalteZoInfo(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        return invoke((TalteZoApi) receiver, (Continuation) continuation);
    }

    public final Object invoke(TalteZoApi receiver, Continuation continuation) {
        return receiver.getTalteZoInfo(continuation);
    }
}
