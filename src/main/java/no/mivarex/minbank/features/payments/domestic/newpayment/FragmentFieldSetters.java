/*
 * Static setters that write injected launchers into a NewDomesticPaymentFragment's fields, one
 * field for each method.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment;

import ciam.login.SamlWebLauncher;

import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher;

public abstract class FragmentFieldSetters {
  public static void setApprovalLauncher(NewDomesticPaymentFragment instance, ApprovalAuthenticationLauncher approvalLauncher) {
    instance.approvalAuthenticationLauncher = approvalLauncher;
  }

  public static void setPaymentCallback(NewDomesticPaymentFragment instance,
      SamlWebLauncher paymentCallback) {
    // The SamlWebLauncher argument is stored in the fragment's customTabActivityHelper field.
    instance.customTabActivityHelper = paymentCallback;
  }
}
