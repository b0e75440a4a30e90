/*
 * Two static setters: one stores a Navigator in the fragment's navigator field, the other stores a
 * SamlWebLauncher in its customTabActivityHelper field.
 */
package no.mivarex.minbank.features.customtablauncher;

import navigation2.Navigator;

import ciam.login.SamlWebLauncher;

public abstract class CustomTabLauncherFieldInjector {
   public static final void injectSecondaryPresenter(CustomTabLauncherFragment fragment, Navigator navigator) {
      fragment.navigator = navigator;
   }

   public static final void injectTabBuilder(CustomTabLauncherFragment fragment, SamlWebLauncher launcher) {
      fragment.customTabActivityHelper = launcher;
   }
}
