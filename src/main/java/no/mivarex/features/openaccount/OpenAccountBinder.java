/*
 * Static setters used for injection: one stores a SamlWebLauncher into the tracker field, the
 * other a Navigator into the navigator field.
 */
package no.mivarex.features.openaccount;

import ciam.login.SamlWebLauncher;
import navigation2.Navigator;

public abstract class OpenAccountBinder {
  public static void injectTracker(OpenAccountFragment value, SamlWebLauncher bean) {
    value.tracker = bean;
  }

  public static void injectNavigator(OpenAccountFragment value, Navigator bean) {
    value.navigator = bean;
  }
}
