/*
 * Finds the definition of one entry field, given an account type identifier and a field key, by
 * walking the loaded account-type state.
 */
package app.account.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class InputFieldLookupKt {

    /**
     * Returns null unless the state is loaded, num is non-null and matches an item's identifier,
     * and that item has a field with exactly this key. The first match wins at both steps.
     * Example: num 1 picks the type that was second in the mapped list.
     */
    public static final InputFieldItem findInputField(BankAccountUiState bankAccountUiState, Integer num, String key) {
        List<InputFieldItem> inputFieldItems;
        Intrinsics.checkNotNullParameter(bankAccountUiState, StringLookup.lookup(6118));
        Intrinsics.checkNotNullParameter(key, "key");
        AccountTypeState accountFieldState = bankAccountUiState.getAccountFieldState();
        if (!(accountFieldState instanceof AccountTypeState.LoadedState)) {
            return null;
        }
        List<AccountTypeItem> accountTypeItems = ((AccountTypeState.LoadedState) accountFieldState).getAccountTypeItems();
        if (accountTypeItems == null) {
            return null;
        }
        AccountTypeItem accountTypeItem = null;
        for (AccountTypeItem item : accountTypeItems) {
            if (num != null && item.getUniqueIdentifier() == num.intValue()) {
                accountTypeItem = item;
                break;
            }
        }
        if (accountTypeItem == null || (inputFieldItems = accountTypeItem.getInputFieldItems()) == null) {
            return null;
        }
        for (InputFieldItem inputFieldItem : inputFieldItems) {
            if (Intrinsics.areEqual(inputFieldItem.getKey(), key)) {
                return inputFieldItem;
            }
        }
        return null;
    }
}
