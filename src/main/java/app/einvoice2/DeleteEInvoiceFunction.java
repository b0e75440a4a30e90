/*
 * Singleton Kotlin function reference to PaymentApi.deleteEInvoice, taking the receiver, two
 * strings and a continuation as four untyped arguments. invoke casts each argument and forwards to
 * callDeleteEInvoice, which makes the API call. EInvoiceRepository hands INSTANCE to
 * RemoteResponseMapper.getResponse2 next to the lambda that performs the delete.
 */
package app.einvoice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.accounts2.PaymentApi;
import strings.StringLookup;

final class DeleteEInvoiceFunction extends FunctionReferenceImpl implements Function4 {
    public final static DeleteEInvoiceFunction INSTANCE = new DeleteEInvoiceFunction();

    DeleteEInvoiceFunction() {
        // Arity 4 counts the receiver, both strings and the continuation; the descriptor string
        // records the JVM signature of the referenced method.
        super(4, 
            PaymentApi.class, 
            StringLookup.lookup(10560),
            "deleteEInvoice(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 
            0);
    }

    @Override
    public Object invoke(Object api, Object invoiceId, Object invoiceNumber, Object continuation) {
        // invoiceId and invoiceNumber are both Strings. Swapping them compiles but sends the
        // wrong values.
        return callDeleteEInvoice(
            (PaymentApi)api, 
            (String)invoiceId, 
            (String)invoiceNumber, 
            (Continuation)continuation);
    }

    public final Object callDeleteEInvoice(PaymentApi $receiver,
                                           String invoiceId,
                                           String invoiceNumber,
                                           Continuation $completion) {
        // Returns the API's result or the coroutine suspension marker unchanged.
        return $receiver.deleteEInvoice(invoiceId, invoiceNumber, $completion);
    }
}
