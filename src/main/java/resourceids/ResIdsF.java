/*
 * Static resource id holder; loading the class runs StringLookup.initStatics on it.
 */
package resourceids;

import strings.StringLookup;

public abstract class ResIdsF {
    public static int resourceId;

    static {
        StringLookup.initStatics(ResIdsF.class, 296);
    }
}
