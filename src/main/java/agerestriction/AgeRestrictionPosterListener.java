/*
 * Declares one callback that receives an age restriction poster fragment to bind.
 */
package agerestriction;

import no.mivarex.minbank.features.agrerestriction.AgeRestrictionPosterFragment;

public interface AgeRestrictionPosterListener {

    void bind(AgeRestrictionPosterFragment ageRestrictionPosterFragment);

}
