/*
 * Exposes SavingsApi.getSavingAccounts as one shared two-argument Kotlin function reference, which
 * SavingsGatewayImpl.getSavingAccounts gives to the remote response mapper.
 */
package app.savings;

import kotlin.coroutines.Continuation;

import app.accounts2.SavingsApi;

import strings.StringLookup;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class SavingAccountsRef extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final SavingAccountsRef INSTANCE = new SavingAccountsRef();

    SavingAccountsRef() {
        super(2, SavingsApi.class, StringLookup.get(1), "getSavingAccounts(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object continuation) {
        // Both arguments are cast first, so a wrong type throws ClassCastException before the
        // service is reached.
        return invoke((SavingsApi) service, (Continuation) continuation);
    }

    public final Object invoke(SavingsApi service, Continuation continuation) {
        return service.getSavingAccounts(continuation);
    }
}
