/*
 * Converts long counts between kotlin.time DurationUnits by delegating to the
 * java.util.concurrent.TimeUnit each unit wraps; convertUnit and convertTo do the same conversion
 * and differ only in how the first null-check message is given.
 */
package time;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

abstract class TimeUnits {

    /**
     * Converts value from the source unit to the target unit.
     */
    public static final long convertUnit(long value, kotlin.time.DurationUnit sourceUnit, kotlin.time.DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");

        // TimeUnit.convert truncates toward zero when the target unit is coarser and saturates at
        // Long.MIN_VALUE or Long.MAX_VALUE on overflow; e.g. 1500 ms to SECONDS gives 1.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final long convertTo(long value, kotlin.time.DurationUnit sourceUnit, kotlin.time.DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, StringLookup.lookup(4218));
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }
}
