package identity.errors;

import strings.StringLookup;

public abstract class ErrorTitleIds {
    public static int errorTitleIdA;

    // Field values are assigned when the class is loaded
    static {
        // The field has no initializer; its value comes only from this call.
        StringLookup.fillFields(ErrorTitleIds.class, 72);
    }
}
