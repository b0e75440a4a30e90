/*
 * Declares a single hook that receives a PaymentsFragment instance.
 */
package invoice.mapping;

import no.mivarex.minbank.features.payments.PaymentsFragment;

public interface PaymentsFragmentCallback {
   void bindPaymentsFragment(PaymentsFragment fragment);
}
