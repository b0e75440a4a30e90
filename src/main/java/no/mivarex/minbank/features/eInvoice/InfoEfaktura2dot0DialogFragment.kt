/*
 * Shows a dialog summing up one approved invoice taken from the navigation arguments, and stores
 * in shared preferences the time it was shown. onViewCreated binds the layout, fills the included
 * card from the invoice and wires three buttons. Two of them only dismiss the dialog, and the
 * third dismisses it and then opens the invoice flow.
 */
package no.mivarex.minbank.features.eInvoice

import navigation.NavigationHelper

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.core.content.edit
import androidx.navigation.fragment.navArgs

import no.mivarex.minbank.R
import ui.binding.ImageButtonBinding

import invoice.mapping.InvoiceMappings.buildInvoiceTitle

import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.common.util.DateUtils.INSTANCE as DateUtils
import no.mivarex.minbank.common.util.NavigationUtils

import java.time.LocalDateTime
import java.util.Locale

class InfoEfaktura2dot0DialogFragment : BaseInfoEfakturaFragment(R.layout.info_efaktura_2_popup, Flow.FORMS) {

    /**
     * Despite its name, this holds the ApprovedInvoiceArgs navigation arguments, which navArgs
     * reads lazily from the fragment's arguments.
     */
    private val viewModel by navArgs<ApprovedInvoiceArgs>()
    /**
     * This must be assigned before onViewCreated runs, because the edit below reads it, and an
     * unassigned lateinit throws there.
     */
    lateinit var sharedPreferences: SharedPreferences

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Use ViewBinding to setup views
        val workflowViewLayoutBinding = ImageButtonBinding.bind(view)
        val includedLayout = workflowViewLayoutBinding.includedBinding

        // Setup animations
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        // The edit KTX applies the change asynchronously. Each display overwrites the same key
        // with the current local time in ISO form.
        sharedPreferences.edit {
            putString(
                "preference_key_last_showed_efaktura_2_info_poster",
                LocalDateTime.now().toString()
            )
        }

        // View names don't match their content: balanceText gets the issuer, amountText the due
        // date, and subtitleText the amount.
        includedLayout.run {
            balanceText.text = viewModel.approvedInvoice.issuerName
            statusText.setText(buildInvoiceTitle(viewModel.approvedInvoice, requireContext()))
            amountText.text = DateUtils.formatDate(viewModel.approvedInvoice.dueDate)
            // Only the first character is title-cased, using the default locale. For example, "abc
            // def" becomes "Abc def", while text starting with an uppercase letter or a digit is
            // left as it is.
            dateText.text = DateUtils.formatDateAsText(viewModel.approvedInvoice.dueDate).replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(
                        Locale.getDefault()
                    )
                } else {
                    it.toString()
                }
            }
            subtitleText.text = CurrencyFormatter.formatBigDecimal(viewModel.approvedInvoice.amount.value, "NOK")
        }

        // Setup OnClickListeners
        workflowViewLayoutBinding.imageButton.setOnClickListener(::onDismissClick)
        workflowViewLayoutBinding.primaryButton.setOnClickListener(::onCloseClick)
        workflowViewLayoutBinding.secondaryButton.setOnClickListener(::onOpenClick)
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onOpenClick(view: View) {
        dismiss()
        // The dialog is dismissed first, then the invoice graph is entered with
        // pendingInvoicesFragment as its start destination, and actionToInvoices is applied.
        NavigationUtils.navigateWithStartId(
            navController = NavigationHelper.findNavController(this@InfoEfaktura2dot0DialogFragment),
            nestedGraphId = R.id.invoiceNavigation,
            startDestinationNestedGraph = R.id.pendingInvoicesFragment,
            navDirections = PendingInvoicesFragmentDirections.actionToInvoices()
        )
    }
}
