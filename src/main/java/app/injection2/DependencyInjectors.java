/*
 * Static setters that write dependencies straight into fields of a PaymentFlowFragment, one field
 * per method. None of them checks its argument, so a null is stored as is. They can be called in
 * any order, and a second call replaces the earlier value.
 */
package app.injection2;

import android.content.SharedPreferences;

import app.resources.ResourceProvider;
import app.store.ItemStateStore;

import ciam.login.SamlWebLauncher;

import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher;

import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;

public abstract class DependencyInjectors {
    /**
     * Method and parameter names do not match the fields they fill: here the resource provider
     * lands in applicationContextService, and setSessionHandler fills customTabActivityHelper.
     */
    public static void setContext(PaymentFlowFragment instance, ResourceProvider context) {
        instance.applicationContextService = context;
    }

    public static void setApprovalLauncher(PaymentFlowFragment instance, ApprovalAuthenticationLauncher approvalLauncher) {
        instance.approvalAuthenticationLauncher = approvalLauncher;
    }

    public static void setSessionHandler(PaymentFlowFragment instance, SamlWebLauncher sessionHandler) {
        instance.customTabActivityHelper = sessionHandler;
    }

    public static void setFeatureToggling(PaymentFlowFragment instance, ItemStateStore featureTogglingService) {
        instance.featureTogglingService = featureTogglingService;
    }

    public static void setPaymentValidator(PaymentFlowFragment instance, PaymentValidator paymentValidator) {
        instance.paymentValidator = paymentValidator;
    }

    public static void setPreferences(PaymentFlowFragment instance, SharedPreferences sharedPreferences) {
        instance.sharedPref = sharedPreferences;
    }
}
