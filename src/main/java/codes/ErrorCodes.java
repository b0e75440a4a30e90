/*
 * Two unset static int codes plus the cardIconDescription string resource id; loading the class
 * calls StringLookup with this class and 233.
 */
package codes;

import no.mivarex.minbank.R;

import strings.StringLookup;

public abstract class ErrorCodes {
    public static int code2;
    public static int code1;
    public static int cardIconDescription = R.string.cardIconDescription;

    static {
        StringLookup.a(ErrorCodes.class, 233);
    }
}
