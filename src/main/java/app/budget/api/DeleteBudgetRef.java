/*
 * Wraps app.accounts2.BudgetApi.deleteBudget as a three-argument function object taking the
 * service, the budget id and a Continuation. BudgetApiImpl.deleteBudget passes the single INSTANCE
 * to RemoteResponseMapper.getResponse2.
 */
package app.budget.api;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class DeleteBudgetRef extends FunctionReferenceImpl implements Function3 {
    public static final DeleteBudgetRef INSTANCE = new DeleteBudgetRef();

    DeleteBudgetRef() {
        // Arity 3 counts the receiver service plus the method's two parameters; the descriptor
        // string gives that method's JVM signature.
        super(3, app.accounts2.BudgetApi.class, StringLookup.get(1882),
                "deleteBudget(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object budgetId, Object completion) {
        return invoke((app.accounts2.BudgetApi) api, (String) budgetId, (Continuation) completion);
    }

    public final Object invoke(app.accounts2.BudgetApi budgetApi, String budgetId, Continuation continuation) {
        return budgetApi.deleteBudget(budgetId, continuation);
    }
}
