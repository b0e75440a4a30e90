/*
 * Declares a single hook that receives a ConsentGenericFragment instance.
 */
package app.consent.args;

import no.mivarex.minbank.features.consent.generic.ConsentGenericFragment;

public interface ConsentGenericCallback {
   void bindConsentFragment(ConsentGenericFragment fragment);
}
