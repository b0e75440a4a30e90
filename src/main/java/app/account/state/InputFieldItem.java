/*
 * Immutable description of one entry field for an account type: a key, the label and placeholder
 * to show, whether it is required, a maximum length, an error message and a validation pattern.
 * AccountMappersKt copies these one-for-one from the field DTOs. findInputField and
 * findSelectedAccountType match on the key, and equality covers all seven fields.
 */
package app.account.state;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class InputFieldItem {
    private final String displayName;
    private final String errorMessage;
    private final boolean isRequired;
    /**
     * Identifies the field within its account type; entered values and lookups are matched on this
     * exact text.
     */
    private final String key;
    /**
     * Length limit as given by the field DTO; its range is not checked here.
     */
    private final int maxLength;
    private final String placeholder;
    /**
     * Kept as pattern text only; it is neither compiled nor checked when the item is built.
     */
    private final String validationRegex;

    public InputFieldItem(String key, String displayName, String placeholder, boolean isRequired, int maxLength, String errorMessage, String validationRegex) {
        // Every text field must be non-null, while isRequired and maxLength are primitives that
        // need no check.
        Intrinsics.checkNotNullParameter(key, StringLookup.lookup(6082));
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(validationRegex, "validationRegex");
        this.key = key;
        this.displayName = displayName;
        this.placeholder = placeholder;
        this.isRequired = isRequired;
        this.maxLength = maxLength;
        this.errorMessage = errorMessage;
        this.validationRegex = validationRegex;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getMaxLength() {
        return this.maxLength;
    }

    public final String getPlaceholder() {
        return this.placeholder;
    }

    public final String getValidationRegex() {
        return this.validationRegex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputFieldItem)) {
            return false;
        }
        InputFieldItem inputFieldItem = (InputFieldItem) obj;
        return Intrinsics.areEqual(this.key, inputFieldItem.key) && Intrinsics.areEqual(this.displayName, inputFieldItem.displayName) && Intrinsics.areEqual(this.placeholder, inputFieldItem.placeholder) && this.isRequired == inputFieldItem.isRequired && this.maxLength == inputFieldItem.maxLength && Intrinsics.areEqual(this.errorMessage, inputFieldItem.errorMessage) && Intrinsics.areEqual(this.validationRegex, inputFieldItem.validationRegex);
    }

    @Override
    public int hashCode() {
        // The boolean adds 1 or 0, and each step multiplies by 31, following the field order used
        // in equals.
        int hashCode = ((this.key.hashCode() * 31 + this.displayName.hashCode()) * 31 + this.placeholder.hashCode()) * 31;
        return (((hashCode + (this.isRequired ? 1 : 0)) * 31 + Integer.hashCode(this.maxLength)) * 31 + this.errorMessage.hashCode()) * 31 + this.validationRegex.hashCode();
    }

    @Override
    public String toString() {
        return "InputFieldItem(key=" + this.key + ", displayName=" + this.displayName + ", placeholder=" + this.placeholder + ", isRequired=" + this.isRequired + ", maxLength=" + this.maxLength + ", errorMessage=" + this.errorMessage + ", validationRegex=" + this.validationRegex + ")";
    }
}
