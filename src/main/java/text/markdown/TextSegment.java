/*
 * Immutable pair of a non-null text and an optional span; cutting out a sub-range also moves the
 * span to match.
 */
package text.markdown;

import androidx.annotation.Nullable;

import strings.StringLookup;

import tx.w;

public class TextSegment {

    private final CharSequence text;
    @Nullable private final w span;

    private TextSegment(CharSequence text, @Nullable w span) {
        // Null text is refused here, so getText never returns null.
        if (text == null) {
            throw new NullPointerException(StringLookup.lookup(13179));
        }

        this.text = text;
        this.span = span;
    }

    public static TextSegment of(CharSequence text, @Nullable w span) {
        return new TextSegment(text, span);
    }

    public CharSequence getText() {
        return text;
    }

    @Nullable
    public w getSpan() {
        return span;
    }

    /** Create a sub-segment with a sub-range of the text; an empty range has no span. */
    public TextSegment subSegment(int startIndex, int endIndex) {
        final CharSequence subText = text.subSequence(startIndex, endIndex);
        // For a span with a() = 10 and the range 2..5, w.d gets the span's c() unchanged, 10 + 2 =
        // 12, and 5 - 2 = 3. subSequence throws for indices out of range.
        final w span =
            this.span != null && endIndex - startIndex != 0
                ? w.d(this.span.c(), this.span.a() + startIndex, endIndex - startIndex)
                : null;
        return of(subText, span);
    }
}
