/*
 * A singleton Kotlin function reference to postTalteZoAppConfirmation on the TalteZoApi service
 * imported from app.accounts2, so TalteZoApiImpl can pass that method around as a value. The
 * untyped four-argument invoke casts the receiver, appId, request and continuation. The typed
 * overload then forwards them to the service unchanged.
 */
package app.taltezo;

import app.accounts2.TalteZoApi;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class AppConfirmationCall extends FunctionReferenceImpl implements Function4 {
    /**
     * One stateless instance serves every call, because the reference holds no per-call data.
     */
    public static final AppConfirmationCall INSTANCE = new AppConfirmationCall();

    AppConfirmationCall() {
        // Arity 4 counts the receiver plus three parameters, and the descriptor string must match
        // the service method's JVM signature.
        super(4, TalteZoApi.class, StringLookup.get(4127),
                "postTalteZoAppConfirmation(Ljava/lang/String;Lno/mivarex/minbank/models/aws/TalteZoAppConfirmationRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object receiver, Object appId, Object request, Object continuation) {
        // A wrongly typed argument throws ClassCastException here, before the service is reached.
        return invoke((TalteZoApi) receiver, (String) appId, (TalteZoAppConfirmationRequest) request, (Continuation) continuation);
    }

    public final Object invoke(TalteZoApi receiver, String appId, TalteZoAppConfirmationRequest request, Continuation continuation) {
        // Returns whatever the service returns, without wrapping it.
        return receiver.postTalteZoAppConfirmation(appId, request, continuation);
    }
}
