package time;

import kotlin.ranges.LongRange;

import kotlin.ranges.RangesKt;

import kotlin.time.DurationUnit;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class Durations {

    /**
     * Packs a duration into one long: the count shifted left one bit, with the low bit as a tag.
     * toDurationLong stores nanosecond counts with tag 0 and, for counts too large for
     * nanoseconds, millisecond counts with tag 1. durationOf chooses the route from the unit, and
     * TimeUnits does all unit conversion.
     */
    public static final long encodeValue(long j, int i) {
        return encodeValueRaw(j, i);
    }

    public static final long encodeInfinite(long j) {
        return encodeInfiniteRaw(j);
    }

    public static final long millisToNanos(long j) {
        return convertMillisToNanos(j);
    }

    private static final long encodeValueRaw(long j, int i) {
        // With i of 0 or 1 this sets the tag bit, e.g. encodeValue(5, 1) = 10 + 1 = 11.
        return i + (j << 1);
    }

    private static final long encodeInfiniteRaw(long j) {
        // Tag 1 is used here for millisecond counts, e.g. 3 ms encodes as 7.
        return (j << 1) + 1;
    }

    private static final long encodeNanos(long j) {
        return j << 1;
    }

    private static final long convertMillisToNanos(long j) {
        return j * ((long) 1000000);
    }

    public static final long durationOf(int i, DurationUnit durationUnit) {
        Intrinsics.checkNotNullParameter(durationUnit, StringLookup.lookup(4186));
        // Units up to SECONDS go straight to nanoseconds, because any int of seconds (at most
        // about 2.1e18 ns) fits. Larger units go through the range check, e.g. 2 seconds becomes
        // 2,000,000,000 ns, stored as 4,000,000,000.
        return durationUnit.compareTo(DurationUnit.SECONDS) <= 0 ? encodeNanos(TimeUnits.convertUnit((long) i, durationUnit, DurationUnit.NANOSECONDS)) : toDurationLong((long) i, durationUnit);
    }


    public static final long toDurationLong(long j, DurationUnit durationUnit) {
        Intrinsics.checkNotNullParameter(durationUnit, "unit");
        // The nanosecond limit is converted into the caller's unit, so j is range-checked without
        // first converting it to nanoseconds, which could overflow. For SECONDS, TimeUnit
        // truncation gives 4611686018, so 4611686019 s takes the millisecond route.
        long maxNanos = TimeUnits.convertUnit(4611686018426999999L, DurationUnit.NANOSECONDS, durationUnit);
        // Values that do not fit in nanoseconds are encoded in milliseconds
        if (!new LongRange(-maxNanos, maxNanos).contains(j)) {
            // The millisecond count is clamped to ±4611686018427387903 so the left shift plus tag
            // bit stays within a long.
            return encodeInfiniteRaw(RangesKt.coerceIn(
                    TimeUnits.convertTo(j, durationUnit, DurationUnit.MILLISECONDS),
                    -4611686018427387903L,
                    4611686018427387903L));
        }
        return encodeNanos(TimeUnits.convertUnit(j, durationUnit, DurationUnit.NANOSECONDS));
    }
}
