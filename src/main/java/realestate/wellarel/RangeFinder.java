/*
 * Finds the first occurrence of a string in a CharSequence and returns it as an IntRange from the
 * match start to the index just past it. Returns null when either input is null, and throws
 * IllegalArgumentException naming both values when there is no match.
 */
package realestate.wellarel;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

import strings.StringLookup;

/**
 * Responsible for finding the range for text within a CharSequence.
 */
public abstract class RangeFinder {
    public static final IntRange findRange( String target, CharSequence text )
    {
        return findRangeOrNull( target, text );
    }

    private static final IntRange findRangeOrNull( String target, CharSequence text )
    {
        if ( target != null && text != null ) {
            // Case-sensitive search from index 0. For example, "ab" in "xxab" gives 2..4, and an
            // empty target gives 0..0.
            int start = StringsKt.indexOf( text, target, 0, false );
            int end = start + target.length();
            if ( start < 0 ) {
                throw new IllegalArgumentException( StringLookup.lookup( 832 ) + target + "' in '" + text + "'" );
            } else {
                return new IntRange( start, end );
            }
        } else {
            return null;
        }
    }
}
