/*
 * Static setters that write injected collaborators straight into package-visible fields of a
 * profile detail fragment.
 */
package app.profile;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.core.epoxy.controller.ProfileListController;
import no.mivarex.minbank.features.profile.profiledetails.ProfileDetailFragment;

/**
 * Assigns fields of a ProfileDetailFragment.
 */
public abstract class ProfileDetailFields {

    public static void setController(ProfileDetailFragment definee, ProfileListController item) {
        definee.controller = item;
    }

    /**
     * Writes the given SamlWebLauncher into the fragment's customTabActivityHelper field,
     * replacing any earlier value.
     */
    public static void setListener(ProfileDetailFragment definee, SamlWebLauncher item) {
        definee.customTabActivityHelper = item;
    }
}
