/*
 * Lets the user set a card e-commerce limit, either by ticking a "no limit" checkbox or by typing
 * a currency amount that CardSettingsViewModel.getLimitError checks as it changes. The binding is
 * inflated in onCreateDialog and the views are wired in onStart. Confirm posts the choice as a
 * fragment result to the parent fragment manager, with 0 meaning no limit. The checkbox and the
 * amount field drive each other: touching the field unchecks the box, and ticking the box clears
 * the error and enables Confirm.
 */
package no.mivarex.minbank.features.cardsettings.ecommercelimit

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.constants2.SlotConstants
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.CheckBoxEditBinding
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.features.cardsettings.CardSettingsViewModel
import app.flow.screens.LayoutIds
import app.constants2.ViewIds
import app.ui.hideKeyboard
import app.util.EditTextUtils.showKeyboard
import java.math.BigDecimal

@AndroidEntryPoint
class CardEcommerceLimitDialogFragment :
    EcommerceLimitHiltFragment(LayoutIds.card_ecommerce_limit_dialog, Flow.STANDARD) {
    /**
     * Last amount given by the amount listener. It stays null until the listener first fires and
     * is passed to getLimitError as it is.
     */
    private var selectedLimit: BigDecimal? = null

    private var _binding: CheckBoxEditBinding? = null
    /**
     * Non-null only between onCreateDialog and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the ecommerceLimitDialog navigation graph, so amountLimit is shared with the other
     * destinations in that graph.
     */
    private val viewModel: CardSettingsViewModel by navGraphViewModels(ViewIds.ecommerceLimitDialog) { defaultViewModelProviderFactory }

    // Input is invalid when "no limit" is unchecked and the amount field shows an error
    private fun hasInvalidInput(): Boolean = !binding.checkBox.isChecked && binding.inputLayout.error != null

    private fun hasAmountText() = binding.editText.text.toString().isNotEmpty()

    private fun isNoLimitChecked() = binding.checkBox.isChecked

    /**
     * With the box unticked and the field empty, nothing is posted. For example, a ticked box
     * sends 0f and a typed 1500 sends 1500f.
     */
    private fun applySelectedLimit() {
        when {
            isNoLimitChecked() -> sendLimitResult(0f)
            hasAmountText() -> {
                // Return result
                val result = binding.editText.nonlocalizedSanitizedCurrencyAmount.toFloat()
                sendLimitResult(result)
            }
        }
    }

    private fun showError(text: String?) {
        binding.inputLayout.run {
            // Null or empty text clears the error, which also makes hasInvalidInput return false.
            if (text.isNullOrEmpty()) {
                error = null
                isErrorEnabled = false
                errorIconDrawable = null
            } else {
                error = text
                isErrorEnabled = true
                errorIconDrawable = null
                requestLayout()
            }
        }
    }

    /**
     * A listener registered on the parent fragment manager for this key receives the limit as a
     * Float, and 0f stands for no limit.
     */
    private fun sendLimitResult(result: Float) {
        parentFragmentManager.setFragmentResult(
            "ecommerce_card_usage_update_key",
            bundleOf("ecommerce_card_usage_limit_key" to result)
        )
    }

    private fun setupCheckBox() {
        binding.apply {
            checkBox.apply {
                // Unticking validates the current amount and opens the keyboard on the field.
                // Ticking drops the focus and the error and turns Confirm on, because the amount
                // no longer counts.
                setOnCheckedChangeListener { _, isChecked ->
                    if (!isChecked) {
                        updateConfirmButton()
                        editText.requestFocus()
                        showKeyboard(editText)
                    } else {
                        editText.clearFocus()
                        editText.hideKeyboard()
                        showError(null)
                        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = true
                    }
                }
                text = getString(SlotConstants.ecommerce_no_limit)

                // This runs after the listener is attached, so a stored zero limit also runs the
                // ticked branch. That clears the focus requested earlier in setupAmountInput.
                if (with(CurrencyFormatter) { viewModel.amountLimit.value.isZero() }) {
                    isChecked = true
                }
            }
        }
    }

    private fun setupAmountInput() {
        binding.apply {
            editText.apply {
                hint = getString(SlotConstants.ecommerce_limit_hint)
                setAmount(
                    viewModel.amountLimit.value,
                    viewModel.amountLimit.currency
                )
                // The lambda's receiver is the new amount. It is stored before updateConfirmButton
                // so that validation sees the latest value.
                setOnAmountChangeListener {
                    selectedLimit = this
                    updateConfirmButton()
                }

                // Touching the amount field switches off the "no limit" option
                setOnTouchListener { v, event ->
                    checkBox.isChecked = false
                    v.performClick()
                }

                requestFocus()
            }
        }
    }

    private fun setupHelpText() {
        binding.labelText.text = getString(SlotConstants.ecommerce_limit_description)
    }

    /**
     * The dialog is cast without a null check, so this may only run while the dialog exists.
     */
    private fun updateConfirmButton() {
        val error = viewModel.getLimitError(selectedLimit)
        showError(error)
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
            !hasInvalidInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * This runs on every start, so the field is reset from the view model and the listeners are
     * attached again each time. The amount input is set up before the checkbox so that the
     * checkbox state overrides its focus request.
     */
    override fun onStart() {
        super.onStart()

        setupHelpText()
        setupAmountInput()
        setupCheckBox()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // The binding must exist before the builder reads binding.root. The positive button also
        // dismisses the dialog after applySelectedLimit, which is the AlertDialog default.
        _binding = CheckBoxEditBinding.inflate(layoutInflater)

        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(getString(SlotConstants.confirm)) { _, _ ->
                applySelectedLimit()
            }
            .setNegativeButton(SlotConstants.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .create()
    }
}
