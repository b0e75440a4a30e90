/*
 * Member injector in the Dagger style: assigns the given ProfileListController straight to the
 * bottom sheet fragment's controller field, replacing any earlier value, with no null check.
 */
package app.account.args;

import no.mivarex.minbank.core.epoxy.controller.ProfileListController;
import no.mivarex.minbank.features.profile.profiledetails.profileaccounts.ProfileAccountListBottomSheetFragment;

public abstract class ProfileListBinder {
    public static void injectProfileListController(ProfileAccountListBottomSheetFragment profileAccountListBottomSheetFragment, ProfileListController profileListController) {
        profileAccountListBottomSheetFragment.controller = profileListController;
    }
}
