package no.mivarex.features.noncustomer.overview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import arguments.ItemArguments
import ciam.login.SamlWebLauncher
import environment.EnvironmentProvider
import app.store.ItemStateStore
import javax.inject.Inject
import app.mapping.EmptyStringMapper
import app.navigation.Navigation
import no.mivarex.common.environment.Environment
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import remoteconfig.RemoteConfigKeys
import navigation2.Navigator
import view.styles.ViewStyles

class NonCustomerOverviewFragment : OverviewFragmentHiltBase() {

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var featureTogglingService: ItemStateStore

    @Inject lateinit var linkHandler: LinkHandler

    @Inject lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject lateinit var environmentProvider: EnvironmentProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val supportNumber =
            "tel://" + (featureTogglingService.load(RemoteConfigKeys.SupportPhoneNumber) as String)

        // requireContext means the fragment must be attached when the view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    // The demo callback sets the environment to MOCK before navigating. Vehicle
                    // clicks wrap the chosen item in ItemArguments for a fragment navigation.
                    NonCustomerOverviewScreen(
                        customerServicePhoneUri = supportNumber,
                        onBecomeCustomerButtonClicked = {
                            customTabActivityHelper.launchCustomTab(Uri.parse(getString(ViewStyles.accent)))
                        },
                        onDemoButtonClicked = {
                            environmentProvider.set(Environment.MOCK)

                            navigator.navigate(Navigation.ActivityNavigation(EmptyStringMapper()))
                        },
                        onVehicleButtonClicked = { item ->
                            navigator.navigate(Navigation.FragmentNavigation(ItemArguments(item), null))
                        },
                        onLinkClicked = {
                            linkHandler.handleLink(it)
                        }
                    )
                }
            }
        }
    }
}
