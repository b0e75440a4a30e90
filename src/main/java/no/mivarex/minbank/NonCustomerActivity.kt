package no.mivarex.minbank

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.liveevent.ConsentController2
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
import toggles.IoDispatcher

class NonCustomerActivity : NonCustomerActivityHiltBase(), NavController.OnDestinationChangedListener {

    @Inject
    lateinit var appConfig: ConsentController2

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var featureToggles: IoDispatcher

    private lateinit var binding: MainNavBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        showBottomNavigation()
    }

    private fun initViews() {
        // The theme must be set before inflating so the views pick it up.
        setTheme(ThemeServiceHolder.INSTANCE.service.themeResFor(Flow.STANDARD))
        binding = MainNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept hidden until the tab toggles have been applied in setupBottomNavigation.
        binding.bottomNavigationView.visibility = View.GONE
    }

    private fun showBottomNavigation() {
        binding.fragmentContainer.visibility = View.VISIBLE
        setupBottomNavigation()
    }

    private fun setupBottomNavigation() {
        // Tabs stay in the menu but are disabled when their toggle is off.
        binding.bottomNavigationView.menu.findItem(ViewIds.firstTab).isEnabled =
            featureToggles.get(FirstTabToggle)
        binding.bottomNavigationView.menu.findItem(ViewIds.secondTab).isEnabled =
            featureToggles.get(SecondTabToggle)
        binding.bottomNavigationView.menu.findItem(ViewIds.thirdTab).isEnabled =
            featureToggles.get(ThirdTabToggle)
        binding.bottomNavigationView.visibility = View.VISIBLE
        // Null tint draws the menu icons in their own colours.
        binding.bottomNavigationView.itemIconTintList = null

        navController.addOnDestinationChangedListener(this)
        // false: switching tabs does not save and restore each tab's back stack.
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController, false)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    }

    private val navController: NavController
        get() {
            // Looked up on every access; the cast throws if the container holds no
            // NavHostFragment.
            val finder: Fragment? = supportFragmentManager.findFragmentById(NavigationConfig.loadCount)
            return (finder as NavHostFragment).navController
        }
}
