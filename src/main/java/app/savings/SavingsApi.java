/*
 * Suspending remote calls for savings data as seen from Java: each method takes the caller's
 * Continuation last and returns either its result or the coroutine-suspended marker. The
 * repository wraps each call in a SuspendLambda and passes that lambda, with a mapper, to the
 * remote flow.
 */
package app.savings;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse;
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request;

public interface SavingsApi {

    Object fetchSavingsOverviewV2(SavingsOverviewV2Request savingsOverviewV2Request, Continuation continuation);

    Object getSavingAccountFilter(Continuation continuation);

    Object getSavingAccounts(Continuation continuation);

    Object getSavingAccountsV2(Continuation continuation);

    Object getSavingFunds(Continuation continuation);

    Object getSavingsOverview(Continuation continuation);

    Object postSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse, Continuation continuation);

    Object putSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse, Continuation continuation);
}
