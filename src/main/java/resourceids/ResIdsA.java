/*
 * Static resource id holder; loading the class runs StringLookup.initStatics on it.
 */
package resourceids;

import strings.StringLookup;

public abstract class ResIdsA {
    public static int resourceId;

    static {
        StringLookup.initStatics(ResIdsA.class, 295);
    }
}
