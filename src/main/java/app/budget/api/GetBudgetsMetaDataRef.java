/*
 * Wraps app.accounts2.BudgetApi.getBudgetsMetaData as a two-argument function object taking the
 * service and a Continuation. BudgetApiImpl.getBudgetsMetaData hands it to
 * RemoteResponseMapper.getResponse2.
 */
package app.budget.api;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetBudgetsMetaDataRef extends FunctionReferenceImpl implements Function2 {
    public static final GetBudgetsMetaDataRef INSTANCE = new GetBudgetsMetaDataRef();

    GetBudgetsMetaDataRef() {
        // Arity 2 is the receiver service plus the Continuation, as the descriptor shows.
        super(2, app.accounts2.BudgetApi.class, StringLookup.get(1854),
                "getBudgetsMetaData(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object completion) {
        return invoke((app.accounts2.BudgetApi) api, (Continuation) completion);
    }

    public final Object invoke(app.accounts2.BudgetApi budgetApi, Continuation continuation) {
        return budgetApi.getBudgetsMetaData(continuation);
    }
}
