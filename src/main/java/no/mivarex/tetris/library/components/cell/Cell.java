/*
 * Describes one cell as an immutable bundle of a left slot, a center slot, a right slot and a
 * no-argument click callback. The constructor rejects null for each part, so the getters, equals
 * and hashCode use the fields without null checks. Equality and hashing cover all four parts. Two
 * cells are interchangeable only when their slots and callback all compare equal.
 */
package no.mivarex.tetris.library.components.cell;

import no.mivarex.tetris.library.components.cell.center.CenterSlot;
import no.mivarex.tetris.library.components.cell.left.CellSlot;
import no.mivarex.tetris.library.components.cell.right.CellItem;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class Cell {
    private final kotlin.jvm.functions.Function0 onClick;

    private final CenterSlot centerSlot;

    private final CellSlot leftSlot;

    private final CellItem rightSlot;

    public Cell(CellSlot leftSlot, CenterSlot centerSlot, CellItem rightSlot, kotlin.jvm.functions.Function0 onClick) {
        Intrinsics.checkNotNullParameter(leftSlot, StringLookup.get(4949));
        Intrinsics.checkNotNullParameter(centerSlot, "centerSlot");
        Intrinsics.checkNotNullParameter(rightSlot, "rightSlot");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.leftSlot = leftSlot;
        this.centerSlot = centerSlot;
        this.rightSlot = rightSlot;
        this.onClick = onClick;
    }

    public final CenterSlot getCenterSlot() {
        return this.centerSlot;
    }

    public final CellSlot getLeftSlot() {
        return this.leftSlot;
    }

    public final kotlin.jvm.functions.Function0 getOnClick() {
        return this.onClick;
    }

    public final CellItem getRightSlot() {
        return this.rightSlot;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cell)) {
            return false;
        }
        Cell cell = (Cell) other;
        // Compares left, center, right, then onClick, and returns false at the first mismatch. The
        // callback counts as equal only if its own equals says so.
        if (!Intrinsics.areEqual(this.leftSlot, cell.leftSlot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.centerSlot, cell.centerSlot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rightSlot, cell.rightSlot)) {
            return false;
        }
        return Intrinsics.areEqual(this.onClick, cell.onClick);
    }

    public int hashCode() {
        // Folds the four hashes with factor 31 in int arithmetic. With hashes 1, 2, 3 and 4 the
        // result is ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.leftSlot.hashCode() * 31) + this.centerSlot.hashCode()) * 31) + this.rightSlot.hashCode()) * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "Cell(leftSlot=" + this.leftSlot + ", centerSlot=" + this.centerSlot + ", rightSlot=" + this.rightSlot + ", onClick=" + this.onClick + ")";
    }
}
