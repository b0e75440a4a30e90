/*
 * Shows a single-field dialog form whose text is sent to the view model's searchWithValidation,
 * either when the save button is clicked or automatically when the input reaches the required
 * length. The view model's loading state swaps the save button for a progress indicator. Its error
 * message shows or hides an included error layout. A ListRefresh event from its event flow closes
 * the dialog. The binding exists from onCreateView to onDestroyView, and onViewCreated sets up all
 * listeners and observers in between.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.forward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import ui.binding.EditTextFormBinding
import app.invoice.InvoiceForwardDialogFragmentBase
import app.flow.screens.ResourceIds
import no.mivarex.minbank.core.epoxy.data.LoadingState
import app.constants2.SlotConstants
import app.ui.RevealAnimations
import app.util.EditTextUtils
import app.util.StringUtils

class InvoiceForwardDialogFragment : InvoiceForwardDialogFragmentBase() {
    /**
     * The view model is scoped to the navigation graph rather than to this dialog, so its state
     * outlives the dialog and is shared with other destinations using the same graph scope.
     */
    private val viewModel: EInvoiceForwardViewModel by navGraphViewModels(ResourceIds.eInvoiceForwardNavGraph) { defaultViewModelProviderFactory }

    /**
     * This is non-null only between onCreateView and onDestroyView, and the safe calls below do
     * nothing outside that window.
     */
    private var binding: EditTextFormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EditTextFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        bindActions()
        bindInputs()
    }

    private fun bindInputs() {
        binding?.let {
            it.titleText.setText(getString(SlotConstants.INVOICE_FORWARD_TITLE))

            // The watcher runs on every edit but searches only when the text has exactly 11
            // characters once separators are removed. Typing a 12th character does not search, but
            // deleting back to 11 searches again. The raw text, separators included, is what gets
            // passed on.
            EditTextUtils.addTextWatcher(it.inputField) { sequence ->
                if (StringUtils.removeSeparators(sequence.toString()).length == 11) {
                    viewModel.searchWithValidation(sequence.toString())
                }
            }
        }

        // The text is updated only for a non-null message, so a cleared error leaves the old text
        // in the layout while its visibility changes.
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage: String? ->
            binding?.includedBinding?.layout?.visibility = RevealAnimations.run { errorMessage.toVisibility() }
            if (errorMessage != null) {
                binding?.includedBinding?.text?.text = errorMessage
            }
        }
    }

    private fun bindActions() {
        binding?.let {
            // Unlike the watcher, a click calls the search for any length, and passes null when
            // the field has no text.
            it.saveButton.setOnClickListener { _ ->
                viewModel.searchWithValidation(it.inputField.text?.toString())
            }

            it.cancelButton.setOnClickListener {
                dismiss()
            }

            // INVISIBLE keeps the button's space during loading so the layout does not shift.
            // Every state other than LOADING restores the button.
            viewModel.loadingLiveData.observe(this.viewLifecycleOwner, { loadingState ->
                when (loadingState) {
                    LoadingState.LOADING -> {
                        it.progressIndicator.visibility = View.VISIBLE
                        it.saveButton.visibility = View.INVISIBLE
                    }

                    else -> {
                        it.progressIndicator.visibility = View.GONE
                        it.saveButton.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    private fun observeEvents() {

        // Collection pauses while the view is below STARTED and is cancelled when the view's
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { eventType ->
                when (eventType) {
                    is EInvoiceForwardViewModel.ListEvent.ListRefresh -> {
                        // Only ListRefresh closes the dialog, and every other event type is
                        // ignored.
                        dismiss()
                    }
                    else -> {
                        // Ignore other events
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        binding = null
    }
}
