/*
 * Captures an input screen's flags, current text and validation error as one immutable value. No
 * argument is null-checked, so inputText and validationError may each be null. Equality and hash
 * cover all five fields.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

public final class InputScreenState {

    private final String inputText;
    private final boolean isDoneButtonLoading;
    private final boolean isDoneEnabled;
    private final boolean isVisible;

    private final InputValidationError validationError;

    /**
     * The arguments come in a different order from the field declarations: the three flags first,
     * then the text and the error.
     */
    public InputScreenState(boolean isVisible, boolean isDoneEnabled, boolean isDoneButtonLoading, String inputText, InputValidationError inputValidationError) {
        this.isVisible = isVisible;
        this.isDoneEnabled = isDoneEnabled;
        this.isDoneButtonLoading = isDoneButtonLoading;
        this.inputText = inputText;
        this.validationError = inputValidationError;
    }

    public final String getInputText() {
        return this.inputText;
    }

    public final InputValidationError getValidationError() {
        return this.validationError;
    }

    public final boolean getIsDoneButtonLoading() {
        return this.isDoneButtonLoading;
    }

    public final boolean getIsDoneEnabled() {
        return this.isDoneEnabled;
    }

    public final boolean getIsVisible() {
        return this.isVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputScreenState)) {
            return false;
        }
        InputScreenState inputScreenState = (InputScreenState) other;
        // The error is compared last. InvalidLength matches only its single shared instance.
        if (this.isVisible != inputScreenState.isVisible || this.isDoneEnabled != inputScreenState.isDoneEnabled || this.isDoneButtonLoading != inputScreenState.isDoneButtonLoading || !kotlin.jvm.internal.Intrinsics.areEqual(this.inputText, inputScreenState.inputText) || !kotlin.jvm.internal.Intrinsics.areEqual(this.validationError, inputScreenState.validationError)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans hash as 1 or 0. Example: visible only, with the other flags false and text and
        // error null, steps through 31, 961 and 29791 to 923521.
        int visibleHash = this.isVisible ? 1 : 0;
        int doneEnabledHash = this.isDoneEnabled ? 1 : 0;
        int result = (visibleHash * 31) + doneEnabledHash;
        int doneButtonLoadingHash = this.isDoneButtonLoading ? 1 : 0;
        result = (result * 31) + doneButtonLoadingHash;
        int hashCode = (result * 31) + (this.inputText == null ? 0 : this.inputText.hashCode());
        InputValidationError inputValidationError = this.validationError;
        // The error's hash comes from its own class. InvalidCharacter hashes its character text,
        // while InvalidLength uses the default identity hash.
        return (hashCode * 31) + (inputValidationError != null ? inputValidationError.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The lookup supplies the opening label that comes before the first field value.
        return StringLookup.get(1802) + this.isVisible + ", isDoneEnabled=" + this.isDoneEnabled + ", isDoneButtonLoading=" + this.isDoneButtonLoading + ", inputText=" + this.inputText + ", validationError=" + this.validationError + ")";
    }
}
