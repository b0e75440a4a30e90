/*
 * Singleton Kotlin function reference to PaymentApi.getEInvoiceUrl with arity 4: receiver, invoice
 * id, invoice number and continuation. invoke casts the untyped arguments and forwards them
 * through callGetEInvoiceUrl, and EInvoiceRepository hands INSTANCE to
 * RemoteResponseMapper.getResponse2 next to its URL lambda.
 */
package app.einvoice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.accounts2.PaymentApi;
import strings.StringLookup;

final class GetEInvoiceUrlFunction extends FunctionReferenceImpl implements Function4 {
    public final static GetEInvoiceUrlFunction INSTANCE = new GetEInvoiceUrlFunction();

    GetEInvoiceUrlFunction() {
        // The descriptor gives the JVM signature: two String parameters and a Continuation,
        // returning Object.
        super(4, 
            PaymentApi.class, 
            StringLookup.lookup(10532),
            "getEInvoiceUrl(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 
            0);
    }

    @Override
    public Object invoke(Object api, Object invoiceId, Object invoiceNumber, Object continuation) {
        // invoiceId and invoiceNumber are both Strings, so swapping them goes
        // unnoticed.
        return callGetEInvoiceUrl(
            (PaymentApi)api, 
            (String)invoiceId, 
            (String)invoiceNumber, 
            (Continuation)continuation);
    }

    public final Object callGetEInvoiceUrl(PaymentApi $receiver,
                                           String invoiceId,
                                           String invoiceNumber,
                                           Continuation $completion) {
        // The result is either the URL response or the suspension marker, returned as is.
        return $receiver.getEInvoiceUrl(invoiceId, invoiceNumber, $completion);
    }
}
