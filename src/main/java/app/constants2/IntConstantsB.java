/*
 * Static ints a and b; loading the class passes it and 91 to StringLookup.initFields.
 */
package app.constants2;

import strings.StringLookup;

public abstract class IntConstantsB {
    public static int a;
    public static int b;

    static {
        StringLookup.initFields(IntConstantsB.class, 91);
    }
}
