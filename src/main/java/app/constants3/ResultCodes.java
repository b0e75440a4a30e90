/*
 * Holds public static int codes: four without initialisers, which start at 0 unless other code
 * assigns them, and two taken from drawable resource ids in the app's R class.
 */
package app.constants3;

import strings.StringLookup;

public abstract class ResultCodes {

    public static int firstCode;

    public static int secondCode;

    public static int thirdCode;

    public static int fourthCode;

    public static int tertiaryCode = no.mivarex.minbank.R.drawable.tertiaryCode;

    public static int quaternaryCode = no.mivarex.minbank.R.drawable.quaternaryCode;

    static {
        // Runs the lookup's class initialisation for this class
        StringLookup.initClass(ResultCodes.class, 201);
    }
}
