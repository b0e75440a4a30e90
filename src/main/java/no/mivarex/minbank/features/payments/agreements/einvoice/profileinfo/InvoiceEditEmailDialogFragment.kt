package no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.flow.screens.ResourceIds
import app.invoice2.InjectableInvoiceEmailDialogFragment
import no.mivarex.minbank.core.epoxy.data.LoadingState
import ui.binding.EditTextFormBinding
import viewutils.ViewVisibility

/**
 * Written from its callers (its Hilt base InjectableInvoiceEmailDialogFragment and the injector
 * InvoiceEditEmailInjector name it; nothing of it stood in the tree): the e-invoice profile's email
 * edit dialog, the email counterpart of InvoiceEditMobileNumberDialogFragment. It shows the stored
 * email alias, sends the typed one to the shared view model's updateEmail, shows its validation
 * errors and closes once the update is valid.
 */
class InvoiceEditEmailDialogFragment : InjectableInvoiceEmailDialogFragment() {

    private val viewModel: EInvoiceProfileInfoViewModel by navGraphViewModels(ResourceIds.einvoiceProfileInfoGraph) { defaultViewModelProviderFactory }

    private var binding: EditTextFormBinding? = null

    private fun bindViews() {
        binding?.apply {
            saveButton.setOnClickListener { viewModel.updateEmail(inputField.text?.toString()) }
            cancelButton.setOnClickListener { dismiss() }
            inputField.setText(viewModel.emailAddress)

            viewModel.emailStateLiveData.observe(viewLifecycleOwner) { state ->
                progressIndicator.isVisible = state == LoadingState.LOADING
                saveButton.isInvisible = state == LoadingState.LOADING
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.emailErrorFlow.collect {
                when (it) {
                    is EInvoiceProfileInfoViewModel.ValidationResult.Valid -> dismiss()
                    is EInvoiceProfileInfoViewModel.ValidationResult.InputError -> {
                        binding?.includedBinding?.layout?.visibility = ViewVisibility.toVisibility(it.message)
                        binding?.includedBinding?.text?.text = it.message
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditTextFormBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        bindViews()
    }
}
