package no.mivarex.tetris.library.components.dialog;

import we.s_2;

import strings.StringLookup;

import ve.a_2;

/**
 * Value type: two buttons are equal only when both title and click callback are equal.
 */
public final class AlertButton {
    public static final int DEFAULT_ORDER = 0;

    private final a_2 onClick;
    private final String title;

    /**
     * Both arguments are null-checked first, so hashCode and equals never meet a null field.
     */
    public AlertButton(String title, a_2 onClick) {
        s_2.i(title, StringLookup.get(7528));
        s_2.i(onClick, "onClick");
        this.title = title;
        this.onClick = onClick;
    }

    public final a_2 getOnClick() {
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
        return s_2.d(this.title, alertButton.title) && s_2.d(this.onClick, alertButton.onClick);
    }

    public int hashCode() {
        return (this.title.hashCode() * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "AlertButton(title=" + this.title + ", onClick=" + this.onClick + ")";
    }
}
