/*
 * Callback through which an AgreementsFragment is handed to an implementer.
 */
package agreementlist;

import no.mivarex.minbank.features.payments.agreements.AgreementsFragment;

public interface AgreementsFragmentCallback {
  void attachFragment(AgreementsFragment agreementsFragment);
}
