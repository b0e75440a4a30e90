/*
 * Shows a one-field form for a login hint and checks the typed value with InputValidator. A valid
 * value starts BANKID authentication on the activity-scoped CommonViewModel and then navigates on.
 * An invalid value shows a length-based error under the field. Screen texts and the toolbar title
 * are read from the global resources config each time they are used. The view binding exists only
 * between onViewCreated and onDestroyView, and submitLoginHint reads it null-safely.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.bankid

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import app.base.ToolbarFragment
import binders.HintBinder
import app.ui.isTouchExplorationEnabled
import util.InputValidator
import identity.errors.AuthViewModelFactory
import app.flow.screens.LayoutIds
import identity.ToolbarIcons
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import viewbinding.EditTextFormBinding

internal class BankIdFragment : ToolbarFragment(LayoutIds.bankIdFragment) {

    private var binding: EditTextFormBinding? = null
    /**
     * The model is scoped to the host activity, so the authentication started here is shared with
     * the activity and its other fragments and outlives this fragment's view.
     */
    private val viewModel: CommonViewModel by activityViewModels(
        factoryProducer = { AuthViewModelFactory(this) }
    )

    private fun getBankIdScreen(): ResourcesConfig.BankIdScreen =
        IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.bankIdScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = EditTextFormBinding.bind(view)
        // binding was assigned on the line above, so the non-null assertion holds at this point.
        HintBinder.bind(binding!!, getBankIdScreen())

        setupToolbar(
            getString(getBankIdScreen().toolbarTitle),
            ToolbarIcons.bankId
        )

        binding?.apply {
            if (isTouchExplorationEnabled(requireContext())) inputField.hint = null
            showKeyboard(inputField)
            titleText.text = getString(getBankIdScreen().description)
            // The action is consumed only for the keyboard's "done" key
            inputField.setOnEditorActionListener { _, actionId, _ ->
                submitLoginHint()
                // submitLoginHint has already run for whatever action id arrived, so a key other
                // than done still submits, even though the action is not consumed.
                actionId == EditorInfo.IME_ACTION_DONE
            }
            submitButton.setOnClickListener {
                submitLoginHint()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed means later calls to submitLoginHint
        // find null and do nothing.
        binding = null
    }

    private fun submitLoginHint() {
        binding?.apply {
            subtitleText.visibility = View.GONE
            // Spaces are removed before validation, so "123456 78901" is checked as "12345678901".
            val value = inputField.text.toString().replace(" ", "")
            if (InputValidator.isValid(value)) {
                viewModel.authenticate(LoginHint.validateValue(value), AuthenticationMethod.BANKID)
                // Navigation happens right after authenticate is called, without waiting for its
                // outcome.
                this@BankIdFragment.findNavController().navigate(BankIdDirections.defaultDirections())
            } else {
                // The length checks below use the raw text with spaces, not the stripped value.
                // For example, "12345 678901" has 12 characters and gets errorSsnValidation,
                // although only 11 digits were typed.
                val inputText = inputField.text ?: return
                subtitleText.visibility = View.VISIBLE
                when {
                    inputText.length == 12 -> subtitleText.text = getString(getBankIdScreen().errorSsnValidation)
                    inputText.length < 12 -> subtitleText.text = getString(getBankIdScreen().errorSsnTooShort)
                    else -> subtitleText.text = getString(getBankIdScreen().errorSsnOther)
                }
            }
        }
    }
}
