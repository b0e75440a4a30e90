/*
 * Stateless singleton function reference to PaymentApi.postPaymentApprove, which
 * PaymentRepository.confirmDomesticPayment passes to RemoteResponseMapper alongside a
 * DomesticApproveContinuation. invoke casts its four plain arguments and forwards them; the
 * continuation itself calls postPaymentApprove on the service from ApiClientFactory, not through
 * this reference.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class PaymentApproveRef extends FunctionReferenceImpl implements Function4 {
    public static final PaymentApproveRef INSTANCE = new PaymentApproveRef();

    PaymentApproveRef() {
        // 4 matches the values invoke takes: API, payment id, confirm request, continuation. The
        // descriptor string must match the method's parameter and return types.
        super(4, PaymentApi.class, StringLookup.lookup(7273), "postPaymentApprove(Ljava/lang/String;Lno/mivarex/minbank/models/aws/DomesticPaymentConfirmRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The order is receiver, id string, confirm request, continuation; a type mismatch throws
        // ClassCastException.
        return callPaymentApprove((PaymentApi) obj, (String) obj2, (DomesticPaymentConfirmRequest) obj3, (Continuation) obj4);
    }

    public final Object callPaymentApprove(PaymentApi paymentApi, String authorizationId, DomesticPaymentConfirmRequest domesticPaymentConfirmRequest, Continuation continuation) {
        return paymentApi.postPaymentApprove(authorizationId, domesticPaymentConfirmRequest, continuation);
    }
}
