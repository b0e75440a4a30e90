/*
 * Assigns the given SamlWebLauncher to the activity's samlWebLauncher field and does nothing else.
 */
package no.mivarex.minbank.features.security;

import ciam.login.SamlWebLauncher;

public abstract class AppBlockActivityBinder {

    public static void bindDependency(AppBlockActivity activity, SamlWebLauncher samlWebLauncher) {
        activity.samlWebLauncher = samlWebLauncher;
    }
}
