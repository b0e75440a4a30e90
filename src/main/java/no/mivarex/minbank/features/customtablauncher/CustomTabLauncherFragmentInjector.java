/*
 * The launcher fragment base casts its component to this type, then calls injectFragment.
 */
package no.mivarex.minbank.features.customtablauncher;

public interface CustomTabLauncherFragmentInjector {
   void injectFragment(CustomTabLauncherFragment fragment);
}
