package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.ActivateAgreementRequest;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Shared through INSTANCE. invoke casts its four untyped arguments and forwards them to
 * patchActivateAgreement. The leading 4 matches that count, receiver included, and a wrong type
 * throws ClassCastException.
 */
final class PatchActivateAgreementCall extends FunctionReferenceImpl implements Function4 {
    public static final PatchActivateAgreementCall INSTANCE = new PatchActivateAgreementCall();

    PatchActivateAgreementCall() {
        super(4, PaymentsAgreementApi.class, StringLookup.a(9792), "patchActivateAgreement(Ljava/lang/String;Lno/mivarex/minbank/models/aws/ActivateAgreementRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object provider, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) provider, (ActivateAgreementRequest) request, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String provider, ActivateAgreementRequest request, Continuation continuation) {
        return api.patchActivateAgreement(provider, request, continuation);
    }
}
