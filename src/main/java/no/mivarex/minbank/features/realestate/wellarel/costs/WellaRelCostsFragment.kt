/*
 * Hosts the costs screen in a ComposeView and feeds it the view model's state. The screen gets
 * three callbacks: navigate back, open the loan agreement PDF address in a custom tab, and retry
 * through the view model. On every resume the status bar color is set from a theme attribute,
 * resolved against the theme resource for the standard flow.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import app.constants2.SlotConstants
import dagger.hilt.android.AndroidEntryPoint
import no.mivarex.minbank.R
import javax.inject.Inject
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow
import app.theme.service.ThemeServiceHolder
import ciam.login.SamlWebLauncher

@AndroidEntryPoint
class WellaRelCostsFragment : HiltCostsFragment() {

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher
    private val viewModel: WellaRelCostsViewModel by viewModels()

    // Resolves a color attribute against the given theme
    private fun getThemeColor(@AttrRes attrRes: Int, @StyleRes themeResId: Int): Int {
        // If the attribute does not resolve, data keeps its default of 0, and that value is
        // returned as the color.
        val typedValue = TypedValue()
        val contextThemeWrapper = ContextThemeWrapper(activity, themeResId)
        val theme = contextThemeWrapper.theme
        theme?.resolveAttribute(attrRes, typedValue, true)
        return typedValue.data
    }

    private fun setStatusBarTheme() {
        requireActivity().window.statusBarColor = getThemeColor(
            R.attr.themeColorSurfaceContainerLow,
            ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.STANDARD)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    // The flow is collected inside the composition, so each new state recomposes
                    // the screen with the current value.
                    val compound = viewModel.getStateFlow().collectAsState().value
                    WellaRelCostsScreen(
                        state = compound,
                        {
                            NavigationHelper
                                .of(this@WellaRelCostsFragment)
                                .navigateBack()
                        },
                        {
                            // If the fragment has no context, for example after it is detached,
                            // nothing is launched.
                            this@WellaRelCostsFragment.context?.let { context ->
                                val pdfdUrl = context.getString(SlotConstants.loanAgreementPdfUrl)
                                this@WellaRelCostsFragment.customTabActivityHelper
                                    .launchCustomTab(pdfdUrl.toUri())
                            }
                        },
                        viewModel::onRetryClick
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only at creation, so the color is applied each time the
        // fragment returns to the foreground.
        setStatusBarTheme()
    }
}
