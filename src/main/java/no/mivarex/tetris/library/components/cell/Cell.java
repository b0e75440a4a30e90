package no.mivarex.tetris.library.components.cell;

import no.mivarex.tetris.library.components.cell.center.CenterSlot;
import no.mivarex.tetris.library.components.cell.left.CellSlot;
import no.mivarex.tetris.library.components.cell.right.CellItem;

import we.s_2;

import strings.StringLookup;

/**
 * Two cells are equal only when all three slots and the click handler are equal.
 */
public final class Cell {
    private final ve.a_2 onClick;

    private final CenterSlot centerSlot;

    private final CellSlot leftSlot;

    private final CellItem rightSlot;

    public Cell(CellSlot leftSlot, CenterSlot centerSlot, CellItem rightSlot, ve.a_2 onClick) {
        s_2.i(leftSlot, StringLookup.get(4949));
        s_2.i(centerSlot, "centerSlot");
        s_2.i(rightSlot, "rightSlot");
        s_2.i(onClick, "onClick");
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

    public final ve.a_2 getOnClick() {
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
        if (!s_2.d(this.leftSlot, cell.leftSlot)) {
            return false;
        }
        if (!s_2.d(this.centerSlot, cell.centerSlot)) {
            return false;
        }
        if (!s_2.d(this.rightSlot, cell.rightSlot)) {
            return false;
        }
        return s_2.d(this.onClick, cell.onClick);
    }

    public int hashCode() {
        // Folds the fields in the order equals checks them, with factor 31, and int overflow wraps
        // silently. Hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.leftSlot.hashCode() * 31) + this.centerSlot.hashCode()) * 31) + this.rightSlot.hashCode()) * 31) + this.onClick.hashCode();
    }

    /**
     * Lists the fields in the same order as the constructor takes them.
     */
    public String toString() {
        CellSlot cellSlot = this.leftSlot;
        CenterSlot centerSlot = this.centerSlot;
        CellItem cellItem = this.rightSlot;
        ve.a_2 clickListener = this.onClick;
        return "Cell(leftSlot=" + cellSlot + ", centerSlot=" + centerSlot + ", rightSlot=" + cellItem + ", onClick=" + clickListener + ")";
    }
}
