/*
 * Holds the text for a dialog as an immutable value: title, description and primary button label,
 * each required to be non-null. Equality and hash are value-based over the three strings, so a
 * fresh instance with the same texts compares equal.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

public final class DialogUIState {
    private final String title;
    private final String description;
    private final String primaryButton;

    public DialogUIState(String title, String description, String primaryButton) {
        // Each check throws and names the failing parameter, so a dialog can't be built with a
        // missing text.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, StringLookup.get(1834));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(primaryButton, "primaryButton");
        this.title = title;
        this.description = description;
        this.primaryButton = primaryButton;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getPrimaryButton() {
        return this.primaryButton;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogUIState)) {
            return false;
        }
        DialogUIState dialogUIState = (DialogUIState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, dialogUIState.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, dialogUIState.description)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.primaryButton, dialogUIState.primaryButton)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No null guards are needed because the constructor checked all three fields. The fields
        // combine in the order title, description, then button.
        return (((this.title.hashCode() * 31) + this.description.hashCode()) * 31) + this.primaryButton.hashCode();
    }

    @Override
    public String toString() {
        String title = this.title;
        String description = this.description;
        String primaryButton = this.primaryButton;
        return "DialogUIState(title=" + title + ", description=" + description + ", primaryButton=" + primaryButton + ")";
    }
}
