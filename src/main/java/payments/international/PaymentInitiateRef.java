/*
 * Function reference object that lets RemoteResponseMapper.getResponse2 call postPaymentInitiate,
 * through a generic three-argument invoke, on an app.accounts2.InternationalPaymentApi it is
 * given.
 */
package payments.international;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest;


import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to app.accounts2.InternationalPaymentApi.postPaymentInitiate. Arity 3 counts the service, the
 * request and the continuation, matching the JVM signature string.
 */
final class PaymentInitiateRef extends FunctionReferenceImpl implements Function3 {
    public static final PaymentInitiateRef INSTANCE = new PaymentInitiateRef();

    PaymentInitiateRef() {
        // The owner, name and signature passed here identify the target for reflection and for
        // comparing references. Changing the service method's parameters means updating the
        // signature string to match.
        super(
                3,
                app.accounts2.InternationalPaymentApi.class,
                StringLookup.lookup(9347),
                "postPaymentInitiate(Lno/mivarex/minbank/models/aws/brirozo/InternationalPaymentInitiateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    public final Object invokePostPaymentInitiate(app.accounts2.InternationalPaymentApi internationalPaymentService, InternationalPaymentInitiateRequest internationalPaymentInitiateRequest, Continuation continuation) {
        return internationalPaymentService.postPaymentInitiate(
                internationalPaymentInitiateRequest, continuation);
    }

    @Override
    public Object invoke(Object assistedParam1, Object assistedParam2, Object assistedParam3) {
        // Arguments arrive untyped in the order service, request, continuation; any other order
        // throws ClassCastException.
        return invokePostPaymentInitiate(
                (app.accounts2.InternationalPaymentApi) assistedParam1,
                (InternationalPaymentInitiateRequest) assistedParam2,
                (Continuation) assistedParam3);
    }
}
