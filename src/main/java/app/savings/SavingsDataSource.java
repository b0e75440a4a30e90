package app.savings;

import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse;
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request;

import app.flow.i_2;

import strings.StringLookup;

public interface SavingsDataSource {

    i_2 fetchSavingAccounts(boolean v);

    i_2 fetchSavingsOverviewV2(SavingsOverviewV2Request savingsOverviewV2Request, boolean v);

    i_2 fetchSavingAccountFilter(boolean v);

    i_2 fetchSavingsOverview(boolean v);

    i_2 fetchSavingFunds(boolean v);

    i_2 fetchSavingAccountsV2(boolean v);

    i_2 postSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse);

    i_2 putSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse);

    /**
     * Static helpers that apply default arguments. A non-null last argument is rejected. When bit
     * 0 of the mask is set, z is replaced by false, so mask 1 gives false and mask 0 keeps the
     * caller's value.
     */
    public static abstract class SavingsDataSourceDefaults {

        public static i_2 getSavingAccountsDefault(SavingsDataSource savingsDataSource, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringLookup.a(13586));
            }
            if ((i & 1) != 0) {
                z = false;
            }
            return savingsDataSource.fetchSavingAccountFilter(z);
        }

        /**
         * Applies the same mask rule before calling fetchSavingFunds. Mask bits other than bit 0
         * are ignored.
         */
        public static i_2 getSavingFundsDefault(SavingsDataSource savingsDataSource, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSavingFunds");
            }
            if ((i & 1) != 0) {
                z = false;
            }
            return savingsDataSource.fetchSavingFunds(z);
        }
    }
}
