/*
 * Assigns a SharedPreferences into an InfoEfaktura2dot0DialogFragment's sharedPreferences field,
 * which therefore cannot be private.
 */
package no.mivarex.minbank.features.eInvoice;

import android.content.SharedPreferences;

public abstract class InfoEfakturaDialogFieldInjector {

  /**
   * Injects SharedPreferences field of a InfoEfaktura2dot0DialogFragment.
   */
  public static void injectSharedPreferences(InfoEfaktura2dot0DialogFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
