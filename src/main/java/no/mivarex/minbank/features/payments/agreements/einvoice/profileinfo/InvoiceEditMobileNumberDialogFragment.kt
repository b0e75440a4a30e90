/*
 * Edits a mobile number split into a prefix field and a number field, backed by a view model
 * shared across the profile-info navigation graph. Once the view exists, validation events are
 * collected, the fields are filled from the stored number and the buttons are wired. Submitting
 * sends the raw parts plus a parsed combined number to the view model, whose loading state toggles
 * the spinner and whose results either close the dialog with a toast or show an inline error.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import ui.binding.RegistrationFormBinding
import app.invoice2.InjectableInvoiceMobileDialogFragment
import no.mivarex.minbank.common.util.PhoneNumberParser
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.util.popup.ToastMessageData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.flow.screens.ResourceIds
import no.mivarex.minbank.R
import viewutils.ViewVisibility

class InvoiceEditMobileNumberDialogFragment : InjectableInvoiceMobileDialogFragment() {

    /**
     * Scoped to the navigation graph, so every screen in that graph shares this instance and its
     * phone state.
     */
    private val viewModel: EInvoiceProfileInfoViewModel by navGraphViewModels(ResourceIds.einvoiceProfileInfoGraph) { defaultViewModelProviderFactory }

    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    private val phoneFormatter by lazy { PhoneNumberParser(requireContext()) }
    /**
     * Set only between onCreateView and onDestroyView; callbacks use safe calls so they do nothing
     * once the view is gone.
     */
    private var binding: RegistrationFormBinding? = null

    private fun bindViews() {
        binding?.apply {
            secondaryButton.setOnClickListener {
                // The parsed value joins both fields after a plus, so a prefix of 47 and a number
                // of 12345678 are parsed as "+4712345678".
                viewModel.updatePhone(
                    prefix = emailInput.text?.toString(),
                    number = passwordInput.text?.toString(),
                    parsedPhoneNumber = phoneFormatter.parsePhoneNumber("+${emailInput.text?.toString()}${passwordInput.text?.toString()}")
                )
            }
            primaryButton.setOnClickListener { dismiss() }

            // Null when the view model holds no number, which leaves both fields empty.
            val phoneNumber = viewModel.phoneNumber?.let { phoneFormatter.parsePhoneNumber(it) }
            emailInput.setText(phoneNumber?.prefix)
            passwordInput.setText(phoneNumber?.number)

            viewModel.phoneStateLiveData.observe(viewLifecycleOwner) { state ->
                if (state == LoadingState.LOADING) {
                    progressIndicator.isVisible = true
                    // isInvisible keeps the button's space in the layout, so the form does not
                    // shift while loading.
                    secondaryButton.isInvisible = true
                } else {
                    progressIndicator.isVisible = false
                    secondaryButton.isVisible = true
                }
            }
        }
    }

    private fun observeEvents() {
        // Collection pauses while the view is below started and ends when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.phoneErrorFlow.collect {
                when (it) {
                    is EInvoiceProfileInfoViewModel.ValidationResult.Valid -> {
                        dismiss()
                        PopUpPresenter.showInFragment(
                            this@InvoiceEditMobileNumberDialogFragment,
                            ToastMessageData(getString(R.string.new_mobile_nr_exists_valid), 0),
                            DialogConfig()
                        )
                    }
                    is EInvoiceProfileInfoViewModel.ValidationResult.InputError -> {
                        // The error section's visibility is derived from the message itself, and
                        // the same message fills its text.
                        binding?.section?.layout?.visibility = ViewVisibility.toVisibility(it.message)
                        binding?.section?.text?.setText(it.message)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RegistrationFormBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the dialog does not keep destroyed views alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        bindViews()
    }
}
