/*
 * Immutable state for the snackbar shown after an agreement move: a visibility flag and a required
 * message. Callers toggle it with copy or copy$default, which can keep the existing text.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CompletedMoveSnackBarState {
    private final String message;
    private final boolean visible;

    public CompletedMoveSnackBarState(boolean visible, String message) {
        // A null message is rejected at construction, so every instance carries text even while
        // hidden.
        Intrinsics.checkNotNullParameter(message, StringLookup.get(14043));
        this.visible = visible;
        this.message = message;
    }

    /**
     * Mask bit 1 keeps visible and bit 2 keeps message. Example: mask 2 with visible=false hides the
     * snackbar and keeps its text.
     */
    public static /* synthetic */ CompletedMoveSnackBarState copy$default(CompletedMoveSnackBarState completedMoveSnackBarState, boolean visible, String message, int i, Object obj) {
        if ((i & 1) != 0) {
            visible = completedMoveSnackBarState.visible;
        }
        if ((i & 2) != 0) {
            message = completedMoveSnackBarState.message;
        }
        return completedMoveSnackBarState.copy(visible, message);
    }

    /**
     * Repeats the non-null check for the message, then builds a new instance; the receiver is not
     * changed.
     */
    public final CompletedMoveSnackBarState copy(boolean visible, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        return new CompletedMoveSnackBarState(visible, message);
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public int hashCode() {
        // Visible adds 31 and hidden adds 0 to the message hash. Example: visible with a message
        // whose hash is 10 gives 41, and hidden gives 10.
        return ((this.visible ? 1 : 0) * 31) + this.message.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedMoveSnackBarState)) {
            return false;
        }
        CompletedMoveSnackBarState completedMoveSnackBarState = (CompletedMoveSnackBarState) obj;
        // Both the flag and the text must match; the same message at another visibility is a
        // different state.
        return this.visible == completedMoveSnackBarState.visible && Intrinsics.areEqual(this.message, completedMoveSnackBarState.message);
    }

    public String toString() {
        return "CompletedMoveSnackBarState(visible=" + this.visible + ", message=" + this.message + ")";
    }
}
