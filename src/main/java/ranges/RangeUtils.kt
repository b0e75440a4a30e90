package ranges

/**
 * Range helpers for limits that are checked with both ends included.
 */
object RangeUtils {
    /** The range from start to end, both included. */
    fun <T : Comparable<T>> closedRange(start: T, end: T): ClosedRange<T> = start..end
}
