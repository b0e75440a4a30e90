/*
 * Holds one cell's icon id, title and label, and two cells are equal when all three fields match.
 */
package app.spending.categories;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Immutable display values for one cell. Title and label go through Intrinsics.checkNotNullParameter; icon is a plain
 * int and is not checked.
 */
public final class CellData {
    private final int icon;

    private final String label;

    private final String title;

    public CellData(
        int icon,
        String title,
        String label
    ) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(10391));
        Intrinsics.checkNotNullParameter(label, "label");
        this.icon = icon;
        this.title = title;
        this.label = label;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CellData)) {
            return false;
        }
        CellData cellData = (CellData) other;
        // Icon is compared numerically and title and label with equals, in the same field order
        // hashCode uses.
        return icon == cellData.icon && Intrinsics.areEqual(title, cellData.title)
                && Intrinsics.areEqual(label, cellData.label);
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(icon) is the icon itself; with icon 2 and title and label hashes of 3
        // and 5, the result is (2 * 31 + 3) * 31 + 5 = 2020, and larger values wrap on overflow.
        return (((Integer.hashCode(icon) * 31) + title.hashCode()) * 31) + label.hashCode();
    }

    @Override
    public String toString() {
        return "CellData(icon=" + icon + ", title=" + title + ", label=" + label + ")";
    }
}
