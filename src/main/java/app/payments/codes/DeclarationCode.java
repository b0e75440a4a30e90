/*
 * Immutable value that pairs a declaration code's numeric id with its description, with equality
 * and hashing over both fields. The constructor rejects a null description, which keeps hashCode
 * from failing.
 */
package app.payments.codes;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class DeclarationCode {
    private final String codeDescription;
    private final int codeId;

    public DeclarationCode(String codeDescription, int codeId) {
        Intrinsics.checkNotNullParameter(codeDescription, StringLookup.lookup(13037));
        this.codeDescription = codeDescription;
        this.codeId = codeId;
    }

    public final String getCodeDescription() {
        return this.codeDescription;
    }

    public final int getCodeId() {
        return this.codeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeclarationCode)) {
            return false;
        }
        DeclarationCode that = (DeclarationCode) other;

        // The description is compared first, so two codes with the same id but different text are
        // unequal.
        if (!Intrinsics.areEqual(this.codeDescription, that.codeDescription)) {
            return false;
        }

        return this.codeId == that.codeId;
    }

    @Override
    public int hashCode() {
        // Example: a description hash h and id 7 give 31*h + 7, since Integer.hashCode returns the
        // int itself; overflow wraps silently.
        return 31 * this.codeDescription.hashCode() +
                Integer.hashCode(this.codeId);
    }

    @Override
    public String toString() {
        return "DeclarationCode(codeDescription=" + this.codeDescription +
                ", codeId=" + this.codeId + ")";
    }
}
