/*
 * Adapts RetailApi.getAccountTransactionDetails to the untyped Function7 interface. The generic
 * invoke casts its seven arguments and hands them to the typed invoke, which calls the API method.
 * SpendingAccountApiImpl.getSpendingTransactions passes INSTANCE to getResponse2 alongside its
 * coroutine body.
 */
package spending;

import app.accounts2.RetailApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Callable reference to RetailApi.getAccountTransactionDetails, handed to the response mapper with the call so that it can read
 * the endpoint's annotations. Arity 7 covers the receiver, the arguments and the continuation.
 */
final class GetAccountTransactionDetailsCall extends FunctionReferenceImpl implements Function7 {
    /**
     * One shared instance with no state of its own.
     */
    public static final GetAccountTransactionDetailsCall INSTANCE = new GetAccountTransactionDetailsCall();

    GetAccountTransactionDetailsCall() {
        // The descriptor gives the suspend method's JVM form: five Strings and a trailing
        // Continuation, returning Object.
        super(7, RetailApi.class, "getAccountTransactionDetails", "getAccountTransactionDetails(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(RetailApi retailApi, String transactionId, String accountIdentifier, String providerType, String providerId, String viewType, Continuation continuation) {
        return retailApi.getAccountTransactionDetails(transactionId, accountIdentifier, providerType, providerId, viewType, continuation);
    }

    @Override
    public final Object invoke(Object retailApi, Object transactionId, Object accountIdentifier, Object providerType, Object providerId, Object viewType, Object continuation) {
        // An argument of the wrong type fails here with a ClassCastException, before any request
        // is made.
        return invoke((RetailApi) retailApi, (String) transactionId, (String) accountIdentifier, (String) providerType, (String) providerId, (String) viewType, (Continuation) continuation);
    }
}
