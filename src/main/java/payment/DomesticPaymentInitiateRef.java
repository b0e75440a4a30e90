/*
 * Stateless singleton function reference to PaymentApi.postDomesticPaymentInitiate, passed by
 * PaymentRepository.postDomesticPaymentInitiate to RemoteResponseMapper together with the matching
 * continuation. Its invoke takes the receiver, the request and a continuation as plain objects,
 * casts them, and returns whatever the API call returns.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class DomesticPaymentInitiateRef extends FunctionReferenceImpl implements Function3 {
    public static final DomesticPaymentInitiateRef INSTANCE = new DomesticPaymentInitiateRef();

    DomesticPaymentInitiateRef() {
        // 3 matches the values invoke takes: API, request, continuation. The descriptor string must
        // match the method's parameter and return types.
        super(3, PaymentApi.class, StringLookup.lookup(7301), "postDomesticPaymentInitiate(Lno/mivarex/minbank/models/aws/DomesticPaymentInitiateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Argument order is fixed: receiver first, request second, continuation last; an argument
        // of the wrong type fails with ClassCastException.
        return callDomesticPaymentInitiate((PaymentApi) obj, (DomesticPaymentInitiateRequest) obj2, (Continuation) obj3);
    }

    public final Object callDomesticPaymentInitiate(PaymentApi paymentApi, DomesticPaymentInitiateRequest domesticPaymentInitiateRequest, Continuation continuation) {
        return paymentApi.postDomesticPaymentInitiate(domesticPaymentInitiateRequest, continuation);
    }
}
