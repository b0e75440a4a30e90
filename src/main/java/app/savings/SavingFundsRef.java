/*
 * Exposes SavingsApi.getSavingFunds as one shared two-argument Kotlin function reference, which
 * SavingsGatewayImpl.getSavingFunds hands to the remote response mapper.
 */
package app.savings;

import kotlin.coroutines.Continuation;

import app.accounts2.SavingsApi;

import strings.StringLookup;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class SavingFundsRef extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    /**
     * The class declares no fields, so this one instance can be shared by every call.
     */
    public static final SavingFundsRef INSTANCE = new SavingFundsRef();

    SavingFundsRef() {
        super(2, SavingsApi.class, StringLookup.get(111), "getSavingFunds(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object continuation) {
        return invoke((SavingsApi) service, (Continuation) continuation);
    }

    public final Object invoke(SavingsApi service, Continuation continuation) {
        return service.getSavingFunds(continuation);
    }
}
