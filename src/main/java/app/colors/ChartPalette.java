/*
 * Builds a fixed 12-entry color list once, when the class loads, and returns that same array on
 * every call. The list is a mirror: entry i equals entry 11 − i, with the looked-up edge color at
 * both ends.
 */
package app.colors;

import android.graphics.Color;

import strings.StringLookup;

public abstract class ChartPalette {
    private static final int[] COLORS;

    static {
        int[] colors = new int[12];
        String edgeColor = StringLookup.get(6201);
        // Color.parseColor throws on a value it can't parse, which here would fail class
        // initialization.
        colors[0] = Color.parseColor(edgeColor);
        colors[1] = Color.parseColor("#255FC8");
        colors[2] = Color.parseColor("#28B482");
        colors[3] = Color.parseColor("#FFE601");
        colors[4] = Color.parseColor("#FD8D01");
        colors[5] = Color.parseColor("#FD0101");
        colors[6] = Color.parseColor("#FD0101");
        colors[7] = Color.parseColor("#FD8D01");
        colors[8] = Color.parseColor("#FFE601");
        colors[9] = Color.parseColor("#28B482");
        colors[10] = Color.parseColor("#255FC8");
        colors[11] = Color.parseColor(edgeColor);
        COLORS = colors;
    }

    public static final int[] getColors() {
        return COLORS;
    }
}
