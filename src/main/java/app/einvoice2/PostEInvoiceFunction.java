/*
 * Singleton Kotlin function reference to PaymentApi.postEInvoice with arity 4: receiver, payment
 * request, txnFrom string and continuation. invoke casts its untyped arguments and forwards them
 * through callPostEInvoice. EInvoiceRepository pairs INSTANCE with its payment lambda when calling
 * RemoteResponseMapper.getResponse2.
 */
package app.einvoice2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import no.mivarex.minbank.models.aws.InvoicePaymentRequest;
import app.accounts2.PaymentApi;
import strings.StringLookup;

final class PostEInvoiceFunction extends FunctionReferenceImpl implements Function4 {
    public final static PostEInvoiceFunction INSTANCE = new PostEInvoiceFunction();

    PostEInvoiceFunction() {
        super(
            4, 
            PaymentApi.class, 
            StringLookup.lookup(10547),
            "postEInvoice(Lno/mivarex/minbank/models/aws/InvoicePaymentRequest;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 
            0);
    }

    @Override
    public Object invoke(Object api, Object invoice, Object txnFrom, Object continuation) {
        // A wrongly typed argument throws ClassCastException here, while nulls pass through the
        // casts.
        return callPostEInvoice((PaymentApi)api, (InvoicePaymentRequest)invoice, (String)txnFrom, (Continuation)continuation);
    }

    public final Object callPostEInvoice(PaymentApi $receiver,
                                         InvoicePaymentRequest invoice,
                                         String txnFrom,
                                         Continuation $completion) {
        // Returns the API's result or the suspension marker unchanged.
        return $receiver.postEInvoice(invoice, txnFrom, $completion);
    }
}
