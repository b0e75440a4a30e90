/*
 * Exposes SavingsApi.getSavingsOverview as one shared two-argument Kotlin function reference,
 * which SavingsGatewayImpl.fetchSavingsOverviewV2 passes to the remote response mapper.
 */
package app.savings;

import kotlin.coroutines.Continuation;

import app.accounts2.SavingsApi;

import strings.StringLookup;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class SavingsOverviewAltRef extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final SavingsOverviewAltRef INSTANCE = new SavingsOverviewAltRef();

    SavingsOverviewAltRef() {
        // The descriptor targets getSavingsOverview with only a Continuation parameter, and the
        // name argument comes from StringLookup.
        super(2, SavingsApi.class, StringLookup.get(71), "getSavingsOverview(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object continuation) {
        return invoke((SavingsApi) service, (Continuation) continuation);
    }

    public final Object invoke(SavingsApi service, Continuation continuation) {
        return service.getSavingsOverview(continuation);
    }
}
