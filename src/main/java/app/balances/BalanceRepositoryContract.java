/*
 * Declares the balance repository operations, cache clearing plus three flow-returning fetches.
 * Static helpers supply a default forceRefresh when a caller omits it.
 */
package app.balances;

import no.mivarex.minbank.models.aws.BalanceType;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public interface BalanceRepositoryContract {
    void clearCache();

    void clearAllCaches();
    /** Drops the cached account list (PaymentFlowViewModel.clearCaches, after a payment). */
    void clearAccounts();

    Flow fetchExternalBalances(String providerId, boolean forceRefresh);

    Flow fetchBalances(BalanceType balanceType, boolean forceRefresh);

    Flow fetchBalanceList(BalanceType balanceType, boolean forceRefresh);

    /**
     * Helpers for calls that omit forceRefresh. Bit value 2 in mask marks it omitted and sets it
     * to false, so mask 2 gives fetchBalanceList(type, false). A non-null handler is rejected with
     * UnsupportedOperationException.
     */
    public static abstract class DefaultImpls {
        public static Flow fetchExternalBalances(BalanceRepositoryContract balanceRepositoryContract, String providerId, boolean forceRefresh, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchExternalBalances");
            }
            if ((mask & 2) != 0) {
                forceRefresh = false;
            }
            return balanceRepositoryContract.fetchExternalBalances(providerId, forceRefresh);
        }

        public static Flow fetchBalanceList(BalanceRepositoryContract balanceRepositoryContract, BalanceType balanceType, boolean forceRefresh, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException(StringLookup.get(11976));
            }
            if ((mask & 2) != 0) {
                forceRefresh = false;
            }
            return balanceRepositoryContract.fetchBalanceList(balanceType, forceRefresh);
        }
    }
}
