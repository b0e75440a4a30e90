package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.pin.binding.PinBottomSheetBinder
import app.pin.binding.PinViewModel
import app.theme.service.ThemeServiceHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import identity.errors.AuthViewModelFactory
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.webview.RedirectTermsAndConditionsWebChromeClientCallback
import no.mivarex.ciam.authenticationlib.identity.core.webview.RedirectWebviewCallback
import no.mivarex.eufemia.theming.service.Flow
import no.mivarex.minbank.R
import viewbinding.AuthWebViewBinding

class PinBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: PinViewModel by activityViewModels { AuthViewModelFactory(requireActivity()) }

    private var binding: AuthWebViewBinding? = null

    private fun pinBottomSheet(): ResourcesConfig.PinBottomSheet =
        IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.pinBottomSheet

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
        behavior.isDraggable = false
        behavior.isHideable = false
        behavior.peekHeight = 200
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The loading header gives way to the footer with the message and a button that closes the
     * sheet; the pin screen is told to clear its input.
     */
    private fun showError(message: String) {
        // binding is null after onDestroyView, so a late redirect changes no views.
        binding?.let { b ->
            b.headerLayout.visibility = View.GONE
            b.webView.visibility = View.GONE
            b.footerLayout.visibility = View.VISIBLE
            b.titleText.text = message
            isCancelable = true
            b.actionButton.setOnClickListener {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("PinWebViewState", "INVALID PIN")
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
            ContextThemeWrapper(requireContext(), ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.AUTHENTICATION))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The uri argument is put by PinFragmentDirections.create.
        val uri = BundleCompat.getParcelable(requireArguments(), "uri", Uri::class.java)
            ?: throw IllegalArgumentException("Required argument \"uri\" is missing")
        val b = AuthWebViewBinding.bind(view)
        binding = b
        PinBottomSheetBinder.bind(b, pinBottomSheet())
        b.footerLayout.visibility = View.GONE
        b.webView.setRedirectCallback(object : RedirectWebviewCallback {
            // The authorization page answered with an error: the sheet shows the invalid-PIN
            // message, and the button closes it so the pin can be typed again.
            override fun onError(message: String) {
                Logger.d("PIN authorization failed: $message")
                showError(getString(pinBottomSheet().errorInvalidPin))
            }

            // The code-bearing redirect finishes the authentication in the view model.
            override fun onCodeReceived(uri: Uri) {
                viewModelOrNull()?.submitAttestation(uri)
                dismiss()
            }
        })
        b.webView.setTermsAndConditionsRedirectCallback(object : RedirectTermsAndConditionsWebChromeClientCallback {
            // New terms must be accepted in the browser first; the view model asks for that URI.
            override fun onRedirect() {
                viewModelOrNull()?.resumeInitialisation()
                dialog?.dismiss()
            }
        })
        b.webView.visibility = View.GONE
        // Both callbacks are registered before the URL from the navigation arguments is
        // loaded, so no early redirect is missed.
        b.webView.loadUrl(uri.toString())
    }
}
