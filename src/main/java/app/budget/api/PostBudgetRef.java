/*
 * Wraps app.accounts2.BudgetApi.postBudget as a three-argument function object taking the service,
 * a BudgetCreateRequest and a Continuation. BudgetApiImpl.createBudget passes the INSTANCE to
 * RemoteResponseMapper.getResponse2.
 */
package app.budget.api;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.BudgetCreateRequest;

import strings.StringLookup;

final class PostBudgetRef extends FunctionReferenceImpl implements Function3 {
    public static final PostBudgetRef INSTANCE = new PostBudgetRef();

    PostBudgetRef() {
        // Arity 3 is the receiver service plus the request and the Continuation, matching the
        // descriptor.
        super(3, app.accounts2.BudgetApi.class, StringLookup.get(2059),
                "postBudget(Lno/mivarex/minbank/models/aws/BudgetCreateRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object request, Object completion) {
        return invoke((app.accounts2.BudgetApi) api, (BudgetCreateRequest) request, (Continuation) completion);
    }

    public final Object invoke(app.accounts2.BudgetApi budgetApi, BudgetCreateRequest budgetCreateRequest, Continuation continuation) {
        return budgetApi.postBudget(budgetCreateRequest, continuation);
    }
}
