package app.einvoice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.accounts2.PaymentApi;
import strings.StringLookup;

/**
 * Reference to PaymentApi.getEInvoiceUrl. Arity 4 counts the receiver, two Strings and the
 * continuation.
 */
final class GetEInvoiceUrlFunction extends FunctionReferenceImpl implements Function4 {
    public final static GetEInvoiceUrlFunction INSTANCE = new GetEInvoiceUrlFunction();

    GetEInvoiceUrlFunction() {
        // The signature string must match getEInvoiceUrl's two String parameters plus the
        // Continuation.
        super(4, 
            PaymentApi.class, 
            StringLookup.lookup(10532),
            "getEInvoiceUrl(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 
            0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p2 is the invoice id and p3 the invoice number. Both are Strings, so swapping them goes
        // unnoticed.
        return callGetEInvoiceUrl(
            (PaymentApi)p1, 
            (String)p2, 
            (String)p3, 
            (Continuation)p4);
    }

    public final Object callGetEInvoiceUrl(PaymentApi $receiver,
                                           String invoiceId,
                                           String invoiceNumber,
                                           Continuation $completion) {
        return $receiver.getEInvoiceUrl(invoiceId, invoiceNumber, $completion);
    }
}
