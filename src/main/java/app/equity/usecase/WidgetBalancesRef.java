/*
 * Function reference object for BalanceApi.getWidgetBalances, taking the API as receiver and a
 * continuation as second argument.
 */
package app.equity.usecase;

import app.balance2.BalanceApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class WidgetBalancesRef extends FunctionReferenceImpl implements Function2 {
    public static final WidgetBalancesRef INSTANCE = new WidgetBalancesRef();

    WidgetBalancesRef() {
        super(2, BalanceApi.class, StringLookup.a(9328), "getWidgetBalances(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object getWidgetBalances2(BalanceApi balanceApi, Continuation continuation) {
        return balanceApi.getWidgetBalances(continuation);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        // Both arguments are cast, so anything other than a BalanceApi and a Continuation throws
        // ClassCastException.
        return getWidgetBalances2((BalanceApi) receiver, (Continuation) continuation);
    }
}
