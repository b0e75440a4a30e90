/*
 * Wraps the remote getBudgets as a six-argument function object: the service, page, type name,
 * category, refresh flag and Continuation. BudgetApiImpl.getBudgets passes it to
 * RemoteResponseMapper.getResponse2.
 */
package app.budget.api;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetBudgetsRef extends FunctionReferenceImpl implements Function6 {
    public static final GetBudgetsRef INSTANCE = new GetBudgetsRef();

    GetBudgetsRef() {
        super(6, app.accounts2.BudgetApi.class, StringLookup.get(1937),
                "getBudgets(ILjava/lang/String;Ljava/lang/String;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object page, Object typeName, Object category, Object refresh, Object completion) {
        // Page may arrive as any Number and refresh as a Boolean; a null in either makes the
        // unboxing throw NullPointerException.
        return invoke((app.accounts2.BudgetApi) api, ((Number) page).intValue(), (String) typeName, (String) category,
                ((Boolean) refresh).booleanValue(), (Continuation) completion);
    }

    public final Object invoke(app.accounts2.BudgetApi budgetApi, int page, String typeName, String category, boolean refresh, Continuation continuation) {
        return budgetApi.getBudgets(page, typeName, category, refresh, continuation);
    }
}
