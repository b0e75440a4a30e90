/*
 * Singleton Kotlin function reference to PaymentApi.getEInvoices with arity 7: the receiver, five
 * API arguments and a continuation. invoke casts and unboxes the untyped arguments and passes them
 * through callGetEInvoices to the API. EInvoiceRepository pairs INSTANCE with its page-fetching
 * lambda when calling RemoteResponseMapper.getResponse2.
 */
package app.einvoice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.accounts2.PaymentApi;
import strings.StringLookup;

final class GetEInvoicesFunction extends FunctionReferenceImpl implements Function7 {
    public final static GetEInvoicesFunction INSTANCE = new GetEInvoicesFunction();

    GetEInvoicesFunction() {
        // Arity 7 is the receiver plus the six parameters in the descriptor; the leading Z marks a
        // primitive boolean, which is why invoke unboxes that argument.
        super(7, 
            PaymentApi.class, 
            StringLookup.lookup(10539),
            "getEInvoices(ZLjava/lang/String;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Boolean;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 
            0);
    }

    @Override
    public Object invoke(Object api, Object testToken, Object token, Object offset, Object count, Object invoicesToday, Object continuation) {
        // testToken is unboxed, so a null there throws NullPointerException. Null Integer and Boolean
        // arguments pass through.
        return callGetEInvoices(
            (PaymentApi)api, 
            ((Boolean)testToken).booleanValue(), 
            (String)token, 
            (Integer)offset, 
            (Integer)count, 
            (Boolean)invoicesToday, 
            (Continuation)continuation);
    }

    /**
     * Takes testToken as a primitive while offset, count and invoicesToday stay nullable boxed
     * types.
     */
    public final Object callGetEInvoices(PaymentApi $receiver,
                                         boolean testToken,
                                         String token,
                                         Integer offset,
                                         Integer count,
                                         Boolean invoicesToday,
                                         Continuation $completion) {
        // Arguments keep their order; the result or suspension marker goes back unchanged.
        return $receiver.getEInvoices(testToken, 
            token, 
            offset, 
            count,
            invoicesToday, $completion);
    }
}
