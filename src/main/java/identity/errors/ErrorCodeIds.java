/*
 * Holds five int ids that StringLookup fills in when the class loads, plus the id of the login
 * navigation graph resource.
 */
package identity.errors;

import no.mivarex.minbank.R;
import strings.StringLookup;

public abstract class ErrorCodeIds {
    public static int errorCodeIdA;
    public static int errorCodeIdB;
    public static int errorCodeIdC;
    public static int errorCodeIdD;
    public static int errorCodeIdE;
    public static final int loginNavGraph = R.navigation.login_nav_graph;

    // Field values are assigned when the class is loaded
    static {
        StringLookup.fillFields(ErrorCodeIds.class, 79);
    }
}
