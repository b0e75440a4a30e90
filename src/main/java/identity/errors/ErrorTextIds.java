package identity.errors;

import strings.StringLookup;

public abstract class ErrorTextIds {
    public static int errorTextIdA;
    public static int errorTextIdB;

    // Field values are assigned when the class is loaded
    static {
        // The first read of any field runs this block before a value is returned.
        StringLookup.fillFields(ErrorTextIds.class, 70);
    }
}
