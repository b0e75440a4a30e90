package app.einvoice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.accounts2.PaymentApi;
import strings.StringLookup;

/**
 * Reference to PaymentApi.deleteEInvoice. Arity 4 counts the receiver, two Strings and the
 * continuation.
 */
final class DeleteEInvoiceFunction extends FunctionReferenceImpl implements Function4 {
    public final static DeleteEInvoiceFunction INSTANCE = new DeleteEInvoiceFunction();

    DeleteEInvoiceFunction() {
        // The signature string must match deleteEInvoice's two String parameters plus the
        // Continuation.
        super(4, 
            PaymentApi.class, 
            StringLookup.lookup(10560),
            "deleteEInvoice(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 
            0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p2 is the invoice id and p3 the invoice number. Swapping them compiles but sends the
        // wrong values.
        return callDeleteEInvoice(
            (PaymentApi)p1, 
            (String)p2, 
            (String)p3, 
            (Continuation)p4);
    }

    public final Object callDeleteEInvoice(PaymentApi $receiver,
                                           String invoiceId,
                                           String invoiceNumber,
                                           Continuation $completion) {
        return $receiver.deleteEInvoice(invoiceId, invoiceNumber, $completion);
    }
}
