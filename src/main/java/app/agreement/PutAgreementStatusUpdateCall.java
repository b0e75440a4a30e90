package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest;

import app.accounts2.PaymentsAgreementApi;

import ve.r_2;

import we.p_2;

import strings.StringLookup;

/**
 * r0 passes the provider text first and the status request second, matching the descriptor's
 * parameter order. The leading 4 includes receiver and continuation, and wrong types throw
 * ClassCastException.
 */
final class PutAgreementStatusUpdateCall extends p_2 implements r_2 {
    public static final PutAgreementStatusUpdateCall INSTANCE = new PutAgreementStatusUpdateCall();

    PutAgreementStatusUpdateCall() {
        super(4, PaymentsAgreementApi.class, StringLookup.a(2208), "putAgreementStatusUpdate(Ljava/lang/String;Lno/mivarex/minbank/models/aws/AgreementStatusUpdateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object r0(Object api, Object provider, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) provider, (AgreementStatusUpdateRequest) request, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String provider, AgreementStatusUpdateRequest request, Continuation continuation) {
        return api.putAgreementStatusUpdate(provider, request, continuation);
    }
}
