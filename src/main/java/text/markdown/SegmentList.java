/*
 * Ordered, growable list of text segments that can be joined into one newline-separated string or
 * reduced to the spans its segments carry.
 */
package text.markdown;

import java.util.ArrayList;
import java.util.List;

import tx.w;

public class SegmentList {
    private final List segments = new ArrayList();

    public static SegmentList empty() {
        return new SegmentList();
    }

    /**
     * Copies the given elements, so later changes to the argument list do not affect the result.
     */
    public static SegmentList fromList(List segments) {
        final SegmentList segmentList = new SegmentList();
        segmentList.segments.addAll(segments);
        return segmentList;
    }

    public static SegmentList single(TextSegment segment) {
        final SegmentList segmentList = new SegmentList();
        segmentList.add(segment);
        return segmentList;
    }

    public void add(TextSegment segment) {
        this.segments.add(segment);
    }

    /**
     * Puts a newline between segments but not after the last one: segments "ab" and "c" give
     * "ab\nc", and an empty list gives an empty string.
     */
    public String joinText() {
        final StringBuilder b = new StringBuilder();
        for (int i = 0; i < this.segments.size(); i++) {
            if (i != 0) {
                b.append('\n');
            }

            b.append(((TextSegment) this.segments.get(i)).getText());
        }
        return b.toString();
    }

    /**
     * Returns the internal list itself, so changes made through it change this object.
     */
    public List getSegments() {
        return this.segments;
    }

    /**
     * Collects the non-null spans in segment order and skips segments without a span, so the
     * result can be shorter than the segment list.
     */
    public List getSpans() {
        final List spans = new ArrayList();
        for (TextSegment segment : (List<TextSegment>) this.segments) {
            w span = segment.getSpan();
            if (span != null) {
                spans.add(span);
            }
        }
        return spans;
    }

    public boolean isEmpty() {
        return this.segments.isEmpty();
    }
}
