package resourceids;

import strings.StringLookup;
import no.mivarex.minbank.R;

/**
 * None of these three fields is assigned here; initStatics receives this class and 145.
 */
public abstract class ResIdsE {
    public static int resourceIdFirst;
    public static int resourceIdSecond;
    public static int resourceIdThird;

    static {
        StringLookup.initStatics(ResIdsE.class, 145);
    }

    // Fields that callers name, each set from the app's R by the same name.
    public static int progressLabelMonthly = R.string.progressLabelMonthly;
}
