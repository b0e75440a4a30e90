package app.quasalio

import androidx.fragment.app.Fragment

/**
 * Lets the user choose where a scanned invoice comes from (PaymentOverviewFragment's scan button): PaymentMethodChooser's
 * two-option sheet, whose first option sends 1 (camera) and second 0 (gallery), as QuasaLioFragment reads the mode.
 */
fun chooseQuasaLioSource(fragment: Fragment, onSource: (Int) -> Unit) {
    PaymentMethodChooser.showPaymentTypeChooser(fragment) { source: Any? -> onSource((source as Number).toInt()) }
}
