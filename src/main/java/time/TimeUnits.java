package time;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

abstract class TimeUnits {

    /**
     * Converts j from the source unit to the target unit.
     */
    public static final long convertUnit(long j, kotlin.time.DurationUnit durationUnit, kotlin.time.DurationUnit durationUnit2) {
        Intrinsics.checkNotNullParameter(durationUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");

        // The call is made on the target side with the source passed in.
        return durationUnit2.getTimeUnit$kotlin_stdlib().convert(j, durationUnit.getTimeUnit$kotlin_stdlib());
    }

    /**
     * Same conversion as convertUnit, used for the millisecond fallback.
     */
    public static final long convertTo(long j, kotlin.time.DurationUnit durationUnit, kotlin.time.DurationUnit durationUnit2) {
        Intrinsics.checkNotNullParameter(durationUnit, StringLookup.lookup(4218));
        Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");
        return durationUnit2.getTimeUnit$kotlin_stdlib().convert(j, durationUnit.getTimeUnit$kotlin_stdlib());
    }
}
