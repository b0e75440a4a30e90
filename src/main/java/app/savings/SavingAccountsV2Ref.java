/*
 * Exposes SavingsApi.getSavingAccountsV2 as one shared two-argument Kotlin function reference,
 * passed by SavingsGatewayImpl.getSavingAccountsV2 to the remote response mapper.
 */
package app.savings;

import kotlin.coroutines.Continuation;

import app.accounts2.SavingsApi;

import strings.StringLookup;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class SavingAccountsV2Ref extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final SavingAccountsV2Ref INSTANCE = new SavingAccountsV2Ref();

    SavingAccountsV2Ref() {
        super(2, SavingsApi.class, StringLookup.get(121), "getSavingAccountsV2(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object continuation) {
        return invoke((SavingsApi) service, (Continuation) continuation);
    }

    public final Object invoke(SavingsApi service, Continuation continuation) {
        // A null service fails here with NullPointerException. Otherwise the result, possibly the
        // suspension marker, is returned unchanged.
        return service.getSavingAccountsV2(continuation);
    }
}
