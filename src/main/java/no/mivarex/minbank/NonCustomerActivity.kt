/*
 * Hosts the navigation screens for non-customers, with a bottom navigation bar. onCreate applies
 * the standard-flow theme, inflates the layout and hides the bar while it is being set up. Each of
 * the three tabs is then enabled or disabled from the store state of its toggle, and the bar is
 * tied to the NavController so that a tab tap navigates and the selected item follows the current
 * destination.
 */
package no.mivarex.minbank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.liveevent.IntentFilterDataHolder
import ui.binding.MainNavBinding
import flags.FirstTabToggle
import flags.SecondTabToggle
import flags.ThirdTabToggle
import app.constants2.ViewIds
import javax.inject.Inject
import navigation2.NavigationConfig
import navigation2.Navigator
import no.mivarex.eufemia.library.Flow
import theme2.ThemeServiceHolder
import app.store.ItemStateStore

class NonCustomerActivity : NonCustomerActivityHiltBase(), NavController.OnDestinationChangedListener {

    @Inject
    lateinit var appConfig: IntentFilterDataHolder

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var featureToggles: ItemStateStore

    private lateinit var binding: MainNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        showBottomNavigation()
    }

    private fun initViews() {
        // The theme is set before the layout is inflated so that the inflated views use its
        // styles.
        setTheme(ThemeServiceHolder.INSTANCE.service.getStyleRes(Flow.STANDARD))
        binding = MainNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNav.visibility = View.GONE
    }

    private fun showBottomNavigation() {
        binding.fragmentContainer.visibility = View.VISIBLE
        setupBottomNavigation()
    }

    private fun setupBottomNavigation() {
        binding.bottomNav.menu.findItem(ViewIds.firstTab).isEnabled =
            featureToggles.load(FirstTabToggle)
        binding.bottomNav.menu.findItem(ViewIds.secondTab).isEnabled =
            featureToggles.load(SecondTabToggle)
        binding.bottomNav.menu.findItem(ViewIds.thirdTab).isEnabled =
            featureToggles.load(ThirdTabToggle)
        binding.bottomNav.visibility = View.VISIBLE
        // A null tint list stops the bar from recolouring the tab icons, so they keep their own
        // colours.
        binding.bottomNav.itemIconTintList = null

        // Registers this activity as a destination listener; its onDestinationChanged callback
        // runs on every navigation change.
        navController.addOnDestinationChangedListener(this)
        NavigationUI.setupWithNavController(binding.bottomNav, navController, false)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    }

    private val navController: NavController
        get() {
            // The host fragment is looked up again on every access; the cast throws if no
            // NavHostFragment is found under this id.
            val finder: Fragment? = supportFragmentManager.findFragmentById(NavigationConfig.loadCount)
            return (finder as NavHostFragment).navController
        }
}
