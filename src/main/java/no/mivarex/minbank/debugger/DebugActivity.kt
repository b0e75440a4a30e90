/*
 * Debug screen with a search field under the toolbar and a three-tab pager of debug fragments.
 * onCreate applies the theme, inflates the binding, then sets up search and pager, and both setups
 * need the binding. Typed text becomes the SearchViewModel query. Pages and titles depend on the
 * environment: MOCK shows an API page where others show SSO configuration.
 */
package no.mivarex.minbank.debugger

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import ui.binding.MainBinding
import dagger.hilt.android.AndroidEntryPoint
import environment.EnvironmentProvider
import javax.inject.Inject
import no.mivarex.common.environment.Environment
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.debugger.fragments.DebugApiFragment
import no.mivarex.minbank.debugger.fragments.DebugMenuFragment
import no.mivarex.minbank.debugger.fragments.FeatureTogglesFragment
import no.mivarex.minbank.debugger.fragments.SSOConfigFragment
import no.mivarex.minbank.debugger.fragments.SearchViewModel
import no.mivarex.minbank.R
import strings.StringLookup
import theme2.ThemeServiceHolder
import app.util.EditTextUtils

@AndroidEntryPoint
class DebugActivity : HiltDebugActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainBinding
    private val searchViewModel: SearchViewModel by viewModels()

    @Inject
    lateinit var environmentProvider: EnvironmentProvider

    private fun setupSearchBar() {
        // The toolbar becomes the action bar, so the title and up button below apply to it.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle(getString(R.string.search))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.editText.apply {
            // Each text change forwards the new text as the search query.
            EditTextUtils.addTextWatcher(this) { query ->
                searchViewModel.setQuery(query as String)
            }
        }
    }

    private fun setupViewPager() {
        binding.pager.apply {
            // Behaviour 1: only the current fragment is resumed
            adapter = object :
                FragmentPagerAdapter(supportFragmentManager, 1) {
                override fun getItem(position: Int): Fragment =
                    if (environmentProvider.currentEnvironment() == Environment.MOCK) {
                        when (position) {
                            0 -> FeatureTogglesFragment()
                            1 -> DebugApiFragment()
                            2 -> DebugMenuFragment()
                            else -> throw IllegalAccessException("No fragment available for this position")
                        }
                    } else {
                        when (position) {
                            0 -> FeatureTogglesFragment()
                            1 -> DebugMenuFragment()
                            2 -> SSOConfigFragment()
                            else -> throw IllegalAccessException("No fragment available for this position")
                        }
                    }


                // Both branches define exactly three pages, so the else cases are not reached
                // through this count.
                override fun getCount(): Int = 3

                override fun getPageTitle(position: Int): CharSequence? {
                    // Titles must keep the same position order as getItem; for example, mock
                    // position 2 is the Theme tab showing DebugMenuFragment.
                    return if (environmentProvider.currentEnvironment() == Environment.MOCK) {
                        when (position) {
                            0 -> "Features"
                            1-> "APIs"
                            2 -> "Theme"
                            else -> StringLookup.get(13497)
                        }
                    } else {
                        when (position) {
                            0 -> "Features"
                            1 -> "Theme"
                            2 -> "SSO Config"
                            else -> StringLookup.get(13497)
                        }
                    }
                }
            }
        }
        // Tabs read their count and titles from the adapter, so this runs after the adapter is
        // set.
        binding.tabs.setupWithViewPager(binding.pager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before inflating so the inflated views use this style.
        setTheme(ThemeServiceHolder.INSTANCE.service.getStyleRes(Flow.STANDARD))
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupSearchBar()
        setupViewPager()
    }

    private companion object
}
