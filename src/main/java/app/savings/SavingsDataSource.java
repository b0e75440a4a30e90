/*
 * Contract for savings data as Kotlin Flows: the six fetch methods take a boolean flag (the V2
 * overview also a request), and the filter post and put take the filter body. The nested helper
 * stands in for Kotlin default arguments, called with a bit mask of parameters the caller left
 * out.
 */
package app.savings;

import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse;
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public interface SavingsDataSource {

    Flow fetchSavingAccounts(boolean v);

    Flow fetchSavingsOverviewV2(SavingsOverviewV2Request savingsOverviewV2Request, boolean v);

    Flow fetchSavingAccountFilter(boolean v);

    Flow fetchSavingsOverview(boolean v);

    Flow fetchSavingFunds(boolean v);

    Flow fetchSavingAccountsV2(boolean v);

    Flow postSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse);

    Flow putSavingAccountFilter(SavingAccountsFilterResponse savingAccountsFilterResponse);

    public static abstract class SavingsDataSourceDefaults {

        /**
         * Bit 0 of i set means the boolean was omitted, so z becomes false; e.g. i = 1 with z =
         * true still calls fetchSavingAccountFilter(false), while i = 0 keeps true. A non-null obj
         * throws UnsupportedOperationException.
         */
        public static Flow getSavingAccountsDefault(SavingsDataSource savingsDataSource, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringLookup.a(13586));
            }
            if ((i & 1) != 0) {
                z = false;
            }
            return savingsDataSource.fetchSavingAccountFilter(z);
        }

        /**
         * Same mask rule for fetchSavingFunds: with bit 0 set the omitted boolean becomes false,
         * and a non-null obj throws.
         */
        public static Flow getSavingFundsDefault(SavingsDataSource savingsDataSource, boolean z, int i, Object obj) {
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
