/*
 * Function reference to AccountsApi.getBalance, shared through a single INSTANCE, whose five
 * arguments are the receiver, three strings and a continuation.
 */
package app.balances;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.accounts2.AccountsApi;

import strings.StringLookup;

final class GetBalanceFunction extends FunctionReferenceImpl implements Function5 {
    public static final GetBalanceFunction INSTANCE = new GetBalanceFunction();

    GetBalanceFunction() {
        // Arity 5 counts the receiver as an argument. The descriptor string is the JVM signature
        // of the referenced method.
        super(5, AccountsApi.class, StringLookup.get(5308), "getBalance(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object receiver, Object balanceType, Object source, Object providerId, Object continuation) {
        return invokeGetBalance((AccountsApi) receiver, (String) balanceType, (String) source, (String) providerId, (Continuation) continuation);
    }

    /**
     * Arguments go straight through in AccountsApi's order, which puts source before providerId,
     * unlike BalanceService.getBalance.
     */
    public final Object invokeGetBalance(AccountsApi accountsApi, String balanceType, String source, String providerId, Continuation continuation) {
        return accountsApi.getBalance(balanceType, source, providerId, continuation);
    }
}
