/*
 * Wraps RetailApi.postTransactionShare as a three-argument Kotlin function object for
 * RemoteResponseMapper.getResponse. invoke casts the arguments, and call forwards the share
 * request unchanged.
 */
package app.pagination;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.RetailApi;

import no.mivarex.minbank.models.aws.TransactionShareRequest;

import strings.StringLookup;

/**
 * Function reference passed to RemoteResponseMapper by postTransactionShare.
 */
final class PostTransactionShareRef extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless, so every postTransactionShare call reuses this one instance.
     */
    public static final PostTransactionShareRef INSTANCE = new PostTransactionShareRef();

    PostTransactionShareRef() {
        // The signature string names TransactionShareRequest by its full package path, next to the
        // Continuation.
        super(3, RetailApi.class, StringLookup.get(1541), "postTransactionShare(Lno/mivarex/minbank/models/aws/TransactionShareRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object request, Object continuation) {
        // The request must be a TransactionShareRequest, or the cast throws ClassCastException.
        return call((RetailApi) api, (TransactionShareRequest) request, (Continuation) continuation);
    }

    public final Object call(RetailApi api, TransactionShareRequest request, Continuation continuation) {
        return api.postTransactionShare(request, continuation);
    }
}
