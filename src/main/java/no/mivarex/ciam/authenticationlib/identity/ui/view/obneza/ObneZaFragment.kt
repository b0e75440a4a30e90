/*
 * Collects a number typed by the user, and on submit starts authentication with it and moves to
 * the BankId screen. onViewCreated binds the layout, text and toolbar from the ObneZa screen
 * config, and wires both the keyboard action and the continue button to submitLoginHint. That
 * method strips spaces, validates, and either calls authenticate on the activity-scoped view model
 * or shows an error chosen by input length. The binding exists only between onViewCreated and
 * onDestroyView, so submitLoginHint does nothing when it is null.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.obneza

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.ToolbarFragment
import binders.bindDigiPassScreen
import util.InputValidator
import util.isHuawei
import identity.errors.AuthViewModelFactory
import app.flow.screens.LayoutIds
import common.ToolbarResources
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.view.bankid.BankIdDirections
import viewbinding.ObneZaBinding

internal class ObneZaFragment : ToolbarFragment(LayoutIds.obneZa) {

    /**
     * Set to null in onDestroyView so the fragment holds no views after they are destroyed;
     * readers take a local copy first.
     */
    private var binding: ObneZaBinding? = null

    /**
     * Scoped to the host activity, so the same CommonViewModel instance is shared with other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<CommonViewModel> {
        AuthViewModelFactory(
            this
        )
    }

    private val obneZaScreen: ResourcesConfig.ObneZaScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.obneZaScreen

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vBinding = ObneZaBinding.bind(view)
        vBinding.bindDigiPassScreen(obneZaScreen)
        binding = vBinding
        setupToolbar(getString(obneZaScreen.toolbarTitle), ToolbarResources.obneZa)
        val localBinding = binding ?: return
        if(requireContext().isHuawei())
            localBinding.input.hint = null
        showKeyboard(localBinding.input)

        localBinding.title.text = getString(obneZaScreen.description)
        localBinding.input.setOnEditorActionListener { _, actionId, _ ->
            submitLoginHint()
            // Submit runs for every editor action; the listener reports the event as consumed only
            // for IME_ACTION_NEXT.
            actionId == EditorInfo.IME_ACTION_NEXT
        }
        localBinding.continueButton.setOnClickListener {
            submitLoginHint()
        }
    }

    private fun submitLoginHint(){
        val localBinding = binding ?: return
        localBinding.errorText.visibility = View.GONE
        // Spaces are removed before validation, e.g. "1234 5678" is checked as "12345678".
        val ssn = localBinding.input.text.toString().replace(" ", "")

        if (InputValidator.isValid(ssn)) {
            val loginHint = LoginHint(ssn)
            viewModel.authenticate(loginHint, AuthenticationMethod.OBNEZA)
            // Navigation happens right after authenticate is called, without waiting for its
            // result.
            findNavController().navigate(BankIdDirections.toBankId())
        } else {
            localBinding.input.text?.let {
                localBinding.errorText.visibility = View.VISIBLE
                // Length is measured on the raw text, spaces included; e.g. a 9-character entry
                // gets the too-short message, while any length of 12 or more gets the validation
                // error.
                when {
                    it.length == 12 -> localBinding.errorText.text = getString(obneZaScreen.ssnValidationError)
                    it.length < 12 -> localBinding.errorText.text = getString(obneZaScreen.ssnTooShortError)
                    else -> localBinding.errorText.text = getString(obneZaScreen.ssnValidationError)
                }
            }
        }
    }
}
