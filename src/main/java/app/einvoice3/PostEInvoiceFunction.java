/*
 * Reference object for BalanceAndInvoiceApi.postEInvoice taking three arguments: receiver, request
 * and continuation. The single INSTANCE is what EInvoiceRepository hands to getResponse2. Invoking
 * it casts the untyped arguments and calls the method on the given receiver.
 */
package app.einvoice3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.InvoicePaymentRequest;

import app.accounts2.BalanceAndInvoiceApi;

import strings.StringLookup;

final class PostEInvoiceFunction extends FunctionReferenceImpl implements Function3 {
    public static final PostEInvoiceFunction INSTANCE = new PostEInvoiceFunction();

    PostEInvoiceFunction() {
        // The descriptor records the JVM signature: an InvoicePaymentRequest and a Continuation
        // in, Object out.
        super(3, BalanceAndInvoiceApi.class, StringLookup.get(9325),
                "postEInvoice(Lno/mivarex/minbank/models/aws/InvoicePaymentRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object receiver, Object request, Object completion) {
        // Throws ClassCastException if any argument has another type.
        return invoke((BalanceAndInvoiceApi) receiver, (InvoicePaymentRequest) request, (Continuation) completion);
    }

    public final Object invoke(BalanceAndInvoiceApi balanceAndInvoiceApi, InvoicePaymentRequest invoicePaymentRequest, Continuation continuation) {
        return balanceAndInvoiceApi.postEInvoice(invoicePaymentRequest, continuation);
    }
}
