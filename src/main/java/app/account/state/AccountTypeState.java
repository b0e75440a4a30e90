/*
 * Models the account-type section as one of four states: idle, loading, loaded with the list of
 * types, or an error with a text. Idle and loading are field-less singletons compared by class,
 * while loaded and error are values compared on their fields. AccountMappersKt builds the loading,
 * loaded and error states from a resource status. findInputField reads only the loaded state and
 * finds nothing in the others.
 */
package app.account.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface AccountTypeState {

    public static final class IdleState implements AccountTypeState {
        /**
         * Single shared instance. Equals accepts any IdleState, and the fixed hash constant
         * matches that.
         */
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IdleState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 963759406;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(5101);
        }
    }

    public static final class LoadingState implements AccountTypeState {
        /**
         * Shared instance returned for every loading status by
         * AccountMappersKt.toAccountTypeListState.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadingState)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -647932122;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(5266);
        }
    }

    /**
     * Holds the type list, the type chosen within it, and a display type taken from the list size.
     * The selection is null when nothing could be chosen, for instance when the list is empty.
     */
    public static final class LoadedState implements AccountTypeState {
        private final AccountDisplayType accountDisplayType;
        private final List<AccountTypeItem> accountTypeItems;
        private final AccountTypeItem selectedAccountTypeItem;

        /**
         * Display type and list must be non-null; the selected item may be null.
         */
        public LoadedState(AccountDisplayType accountDisplayType, AccountTypeItem accountTypeItem, List<AccountTypeItem> list) {
            Intrinsics.checkNotNullParameter(accountDisplayType, StringLookup.lookup(5271));
            Intrinsics.checkNotNullParameter(list, "accountTypeItems");
            this.accountDisplayType = accountDisplayType;
            this.selectedAccountTypeItem = accountTypeItem;
            this.accountTypeItems = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadedState)) {
                return false;
            }
            LoadedState loadedState = (LoadedState) obj;
            // Equal only when the display type, the selected item and the whole list all match. A
            // null selection on both sides counts as equal.
            return Intrinsics.areEqual(this.accountDisplayType, loadedState.accountDisplayType) && Intrinsics.areEqual(this.selectedAccountTypeItem, loadedState.selectedAccountTypeItem) && Intrinsics.areEqual(this.accountTypeItems, loadedState.accountTypeItems);
        }

        public final AccountDisplayType getAccountDisplayType() {
            return this.accountDisplayType;
        }

        public final List<AccountTypeItem> getAccountTypeItems() {
            return this.accountTypeItems;
        }

        public final AccountTypeItem getSelectedAccountTypeItem() {
            return this.selectedAccountTypeItem;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination; a null selection adds 0, so the hash stays
            // consistent with equals.
            int hashCode = this.accountDisplayType.hashCode() * 31;
            AccountTypeItem accountTypeItem = this.selectedAccountTypeItem;
            return ((hashCode + (accountTypeItem == null ? 0 : accountTypeItem.hashCode())) * 31) + this.accountTypeItems.hashCode();
        }

        @Override
        public String toString() {
            AccountDisplayType accountDisplayType = this.accountDisplayType;
            AccountTypeItem accountTypeItem = this.selectedAccountTypeItem;
            List<AccountTypeItem> list = this.accountTypeItems;
            return "InputFieldStateList(accountDisplayType=" + accountDisplayType + ", selectedAccountTypeItem=" + accountTypeItem + ", accountTypeItems=" + list + ")";
        }
    }

    /**
     * The error text comes from the failed resource's code, so it is empty when no code was sent.
     */
    public static final class ErrorState implements AccountTypeState {
        private final String error;

        public ErrorState(String error) {
            // A null text throws here; the mapper passes an empty string when there is no code.
            Intrinsics.checkNotNullParameter(error, StringLookup.lookup(5108));
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorState)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, ((ErrorState) obj).error);
        }

        public final String getError() {
            return this.error;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ")";
        }
    }
}
