/*
 * Takes a mobile number for BankID mobile sign-in, checks it in two stages and then either
 * authenticates at once or hands the number on to the birth-date screen. The keyboard action and
 * the submit button both go through submitParsedPhone. It first runs InputValidator on the text
 * without spaces, then parses it with libphonenumber and checks its length as a MOBILE number.
 * With an existing session in the shared CommonViewModel the national number alone becomes the
 * login hint; otherwise it is passed on for BankIdMobileBirthFragment to combine with a birth
 * date.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.bankidmobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import bankid.BankIdMobilePhoneBinder
import app.base.ToolbarFragment
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import identity.errors.AuthViewModelFactory
import resources.IconIds
import app.flow.screens.LayoutIds
import identity.errors.NavActionIds
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.bankid.BankIdDirections
import util.InputValidator
import util.isAutofillSupported
import viewbinding.BankIdMobilePhoneBinding

/**
 * Fragment for the display where a user enters their mobile number
 */
class BankIdMobilePhoneFragment : ToolbarFragment(LayoutIds.bankIdMobilePhone) {
    /**
     * Nullable because the binding only exists between onViewCreated and onDestroyView; every use
     * goes through ?. so calls made after the view is destroyed skip the UI updates.
     */
    private var binding: BankIdMobilePhoneBinding? = null
    private val viewModel by activityViewModels<CommonViewModel> { AuthViewModelFactory(this) }

    private val screen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.bankIdMobilePhoneScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BankIdMobilePhoneBinding.bind(view).also {
            BankIdMobilePhoneBinder.bindPhoneScreen(it, screen)
            this.binding = it
        }

        setupToolbar(getString(screen.toolbarTitle), IconIds.navigation)
        binding?.run {
            descriptionText.text = getString(screen.description)
            val context = requireContext()
            if (context.isAutofillSupported()) {
                phoneInput.hint = null
            }

            val phoneUtil = PhoneNumberUtil.getInstance()
            // Resolves country calling code 47 to its region code, which parse uses as the default
            // region for numbers typed without a leading "+".
            val countryRegionCode = phoneUtil.getRegionCodeForCountryCode(47) // Norway

            showKeyboard(phoneInput)

            // Only onTextChanged acts: emptying the field hides any earlier error, while partial
            // edits leave it visible.
            phoneInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                    if (sequence.isEmpty()) {
                        errorMsg.visibility = View.GONE
                    }
                }
            })

            // Any editor action submits, but only IME_ACTION_DONE is reported as handled.
            phoneInput.setOnEditorActionListener { v, actionId, event ->
                val phoneNumber = phoneInput.text.toString()
                submitParsedPhone(phoneUtil, phoneNumber, countryRegionCode)
                actionId == EditorInfo.IME_ACTION_DONE
            }

            submitButton.setOnClickListener {
                val phoneNumber = phoneInput.text.toString()
                submitParsedPhone(phoneUtil, phoneNumber, countryRegionCode)
            }
        }
    }

    private fun submitParsedPhone(phoneUtil: PhoneNumberUtil, phoneNumber: String, countryRegionCode: String) {
        try {
            // Each attempt starts with the error hidden, so only the message for the current
            // failure is shown.
            binding?.errorMsg?.visibility = View.GONE

            // Spaces are removed only for InputValidator, so "400 00 000" is checked as
            // "40000000"; parse below still receives the original text.
            val telephoneNumberWithoutSpaces = phoneNumber.replace(" ", "")

            if (InputValidator.isValidMobile(telephoneNumberWithoutSpaces)) {
                val telephoneWithRegion = phoneUtil.parse(phoneNumber, countryRegionCode)
                // Only length for the MOBILE type is checked here. Too short, too long and invalid
                // length all show errorNumberTooShort; any other result that is not IS_POSSIBLE
                // shows errorNumberIncorrectFirstDigit.
                when (phoneUtil.isPossibleNumberForTypeWithReason(telephoneWithRegion, PhoneNumberUtil.PhoneNumberType.MOBILE)) {
                    PhoneNumberUtil.ValidationResult.IS_POSSIBLE -> {
                        hideKeyboard()
                        // nationalNumber leaves out the country code, so a number typed with "+47"
                        // gives the same digits as one typed without it.
                        val stripped = telephoneWithRegion.nationalNumber.toString()
                        val loginHint = LoginHint.validateValue(stripped)

                        // With an existing session the number alone is used to authenticate.
                        // Without one, the birth-date screen collects the second value and builds
                        // the combined hint.
                        if (viewModel.hasSession()) {
                            viewModel.authenticate(loginHint, AuthenticationMethod.BANKID_MOBILE)
                            this@BankIdMobilePhoneFragment.findNavController().navigate(BankIdDirections.next())
                        } else {
                            this@BankIdMobilePhoneFragment.findNavController()
                                .navigate(
                                    NavActionIds.toBankIdMobileBirth,
                                    Bundle().also {
                                        // This key must match the one BankIdMobileBirthFragment
                                        // reads, which falls back to an empty string when it is
                                        // absent.
                                        it.putString("argument_mobile_number", stripped)
                                    }
                                )
                        }
                    }
                    PhoneNumberUtil.ValidationResult.TOO_SHORT, PhoneNumberUtil.ValidationResult.TOO_LONG, PhoneNumberUtil.ValidationResult.INVALID_LENGTH -> {
                        binding?.run {
                            errorMsg.visibility = View.VISIBLE
                            errorMsg.text = getString(screen.errorNumberTooShort)
                        }
                    }
                    else -> {
                        binding?.run {
                            errorMsg.visibility = View.VISIBLE
                            errorMsg.text = getString(screen.errorNumberIncorrectFirstDigit)
                        }
                    }
                }
            } else {
                // Text rejected by InputValidator gets the same first-digit message as a parse
                // failure.
                binding?.run {
                    errorMsg.visibility = View.VISIBLE
                    errorMsg.text = getString(screen.errorNumberIncorrectFirstDigit)
                }
            }
        } catch (e: NumberParseException) {
            // A NumberParseException thrown by parse is caught here, so input that cannot be
            // parsed shows an error instead of propagating.
            binding?.run {
                errorMsg.visibility = View.VISIBLE
                errorMsg.text = getString(screen.errorNumberIncorrectFirstDigit)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so this fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    companion object
}
