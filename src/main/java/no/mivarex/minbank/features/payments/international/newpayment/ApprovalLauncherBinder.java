/*
 * Writes the launcher straight into the new-payment fragment's field with no null check, so
 * whatever is passed, null included, is stored as is.
 */
package no.mivarex.minbank.features.payments.international.newpayment;

import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher;

/**
 * Injects an [ApprovalAuthenticationLauncher] into the New International Payment fragment.
 */
public abstract class ApprovalLauncherBinder {
    public static void setApprovalLauncher(NewInternationalPaymentFragment fragment, ApprovalAuthenticationLauncher launcher) {
        fragment.approvalAuthenticationLauncher = launcher;
    }
}
