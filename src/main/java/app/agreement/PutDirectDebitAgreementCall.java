package app.agreement;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.DirectDebitEditRequest;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * invoke passes agreementId, then the edit request, in the order the descriptor lists them. The
 * leading 4 counts receiver and continuation as well. A mistyped argument throws
 * ClassCastException.
 */
final class PutDirectDebitAgreementCall extends FunctionReferenceImpl implements Function4 {
    public static final PutDirectDebitAgreementCall INSTANCE = new PutDirectDebitAgreementCall();

    PutDirectDebitAgreementCall() {
        super(4, PaymentsAgreementApi.class, StringLookup.a(2312), "putDirectDebitAgreement(Ljava/lang/String;Lno/mivarex/minbank/models/aws/DirectDebitEditRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object agreementId, Object request, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (String) agreementId, (DirectDebitEditRequest) request, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, String agreementId, DirectDebitEditRequest request, Continuation continuation) {
        return api.putDirectDebitAgreement(agreementId, request, continuation);
    }
}
