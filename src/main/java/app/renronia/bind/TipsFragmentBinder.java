/*
 * Static setters that each write one dependency straight into a TipsFragment field, with no checks
 * or ordering requirements between them.
 */
package app.renronia.bind;

import android.content.SharedPreferences;

import ciam.login.SamlWebLauncher;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.minbank.features.renronia.TipsFragment;
import app.resources.ResourceProvider;

public abstract class TipsFragmentBinder {

    public static void setResourceProvider(TipsFragment instance, ResourceProvider resourceProvider) {
        // The ResourceProvider goes into the field named applicationContextService.
        instance.applicationContextService = resourceProvider;
    }

    public static void setSamlWebLauncher(TipsFragment instance, SamlWebLauncher samlWebLauncher) {
        // The SamlWebLauncher goes into the field named customTabActivityHelper.
        instance.customTabActivityHelper = samlWebLauncher;
    }

    public static void setIdentityLib(TipsFragment instance, IdentityLib identityLib) {
        instance.identityLib = identityLib;
    }

    public static void setPreferences(TipsFragment instance, SharedPreferences preferences) {
        instance.sharedPreferences = preferences;
    }
}
