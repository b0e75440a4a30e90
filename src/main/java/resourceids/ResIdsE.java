package resourceids;

import strings.StringLookup;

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
}
