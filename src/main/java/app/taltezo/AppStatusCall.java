package app.taltezo;

import app.accounts2.TalteZoApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Reference to getTalteZoAppStatus. Arity 3 counts the receiver, appId and continuation,
 * and the descriptor string must match that method's JVM signature.
 */
final class AppStatusCall extends FunctionReferenceImpl implements Function3 {
    public static final AppStatusCall INSTANCE = new AppStatusCall();

    AppStatusCall() {
        super(3, TalteZoApi.class, StringLookup.get(4530),
                "getTalteZoAppStatus(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object receiver, Object appId, Object continuation) {
        return invoke((TalteZoApi) receiver, (String) appId, (Continuation) continuation);
    }

    public final Object invoke(TalteZoApi receiver, String appId, Continuation continuation) {
        return receiver.getTalteZoAppStatus(appId, continuation);
    }
}
