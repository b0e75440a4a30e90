/*
 * Implemented by the dialog's component, so BaseInfoEfakturaFragment can inject the dialog's
 * fields.
 */
package no.mivarex.minbank.features.eInvoice;

public interface InfoEfakturaDialogInjector {

  void injectDialog(InfoEfaktura2dot0DialogFragment dialog);

}
