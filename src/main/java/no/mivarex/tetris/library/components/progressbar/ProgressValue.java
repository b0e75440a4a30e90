/*
 * Static helpers that treat a bare float as a progress value; create returns its argument
 * unchanged.
 */
package no.mivarex.tetris.library.components.progressbar;

import strings.StringLookup;

public abstract class ProgressValue {

    public static float create(float value) {
        return value;
    }

    public static final boolean equals(float first, float second) {
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==.
        return Float.compare(first, second) == 0;
    }

    public static String toString(float value) {
        return StringLookup.get(9139) + value + ")";
    }


    public static int hashCode(float value) {
        return Float.hashCode(value);
    }

}
