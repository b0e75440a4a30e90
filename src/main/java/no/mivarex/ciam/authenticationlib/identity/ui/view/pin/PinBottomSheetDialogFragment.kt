package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.webview.RedirectTermsAndConditionsWebChromeClientCallback
import no.mivarex.ciam.authenticationlib.identity.core.webview.RedirectWebviewCallback
import no.mivarex.eufemia.theming.service.Flow
import pinui.PinBottomSheetDialogFragmentArgs
import app.pin.binding.PinViewModel
import pinui.bindPinBottomSheet
import no.mivarex.minbank.R
import theming.ThemeService
import viewbinding.PinBottomSheetBinding

class PinBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: PinViewModel by activityViewModels()

    private val args: PinBottomSheetDialogFragmentArgs by navArgs()

    private var binding: PinBottomSheetBinding? = null

    private fun pinBottomSheet(): ResourcesConfig.PinBottomSheet =
        IdentityLibInternalImpl.config.appearance.resourcesConfig.pinBottomSheet

    // The view model is only reachable while attached; otherwise an error is shown
    // and the pin screen is told that the flow ended in a bad state.
    private fun viewModelOrNull(): PinViewModel? {
        return if (isAdded) {
            viewModel
        } else {
            context?.applicationContext?.let {
                // Fragment.getString needs an attached fragment, so the string is read through the
                // application context; showError does nothing if the view is already gone.
                showError(it.getString(pinBottomSheet().genericError))
            }
            Logger.d(
                PinBottomSheetDialogFragment::class.java.simpleName +
                    " was not attached to activity. Unable to access pinAuthenticationViewModel."
            )
            // The screen below this dialog observes this key on its back stack entry; the key and
            // values must match the strings PinAuthenticationFragment checks.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("PinWebViewState", "BAD STATE")
            null
        }
    }

    private fun setupBehavior(dialog: BottomSheetDialog) {
        val behavior = dialog.behavior
        // The sheet cannot be dismissed while the web flow runs; showError turns cancelling back
        // on.
        isCancelable = false
        behavior.J0(false)
        behavior.O0(false)
        behavior.R0(200)
        behavior.W0(3)
    }

    private fun showError(message: String) {
        // binding is null after onDestroyView, so a late redirect changes no views.
        binding?.let { b ->
            b.loadingContainer.visibility = View.GONE
            b.errorContainer.visibility = View.VISIBLE
            b.errorText.text = message
            isCancelable = true
            b.closeButton.text = getString(pinBottomSheet().closeButtonText)
            b.closeButton.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.pin_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupBehavior(dialog)
        return dialog
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views in the sheet are inflated with the theme for the authentication flow.
        return inflater.cloneInContext(
            ContextThemeWrapper(requireContext(), ThemeService.getInstance().themeFor(Flow.AUTHENTICATION))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PinBottomSheetBinding.bind(view)
        val uri = args.uri
        binding?.let { b ->
            b.bindPinBottomSheet(pinBottomSheet())
            b.titleText.text = getString(pinBottomSheet().title)
            b.webView.setRedirectCallback(object : RedirectWebviewCallback {
                override fun onRedirect(state: String) {
                    // An invalid pin keeps the sheet open with an error and a close button, and
                    // tells the pin screen to clear its input.
                    if (state == "INVALID PIN") {
                        showError(getString(pinBottomSheet().invalidPinMessage))
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.set("PinWebViewState", "INVALID PIN")
                    } else if (state == "PIN LOCKED") {
                        // A locked pin closes the sheet; the pin screen then shows its locked
                        // message.
                        dismiss()
                        findNavController().previousBackStackEntry?.savedStateHandle
                            ?.set("PinWebViewState", "PIN LOCKED")
                    } else {
                        // Any other state goes to the view model; if this fragment is detached,
                        // the pin screen gets "BAD STATE" instead.
                        viewModelOrNull()?.handleRedirect(state)
                    }
                }

                override fun onRedirectUri(uri: Uri) {
                    viewModelOrNull()?.handleRedirectUri(uri)
                }
            })
            b.webView.setTermsAndConditionsRedirectCallback(object : RedirectTermsAndConditionsWebChromeClientCallback {
                override fun onTermsAndConditionsRedirect() {
                    viewModelOrNull()?.handleTermsAndConditions()
                    dialog?.dismiss()
                }
            })
            b.webView.visibility = View.GONE
            // Both callbacks are registered before the URL from the navigation arguments is
            // loaded, so no early redirect is missed.
            b.webView.loadUrl(uri.toString())
        }
    }
}
