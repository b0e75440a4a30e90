/*
 * Derives section headers for lists from titles, and builds spanned text that applies a typeface
 * to one matched phrase. boldEmphasis chooses a span by API level: one from TypefaceSpans or the
 * nested TypefaceSpan. It then copies the text around the match into a SpannableStringBuilder. The
 * nested span swaps in its typeface both when measuring and when drawing, and keeps the style
 * already set on the paint.
 */
package no.mivarex.minbank.common.util;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import strings.StringLookup;

/**
 * Text / string formatting utilities.
 */
public final class TextFormatter {
    /**
     * Shared instance; the constructor is private.
     */
    public static final TextFormatter INSTANCE = new TextFormatter();

    /**
     * Returns section letter for a given title/name.
     * - Leading letter -> uppercase letter.
     * - Leading digit -> "#"
     * - Blank / other -> "".
     */
    public final String sectionLetter(CharSequence title) {
        Intrinsics.checkNotNullParameter(title, StringLookup.get(9097));
        // isBlank also catches whitespace-only titles, so "   " gives "".
        if (StringsKt.isBlank(title)) {
            return "";
        } else {
            Character ch = StringsKt.firstOrNull(title);
            // Only the first character is tested: " apple" starts with a space and gives "", while
            // "apple" gives "A".
            if (ch != null && Character.isLetter(ch.charValue())) {
                return String.valueOf(Character.toUpperCase(StringsKt.first(title)));
            } else {
                Character ch2 = StringsKt.firstOrNull(title);
                // For example, "24/7 support" gives "#".
                if (ch2 != null && Character.isDigit(ch2.charValue())) {
                    return "#";
                }
                return "";
            }
        }
    }

    /**
     * Applies [typeface] to the first case-insensitive occurrence of [emphasis] in [text].
     * If [emphasis] is not found, returns the original [text].
     */
    public final CharSequence boldEmphasis(CharSequence text,
                                           CharSequence emphasis,
                                           Typeface typeface) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(emphasis, "emphasis");
        Intrinsics.checkNotNullParameter(typeface, "typeface");

        // The TypefaceSpans helper is used from API 28 (P) up; older devices get the nested
        // TypefaceSpan.
        final MetricAffectingSpan typefaceSpan =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        ? TypefaceSpans.createTypefaceSpan(typeface)
                        : new TypefaceSpan(typeface);

        String emphasisStr = emphasis.toString();

        // The final true makes the search ignore case, so emphasis "loan" matches "Loan" in "Your
        // Loan offer" at index 5.
        int start = StringsKt.indexOf(text, emphasisStr, 0, true);
        if (start >= 0) {
            // The match is taken to be as long as emphasis; in the example, end is 9.
            int end = start + emphasis.length();

            // Copies the text before the match, then the match, then the rest;
            // SpannableStringBuilder carries along any spans already in those ranges.
            SpannableStringBuilder sb = new SpannableStringBuilder(text, 0, start);
            sb.append(text, start, end);
            // EXCLUSIVE_EXCLUSIVE keeps the typeface from spreading to text later inserted at
            // either edge of the match.
            sb.setSpan(typefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(text, end, text.length());
            return sb;
        } else {
            // With no match, the caller's own object is returned, not a spanned copy.
            return text;
        }
    }

    private TextFormatter() {
    }

    /** Span that applies a typeface while keeping the paint's current style. */
    public static final class TypefaceSpan extends MetricAffectingSpan {

        private final Typeface typeface;

        public TypefaceSpan(final Typeface typeface) {
            this.typeface = typeface;
        }

        /**
         * Keeps bold or italic from the paint's current typeface; a paint with no typeface counts
         * as style 0, normal.
         */
        private final void applyTypeface(final TextPaint p) {
            Intrinsics.checkNotNull(p);
            final Typeface oldTypeface = p.getTypeface();
            final int style = oldTypeface != null ? oldTypeface.getStyle() : 0;
            p.setTypeface(Typeface.create(this.typeface, style));

        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // Making the same change in updateDrawState and updateMeasureState keeps the measured
            // width equal to the drawn text.
            this.applyTypeface(tp);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            Intrinsics.checkNotNullParameter(p, StringLookup.get(5213));
            this.applyTypeface(p);
        }
    }
}
