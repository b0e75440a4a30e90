/*
 * Describes the chosen bank accounts as either no accounts or a non-null list of selected
 * accounts, both read through getAccountInfoList. NoAccounts is one shared object that answers
 * null, and SelectedAccounts compares and hashes through its list.
 */
package payments.international.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface BankAccountState {

    /**
     * Returns null for NoAccounts, so a caller must check for null before iterating.
     */
    List getAccountInfoList();

    final class NoAccounts implements BankAccountState {
        public static final NoAccounts INSTANCE = new NoAccounts();

        @Override
        public List getAccountInfoList() {
            // Null, not an empty list, marks that there are no accounts, so the two cases stay
            // distinct.
            return null;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof NoAccounts)) return false;
            NoAccounts other = (NoAccounts) o;
            return true;
        }

        @Override
        public int hashCode() {
            return -62807812;
        }

        @Override
        public String toString() {
            return StringLookup.get(1830);
        }

        private NoAccounts() {}
    }

    /**
     * Holds the caller's list reference as given, so equality and hashing follow that list's
     * current contents.
     */
    final class SelectedAccounts implements BankAccountState {
        private final List accountInfoList;

        /**
         * Throws on a null list, which keeps null as the signal of NoAccounts only.
         */
        public SelectedAccounts(List accountInfoList) { Intrinsics.checkNotNullParameter(accountInfoList, StringLookup.get(1805));
            this.accountInfoList = accountInfoList;
        }

        @Override
        public List getAccountInfoList() {
            return accountInfoList;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SelectedAccounts)) return false;

            SelectedAccounts other = (SelectedAccounts) o;
            if (!Intrinsics.areEqual(accountInfoList, other.accountInfoList)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to the list hash, which matches equals comparing only the list.
            return accountInfoList.hashCode();
        }

        @Override
        public String toString() {
            return "Selected" + "(accountInfoList=" + accountInfoList + ")";
        }

    }

}
