package time;

import runtime.Intrinsics;

import strings.StringLookup;

abstract class TimeUnits {

    /**
     * Converts j from the source unit to the target unit.
     */
    public static final long convertUnit(long j, time.DurationUnit durationUnit, time.DurationUnit durationUnit2) {
        Intrinsics.checkNotNullParameter(durationUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");

        // The call is made on the target side with the source passed in.
        return durationUnit2.n().convert(j, durationUnit.n());
    }

    /**
     * Same conversion as convertUnit, used for the millisecond fallback.
     */
    public static final long convertTo(long j, time.DurationUnit durationUnit, time.DurationUnit durationUnit2) {
        Intrinsics.checkNotNullParameter(durationUnit, StringLookup.lookup(4218));
        Intrinsics.checkNotNullParameter(durationUnit2, "targetUnit");
        return durationUnit2.n().convert(j, durationUnit.n());
    }
}
