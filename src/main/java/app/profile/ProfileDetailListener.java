/*
 * Single callback that receives a profile detail fragment through attach.
 */
package app.profile;

import no.mivarex.minbank.features.profile.profiledetails.ProfileDetailFragment;

public interface ProfileDetailListener {

    void attach(ProfileDetailFragment definee);

}
