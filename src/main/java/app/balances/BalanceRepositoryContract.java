package app.balances;

import no.mivarex.minbank.models.aws.BalanceType;

import app.flow.Flow2;

import strings.StringLookup;

public interface BalanceRepositoryContract {
    void clearCache();

    void clearAllCaches();
    /** Drops the cached account list (PaymentFlowViewModel.clearCaches, after a payment). */
    void clearAccounts();

    /**
     * A true forceRefresh always makes the repository fetch, whatever its cache flags say.
     */
    Flow2 fetchExternalBalances(String providerId, boolean forceRefresh);

    Flow2 fetchBalances(BalanceType balanceType, boolean forceRefresh);

    Flow2 fetchBalanceList(BalanceType balanceType, boolean forceRefresh);

    public static abstract class DefaultImpls {
        /**
         * Mask bit 2 means forceRefresh was omitted, so it defaults to false; providerId always
         * passes through unchanged.
         */
        public static Flow2 fetchExternalBalances(BalanceRepositoryContract balanceRepositoryContract, String providerId, boolean forceRefresh, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchExternalBalances");
            }
            if ((mask & 2) != 0) {
                forceRefresh = false;
            }
            return balanceRepositoryContract.fetchExternalBalances(providerId, forceRefresh);
        }

        /**
         * Same rule as fetchExternalBalances: mask bit 2 resets forceRefresh to false, and
         * balanceType is passed as given.
         */
        public static Flow2 fetchBalanceList(BalanceRepositoryContract balanceRepositoryContract, BalanceType balanceType, boolean forceRefresh, int mask, Object handler) {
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
