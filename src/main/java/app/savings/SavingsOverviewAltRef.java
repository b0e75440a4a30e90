package app.savings;

import kotlin.coroutines.Continuation;

import service.SavingsService;

import strings.StringLookup;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Same target method and descriptor as SavingsOverviewRef. Only the looked-up name differs.
 */
final class SavingsOverviewAltRef extends FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final SavingsOverviewAltRef INSTANCE = new SavingsOverviewAltRef();

    SavingsOverviewAltRef() {
        super(2, SavingsService.class, StringLookup.get(71), "getSavingsOverview(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object continuation) {
        // Arguments of the wrong type fail with a ClassCastException here.
        return invoke((SavingsService) service, (Continuation) continuation);
    }

    public final Object invoke(SavingsService service, Continuation continuation) {
        return service.getSavingsOverview(continuation);
    }
}
