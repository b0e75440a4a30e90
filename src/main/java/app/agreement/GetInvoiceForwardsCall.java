package app.agreement;

import kotlin.coroutines.Continuation;

import app.accounts2.PaymentsAgreementApi;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Shared through INSTANCE. invoke casts its two arguments and calls getInvoiceForwards. The leading 2
 * equals that argument count, receiver included.
 */
final class GetInvoiceForwardsCall extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final GetInvoiceForwardsCall INSTANCE = new GetInvoiceForwardsCall();

    GetInvoiceForwardsCall() {
        super(2, PaymentsAgreementApi.class, StringLookup.a(12937), "getInvoiceForwards(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object continuation) {
        return callApi((PaymentsAgreementApi) api, (Continuation) continuation);
    }


    public final Object callApi(PaymentsAgreementApi api, Continuation continuation) {
        return api.getInvoiceForwards(continuation);
    }
}
