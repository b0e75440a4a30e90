/*
 * Stateless singleton function reference to PaymentApi.postTransfer, which
 * PaymentRepository.postTransfer passes to RemoteResponseMapper with a TransferContinuation.
 */
package payment;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.TransferRequestV4;

import app.accounts2.PaymentApi;

import strings.StringLookup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class TransferRef extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance with no per-call state.
     */
    public static final TransferRef INSTANCE = new TransferRef();

    TransferRef() {
        // 3 matches the values invoke takes: API, TransferRequestV4, continuation. The descriptor must
        // match the signature.
        super(3, PaymentApi.class, StringLookup.lookup(6194), "postTransfer(Lno/mivarex/minbank/models/aws/TransferRequestV4;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts receiver, transfer request and continuation in that order; a mismatched type
        // throws ClassCastException, and the API's result is returned unchanged.
        return callTransfer((PaymentApi) obj, (TransferRequestV4) obj2, (Continuation) obj3);
    }

    public final Object callTransfer(PaymentApi paymentApi, TransferRequestV4 transferRequestV4, Continuation continuation) {
        return paymentApi.postTransfer(transferRequestV4, continuation);
    }
}
