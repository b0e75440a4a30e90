/*
 * Immutable value pairing a button title with its click action, with equality, hash and text form
 * built over both fields.
 */
package no.mivarex.tetris.library.components.dialog;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.jvm.functions.Function0;

public final class AlertButton {
    public static final int DEFAULT_ORDER = 0;

    private final Function0 onClick;
    private final String title;

    public AlertButton(String title, Function0 onClick) {
        // Both arguments are checked non-null, which hashCode relies on.
        Intrinsics.checkNotNullParameter(title, StringLookup.get(7528));
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.title = title;
        this.onClick = onClick;
    }

    public final Function0 getOnClick() {
        return onClick;
    }

    public final String getTitle() {
        return title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertButton)) {
            return false;
        }
        AlertButton alertButton = (AlertButton) obj;
        // onClick is compared with its own equals, so equality also depends on how the function
        // object defines equals.
        return Intrinsics.areEqual(this.title, alertButton.title) && Intrinsics.areEqual(this.onClick, alertButton.onClick);
    }

    public int hashCode() {
        // Example: a title hash of 5 and an onClick hash of 7 give 5*31+7 = 162.
        return (this.title.hashCode() * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "AlertButton(title=" + this.title + ", onClick=" + this.onClick + ")";
    }
}
