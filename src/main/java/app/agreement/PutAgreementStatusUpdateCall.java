package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke passes the provider text first and the status request second, matching the descriptor's
 * parameter order. The leading 4 includes receiver and continuation, and wrong types throw
 * ClassCastException.
 */
final class PutAgreementStatusUpdateCall extends FunctionReferenceImpl implements Function4 {
    public static final PutAgreementStatusUpdateCall INSTANCE = new PutAgreementStatusUpdateCall();

    PutAgreementStatusUpdateCall() {
        super(4, PaymentsAgreementApi.class, StringLookup.a(2208), "putAgreementStatusUpdate(Ljava/lang/String;Lno/mivarex/minbank/models/aws/AgreementStatusUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object provider, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) provider, (AgreementStatusUpdateRequest) request, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String provider, AgreementStatusUpdateRequest request, Continuation continuation) {
        return api.putAgreementStatusUpdate(provider, request, continuation);
    }
}
