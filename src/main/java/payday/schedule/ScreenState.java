/*
 * Describes what the safe-to-spend settings page shows. Initial and Loading are single shared
 * instances without data, while Success carries the account rows, whether the feature is on, and
 * the payday period. SafeToSpendMapper.buildState produces Success from server DTOs, and a second
 * constructor builds one from row items and payday information. Success is immutable; copy and
 * copy$default create changed versions.
 */
package payday.schedule;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface ScreenState {

    public static final class Initial implements ScreenState {
        public static final Initial INSTANCE = new Initial();

        private Initial() {
        }

        public int hashCode() {
            return 1695967647;
        }

        public String toString() {
            return StringLookup.a(11459);
        }

        /**
         * Equality rests on type alone since Initial has no fields; the same holds for Loading
         * below.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Initial) && true;
            }
            return true;
        }
    }

    public static final class Loading implements ScreenState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }

        public int hashCode() {
            return -447025389;
        }

        public String toString() {
            return StringLookup.a(11466);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Loading) && true;
            }
            return true;
        }
    }

    public static final class Success implements ScreenState {
        /**
         * Rows in display order; as SafeToSpendMapper builds them, selected rows come first and
         * unselected rows follow.
         */
        private final List<SafeToSpendAccount> accounts;
        private final PaydayPeriod period;
        private final boolean safeToSpendEnabled;

        /**
         * Each set mask bit keeps this instance's value: 1 for the accounts, 2 for the enabled
         * flag, 4 for the period. Example: mask 6 replaces only the accounts with the passed list.
         */
        public static Success copy$default(Success success, List<SafeToSpendAccount> accounts, boolean safeToSpendEnabled, PaydayPeriod period, int mask, Object marker) {
            if ((mask & 1) != 0) {
                accounts = success.accounts;
            }
            if ((mask & 2) != 0) {
                safeToSpendEnabled = success.safeToSpendEnabled;
            }
            if ((mask & 4) != 0) {
                period = success.period;
            }
            return success.copy(accounts, safeToSpendEnabled, period);
        }

        /**
         * Rejects null accounts or period, as the primary constructor does.
         */
        public final Success copy(List<SafeToSpendAccount> accounts, boolean safeToSpendEnabled, PaydayPeriod period) {
            Intrinsics.checkNotNullParameter(accounts, "accounts");
            Intrinsics.checkNotNullParameter(period, "period");
            return new Success(accounts, safeToSpendEnabled, period);
        }

        /**
         * Written from its caller (the settings screen's success preview): the rows' accounts, the feature on when
         * it is both allowed and activated, and the payday's period.
         */
        public Success(List items, no.mivarex.minbank.features.settings.frontpage.safetospend.compose.PaydayInformation paydayInformation, boolean safeToSpendAllowed, boolean safeToSpendActivated) {
            this(no.mivarex.minbank.features.settings.frontpage.safetospend.compose.SafeToSpendSettingsItemsKt.toSafeToSpendAccounts(items), safeToSpendAllowed && safeToSpendActivated, no.mivarex.minbank.features.settings.frontpage.safetospend.compose.SafeToSpendSettingsItemsKt.toPeriod(paydayInformation));
        }

        /**
         * Rejects a null account list or period with an exception.
         */
        public Success(List<SafeToSpendAccount> accounts, boolean safeToSpendEnabled, PaydayPeriod period) {
            Intrinsics.checkNotNullParameter(accounts, StringLookup.a(11476));
            Intrinsics.checkNotNullParameter(period, "period");
            this.accounts = accounts;
            this.safeToSpendEnabled = safeToSpendEnabled;
            this.period = period;
        }

        public final List<SafeToSpendAccount> getAccounts() {
            return this.accounts;
        }

        public final PaydayPeriod getPeriod() {
            return this.period;
        }

        public final boolean isSafeToSpendEnabled() {
            return this.safeToSpendEnabled;
        }

        /**
         * Gives (accounts.hashCode() * 31 + enabled) * 31 + period.hashCode(), with enabled as 1
         * or 0; the list hash depends on each row's hashCode.
         */
        public int hashCode() {
            int result = this.accounts.hashCode() * 31;
            boolean enabled = this.safeToSpendEnabled;
            int i = enabled ? 1 : 0;
            if (enabled) {
                i = 1;
            }
            return ((result + i) * 31) + this.period.hashCode();
        }

        public String toString() {
            // Labels the flag safeToSpendIsEnabled, so log output shows that name rather than the
            // field name.
            return "Success(accounts=" + this.accounts + ", safeToSpendIsEnabled=" + this.safeToSpendEnabled + ", period=" + this.period + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // Lists compare element by element, so the same rows in another order make the states
            // unequal.
            return Intrinsics.areEqual(this.accounts, success.accounts) && this.safeToSpendEnabled == success.safeToSpendEnabled && Intrinsics.areEqual(this.period, success.period);
        }
    }
}
