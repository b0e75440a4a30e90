package app.taltezo;

import app.accounts2.TalteZoApi;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Arity 4 counts the receiver, appId, update and continuation. The descriptor must match
 * updateTalteZoApp exactly. A wrong argument type throws ClassCastException before the
 * service is called.
 */
final class AppUpdateCall extends FunctionReferenceImpl implements Function4 {
    public static final AppUpdateCall INSTANCE = new AppUpdateCall();

    AppUpdateCall() {
        super(4, TalteZoApi.class, StringLookup.get(4179),
                "updateTalteZoApp(Ljava/lang/String;Lno/mivarex/minbank/models/aws/TalteZoAppUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object receiver, Object appId, Object update, Object continuation) {
        return invoke((TalteZoApi) receiver, (String) appId, (TalteZoAppUpdateRequest) update, (Continuation) continuation);
    }

    public final Object invoke(TalteZoApi receiver, String appId, TalteZoAppUpdateRequest update, Continuation continuation) {
        return receiver.updateTalteZoApp(appId, update, continuation);
    }
}
