/*
 * Single-method callback that receives the account-list bottom sheet fragment instance.
 */
package app.account.args;

import no.mivarex.minbank.features.profile.profiledetails.profileaccounts.ProfileAccountListBottomSheetFragment;

public interface ProfileAccountSheetListener {
    void onAccountSelected(ProfileAccountListBottomSheetFragment sheet);
}
