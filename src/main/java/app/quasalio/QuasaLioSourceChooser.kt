package app.quasalio

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import no.mivarex.minbank.R

/**
 * Lets the user choose where a scanned invoice comes from (PaymentOverviewFragment's scan button), with the two options
 * of PaymentMethodChooser: the first sends 1 (camera), the second 0 (gallery), as QuasaLioFragment reads the mode.
 * PaymentMethodChooser's own sheet (OptionsBottomSheet) is not in the build, so a plain list dialog shows the options.
 */
fun chooseQuasaLioSource(fragment: Fragment, onSource: (Int) -> Unit) {
    AlertDialog.Builder(fragment.requireContext())
        .setItems(
            arrayOf(
                fragment.getString(R.string.payment_chooser_first_option),
                fragment.getString(R.string.payment_chooser_second_option)
            )
        ) { dialog, which ->
            onSource(if (which == 0) 1 else 0)
            dialog.dismiss()
        }
        .show()
}
