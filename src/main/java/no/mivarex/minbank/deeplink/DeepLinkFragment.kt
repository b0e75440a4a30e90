package no.mivarex.minbank.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.deeplink.AccountUriHandler
import app.deeplink.BankIdSigningUriHandler
import app.deeplink.BaseUriHandler
import app.deeplink.DeepLinkHandler
import app.deeplink.HostSkipUriHandler
import app.deeplink.InvoiceUriHandler
import app.deeplink.NoOpUriHandler
import app.deeplink.PaymentUriHandler
import app.deeplink.ReceiptUriHandler
import app.flow.screens.StringResources
import app.navigation.CustomTabLauncherNavArgs
import app.navigation.Navigation
import app.store.ItemStateStore
import ciam.login.SamlWebLauncher
import javax.inject.Inject
import log.Logger
import logging.AnalyticsLogger
import navigation2.Navigator
import no.mivarex.minbank.R

/**
 * The destination of a link that no screen of the graph names by itself. It hands the link to the
 * link handlers in turn; the first that knows it opens its screen in place of this one, a page
 * of the bank's web site, or another site. A link that none knows just closes it.
 */
class DeepLinkFragment : ManagedComponentFragment() {

    /** Opens web pages in a custom tab. */
    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var multilogger: AnalyticsLogger

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /** Kept across recreation, so a link is handled once. */
    private var handled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handled = savedInstanceState?.getBoolean(KEY_HANDLED) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_HANDLED, handled)
    }

    override fun onResume() {
        super.onResume()
        if (handled) {
            return
        }
        handled = true
        val uri = Uri.parse(requireArguments().getString(ARG_URI).orEmpty())
        if (uriHandlers().none { it.handleUri(uri) }) {
            Logger.log("No handler for the link $uri")
            findNavController().popBackStack()
        }
    }

    /** In the order they are asked; the last never claims a link. */
    private fun uriHandlers(): List<BaseUriHandler> {
        val context = requireContext()
        val openDirections = { directions: Any? -> openScreen(directions as NavDirections) }
        return listOf(
            AccountUriHandler(context, openDirections),
            InvoiceUriHandler(context, openDirections),
            PaymentUriHandler(context, openDirections),
            ReceiptUriHandler(context, openDirections),
            BankIdSigningUriHandler(multilogger, context, openDirections),
            DeepLinkHandler(
                context, openDirections, { url: Any? -> openSignedInPage(url as String) }, featureTogglingService,
                multilogger
            ),
            HostSkipUriHandler({ uri: Any? -> openWebPage(uri as Uri) }, listOf(context.getString(StringResources.appHost))),
            NoOpUriHandler(context),
        )
    }

    /** Opens the screen in place of this one; a screen not in the graph yet leaves the link unopened. */
    private fun openScreen(directions: NavDirections) {
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.deepLinkFragment, true).build()
        try {
            findNavController().navigate(directions, navOptions)
        } catch (e: IllegalArgumentException) {
            Logger.log("Not in the main graph: ${e.message}")
            findNavController().popBackStack()
        }
    }

    /** A page of the bank's web site, opened signed in. */
    private fun openSignedInPage(url: String) {
        findNavController().popBackStack()
        navigator.navigate(Navigation.FragmentNavigation(CustomTabLauncherNavArgs(url, true), null))
    }

    private fun openWebPage(uri: Uri) {
        findNavController().popBackStack()
        customTabActivityHelper.launchCustomTab(uri)
    }

    private companion object {
        const val ARG_URI = "uri"
        const val KEY_HANDLED = "handled"
    }
}
