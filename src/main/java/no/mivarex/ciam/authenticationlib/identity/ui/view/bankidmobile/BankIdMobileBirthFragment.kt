/*
 * Collects a birth date for BankID mobile sign-in and starts authentication with it and a mobile
 * number passed in as the "argument_mobile_number" argument, which BankIdMobilePhoneFragment sets.
 * Both the keyboard Done action and the submit button lead to submitPhoneNumber. That method
 * checks the date, then either authenticates through the activity-scoped CommonViewModel and moves
 * on, or shows an error.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.bankidmobile

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import bankid.BankIdMobileBirthDayBinder
import app.base.ToolbarFragment
import identity.errors.AuthViewModelFactory
import resources.IconIds
import app.flow.screens.LayoutIds
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.bankid.BankIdDirections
import util.InputValidator
import util.isAutofillSupported
import viewbinding.EditTextFormAltBinding

class BankIdMobileBirthFragment : ToolbarFragment(LayoutIds.bankIdMobileBirth) {
    private var binding: EditTextFormAltBinding? = null
    /**
     * Scoped to the activity, so this is the same CommonViewModel instance the phone screen uses.
     */
    private val viewModel by activityViewModels<CommonViewModel> { AuthViewModelFactory(this) }

    /**
     * The custom getter reads the screen config from the library config on every access instead of
     * caching it.
     */
    private val birthDayScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.bankIdMobileBirthDayScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EditTextFormAltBinding.bind(view).also {
            BankIdMobileBirthDayBinder.bindBirthDayScreen(it, birthDayScreen)
            this.binding = it
        }
        // A missing argument becomes an empty string, so the text given to LoginHint would then
        // start with the colon.
        val mobileNumber = this.arguments?.getString("argument_mobile_number", "") ?: ""

        setupToolbar(getString(birthDayScreen.toolbarTitle), IconIds.navigation)
        binding?.run {
            with(requireContext()) { if (this.isAutofillSupported()) inputField.hint = null }
            showKeyboard(inputField)

            titleText.text = getString(birthDayScreen.description)
            // Only IME_ACTION_DONE submits and is reported as handled; other actions return false
            // so their default handling still runs.
            inputField.setOnEditorActionListener { view, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        submitPhoneNumber(mobileNumber)
                        true
                    }
                    else -> false
                }
            }

            submitButton.setOnClickListener { submitPhoneNumber(mobileNumber) }
        }
    }

    private fun submitPhoneNumber(mobileNumber: String) {
        binding?.run {
            // The error text is hidden at the start of each attempt and shown again only when
            // validation fails.
            subtitleText.visibility = View.GONE
            // Only dots are removed, so "12.03.1985" reaches InputValidator as "12031985"; spaces
            // or other separators stay in.
            val birthDate = inputField.text.toString()
                .replace(".", "")

            if (InputValidator.isValidBirthDate(birthDate)) {
                hideKeyboard()
                // Number and date are joined with a colon, for example "40000000:12031985".
                val loginHint = LoginHint.validateValue("$mobileNumber:${birthDate}")
                viewModel.authenticate(loginHint, AuthenticationMethod.BANKID_MOBILE)
                this@BankIdMobileBirthFragment.findNavController().navigate(BankIdDirections.next())
            } else {
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = getString(birthDayScreen.errorValidation)
            }
        }
    }
}
