/*
 * Immutable value holding an item's id, display text and selection flag, with equality and hashing
 * over all three fields. The constructor rejects a null id or text through Kotlin's parameter
 * checks, which hashCode relies on.
 */
package no.mivarex.tetris.library.components.selection;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SelectionItemData {
    public static final int STABILITY_FLAGS;
    private final Object id;
    private final boolean isSelected;
    private final String text;

    static {
        STABILITY_FLAGS = 0;
        // Runs once when the class is loaded, registering it with StringLookup.
        StringLookup.register(SelectionItemData.class, 164);
   }

    public SelectionItemData(Object id, String text, boolean isSelected) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(15117));
        Intrinsics.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.isSelected = isSelected;
    }

    public final Object getId() {
        return this.id;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SelectionItemData)) {
            return false;
        } else {
            SelectionItemData selectionItemData = (SelectionItemData) obj;
            if (!Intrinsics.areEqual(this.id, selectionItemData.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, selectionItemData.text)) {
                return false;
            } else {
                // Selection takes part in equality, so the same id and text, once selected and
                // once not, compare unequal.
                return this.isSelected == selectionItemData.isSelected;
            }
        }
    }

    public int hashCode() {
        // Fields are combined with the multiplier 31: an id hash of 2 and a text hash of 3 give
        // (2*31+3)*31 = 2015, plus 1 when selected.
        int result = ((this.id.hashCode() * 31) + this.text.hashCode()) * 31;
        boolean isSelected = this.isSelected;

        return result + (isSelected ? 1 : 0);
    }

    public String toString() {
        return "SelectionItemData(id=" + this.id + ", text=" + this.text + ", selected=" + this.isSelected + ")";
    }
}
