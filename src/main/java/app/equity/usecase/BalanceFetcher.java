/*
 * Suspend-style contract for loading balances; the continuation receives the result.
 */
package app.equity.usecase;

import kotlin.coroutines.Continuation;

public interface BalanceFetcher {
    Object fetchBalances(Continuation continuation);
}
