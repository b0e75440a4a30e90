/*
 * Static int a; loading the class passes it and 279 to StringLookup.initFields.
 */
package app.constants2;

import strings.StringLookup;

public abstract class IntConstantsG {
    public static int a;

    static {
        StringLookup.initFields(IntConstantsG.class, 279);
    }
}
