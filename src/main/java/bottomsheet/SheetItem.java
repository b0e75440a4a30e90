/*
 * Immutable description of one bottom-sheet row. It holds an optional drawable, a label string, an
 * optional theme attribute for tinting the icon, and a one-argument click callback that
 * SheetAdapter calls with the BottomSheet. Equality and hashing cover all four fields, so two
 * items are equal only if their callbacks are also equal.
 */
package bottomsheet;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SheetItem {
    /**
     * Called with the BottomSheet when the row is clicked; its return value is ignored.
     */
    private final Function1 clickListener;
    /**
     * May be null; the adapter then passes null to setImageDrawable, which clears the icon.
     */
    private final Drawable imageRes;
    /**
     * A theme attribute id, not a color; null means the adapter applies no tint.
     */
    private final Integer imageTintAttrRes;
    /**
     * Holds the display text despite its name, and must not be null.
     */
    private final String textRes;

    public SheetItem(Drawable imageRes, String textRes, Integer imageTintAttrRes, Function1 clickListener) {
        Intrinsics.checkNotNullParameter(textRes, StringLookup.lookup(1374));
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.imageRes = imageRes;
        this.textRes = textRes;
        this.imageTintAttrRes = imageTintAttrRes;
        this.clickListener = clickListener;
    }

    public final Function1 getClickListener() {
        return this.clickListener;
    }

    public final Drawable getImageRes() {
        return this.imageRes;
    }

    public final Integer getImageTintAttrRes() {
        return this.imageTintAttrRes;
    }

    public final String getTextRes() {
        return this.textRes;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SheetItem)) {
            return false;
        }
        SheetItem sheetItem = (SheetItem) obj;
        if (!Intrinsics.areEqual(this.imageRes, sheetItem.imageRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textRes, sheetItem.textRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageTintAttrRes, sheetItem.imageTintAttrRes)) {
            return false;
        }
        return Intrinsics.areEqual(this.clickListener, sheetItem.clickListener);
    }

    public int hashCode() {
        Drawable drawable = this.imageRes;
        // A null drawable or null tint adds 0. Example: field hashes a, t, n, c give ((a * 31 + t)
        // * 31 + n) * 31 + c.
        int hashCode = (((drawable == null ? 0 : drawable.hashCode()) * 31) + this.textRes.hashCode()) * 31;
        Integer num = this.imageTintAttrRes;
        return ((hashCode + (num != null ? num.hashCode() : 0)) * 31) + this.clickListener.hashCode();
    }

    public String toString() {
        Drawable drawable = this.imageRes;
        String text = this.textRes;
        Integer tint = this.imageTintAttrRes;
        Function1 function1 = this.clickListener;
        return "SheetItem(imageRes=" + drawable + ", textRes=" + text + ", imageTintAttrRes=" + tint + ", clickListener=" + function1 + ")";
    }
}
