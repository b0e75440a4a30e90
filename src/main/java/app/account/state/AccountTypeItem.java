/*
 * Immutable value for one selectable account type: its name, an info message, an integer
 * identifier and the input fields it asks for. AccountMappersKt sets the identifier to the type's
 * position in the loaded list, and findInputField matches on it. Equality and hashing cover all
 * four fields, so two items are equal only when their field lists are equal element by element.
 */
package app.account.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountTypeItem {
    private final String infoMessage;
    private final List<InputFieldItem> inputFieldItems;
    private final String name;
    /**
     * The position of this type in the list it was mapped from, so two different lists can reuse
     * the same number.
     */
    private final int uniqueIdentifier;

    public AccountTypeItem(String name, String infoMessage, int uniqueIdentifier, List<InputFieldItem> inputFieldItems) {
        // Name, info message and field list must be non-null; a null throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(name, StringLookup.lookup(6173));
        Intrinsics.checkNotNullParameter(infoMessage, "infoMessage");
        Intrinsics.checkNotNullParameter(inputFieldItems, "inputFieldItems");
        this.name = name;
        this.infoMessage = infoMessage;
        this.uniqueIdentifier = uniqueIdentifier;
        this.inputFieldItems = inputFieldItems;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountTypeItem)) {
            return false;
        }
        AccountTypeItem accountTypeItem = (AccountTypeItem) obj;
        return Intrinsics.areEqual(this.name, accountTypeItem.name) && Intrinsics.areEqual(this.infoMessage, accountTypeItem.infoMessage) && this.uniqueIdentifier == accountTypeItem.uniqueIdentifier && Intrinsics.areEqual(this.inputFieldItems, accountTypeItem.inputFieldItems);
    }

    public final String getInfoMessage() {
        return this.infoMessage;
    }

    public final List<InputFieldItem> getInputFieldItems() {
        return this.inputFieldItems;
    }

    public final String getName() {
        return this.name;
    }

    public final int getUniqueIdentifier() {
        return this.uniqueIdentifier;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the usual 31 multiplier, in the same order that equals
        // compares them.
        return (((this.name.hashCode() * 31 + this.infoMessage.hashCode()) * 31) + Integer.hashCode(this.uniqueIdentifier)) * 31 + this.inputFieldItems.hashCode();
    }

    @Override
    public String toString() {
        String name = this.name;
        String infoMessage = this.infoMessage;
        int uniqueIdentifier = this.uniqueIdentifier;
        List<InputFieldItem> inputFieldItems = this.inputFieldItems;
        return "AccountTypeItem(name=" + name + ", infoMessage=" + infoMessage + ", uniqueIdentifier=" + uniqueIdentifier + ", inputFieldItems=" + inputFieldItems + ")";
    }
}
