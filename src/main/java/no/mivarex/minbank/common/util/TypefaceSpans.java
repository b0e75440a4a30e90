/*
 * Wraps a Typeface in a TypefaceSpan for styled text; that constructor needs Android API 28 or
 * later.
 */
package no.mivarex.minbank.common.util;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpans {
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
