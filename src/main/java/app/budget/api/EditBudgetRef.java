/*
 * Wraps app.accounts2.BudgetApi.editBudget as a four-argument function object.
 * BudgetApiImpl.editBudget passes its INSTANCE to RemoteResponseMapper.getResponse2 beside the
 * coroutine that makes the same call.
 */
package app.budget.api;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.BudgetEditRequest;

import strings.StringLookup;

final class EditBudgetRef extends FunctionReferenceImpl implements Function4 {
    public static final EditBudgetRef INSTANCE = new EditBudgetRef();

    EditBudgetRef() {
        // Arity 4 covers the service, budget id, BudgetEditRequest and Continuation, in the order
        // the descriptor lists them.
        super(4, app.accounts2.BudgetApi.class, StringLookup.get(1903),
                "editBudget(Ljava/lang/String;Lno/mivarex/minbank/models/aws/BudgetEditRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object budgetId, Object request, Object completion) {
        // Arguments must arrive in that order; a value of another type fails here with
        // ClassCastException.
        return invoke((app.accounts2.BudgetApi) api, (String) budgetId, (BudgetEditRequest) request, (Continuation) completion);
    }

    public final Object invoke(app.accounts2.BudgetApi budgetApi, String budgetId, BudgetEditRequest budgetEditRequest, Continuation continuation) {
        return budgetApi.editBudget(budgetId, budgetEditRequest, continuation);
    }
}
