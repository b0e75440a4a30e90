/*
 * Static setters that write dependencies straight into TransactionDetailsFragment fields, one
 * field each, with no checks, so a null argument leaves that field null. The store goes into
 * featureTogglingService and the web launcher into customTabActivityHelper.
 */
package no.mivarex.minbank.features.transactiondetails.compose;

import ciam.login.SamlWebLauncher;

import navigation2.Navigator;

import app.store.ItemStateStore;

public abstract class TransactionDetailsFragmentInjection {
  public static void injectFeatureTogglingService(TransactionDetailsFragment fragment, ItemStateStore featureToggleStore) {
    fragment.featureTogglingService = featureToggleStore;
  }

  public static void injectCustomTabActivityHelper(TransactionDetailsFragment fragment, SamlWebLauncher samlWebLauncher) {
    fragment.customTabActivityHelper = samlWebLauncher;
  }

  public static void injectNavigator(TransactionDetailsFragment fragment, Navigator navigator) {
    fragment.navigator = navigator;
  }
}
