/*
 * Renders the appearance settings as a Compose screen hosted in a fragment, wrapped in
 * EufemiaTheme with the standard overlay. The screen gets two callbacks: one pops the navigation
 * back stack, the other recreates the host activity. On each resume, the status bar color is read
 * from the theme that the theme service gives for the standard flow.
 */
package no.mivarex.minbank.features.settings.appearancesettings

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.eufemia.theming.service.Flow
import no.mivarex.minbank.R.attr
import app.theme.service.ThemeServiceHolder

class AppearanceSettingsFragment : HiltAppearanceSettingsFragment() {

    /**
     * Applies the given style over the fragment's context and resolves the attribute in it;
     * resolveRefs set to true follows references to the final value. If the attribute is not
     * found, data keeps TypedValue's initial 0.
     */
    private fun themeColor(@AttrRes res: Int, @StyleRes themeResource: Int): Int {
        val typedValue = TypedValue()
        ContextThemeWrapper(context, themeResource).theme?.resolveAttribute(res, typedValue, true)
        return typedValue.data
    }

    private fun applyStatusBarColor() {
        var color: Int = themeColor(attr.statusBarColor,
            ThemeServiceHolder.INSTANCE.themeService.getThemeResource(Flow.STANDARD)
        )
        requireActivity().window.statusBarColor = color
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setContent {
            EufemiaTheme(
                OverlayType.STANDARD) {
                // navigateBack looks up the NavController from the ComposeView's own hierarchy, so
                // it needs the view attached inside a navigation host; recreate() rebuilds the
                // activity and every view in it.
                AppearanceScreen(
                    navigateBack = {
                        composeView.findNavController().popBackStack()
                    },
                    onRecreateActivity = { requireActivity().recreate() }
                )
            }
        }
        return composeView
    }

    /**
     * Runs again each time the screen returns, including after recreate(), so the status bar
     * follows the current theme.
     */
    override fun onResume() {
        super.onResume()
        applyStatusBarColor()
    }
}
