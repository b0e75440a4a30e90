/*
 * Static setters for three fields of a TalteZoSummaryFragment. A SamlWebLauncher goes into
 * customTabActivityHelper, a DetailsListController into detailsListController, and a
 * PaymentsEntryPoint into mobilebankConfig.
 */
package app.fenvirix.injection;

import app.payments.entry.PaymentsEntryPoint;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.TalteZoSummaryFragment;

public abstract class TalteZoSummaryFragmentInjector {

    /**
     * Each setter replaces the field's current value and accepts null without a check.
     */
    public static void injectFlowListener(final TalteZoSummaryFragment talteZoSummaryFragment,
                                          final SamlWebLauncher samlWebLauncher) {

        talteZoSummaryFragment.customTabActivityHelper = samlWebLauncher;
    }

    public static void injectController(final TalteZoSummaryFragment talteZoSummaryFragment,
                                        final DetailsListController detailsListController) {

        talteZoSummaryFragment.detailsListController = detailsListController;
    }

    public static void injectFeatureCallback(final TalteZoSummaryFragment talteZoSummaryFragment,
                                             final PaymentsEntryPoint paymentsEntryPoint) {

        talteZoSummaryFragment.mobilebankConfig = paymentsEntryPoint;
    }
}
