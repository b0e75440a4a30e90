/*
 * Shows the hero-accounts settings screen. When the view is created it binds the app bar layout,
 * sets the toolbar title and icon, then hands the view model's settings items to the reorderable
 * list view. Each list change the view reports is copied back into the view model. That view model
 * is shared across the front-page settings navigation graph.
 */
package no.mivarex.minbank.features.settings.frontpage.accounts

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.navigation.navGraphViewModels
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import ui.binding.AppBarHeroBinding
import javax.inject.Inject
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsViewModel
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.flow.screens.setupToolbar

class HeroAccountsSettingsFragment :
    HeroAccountsSettingsFragmentBase(
        LayoutIds.heroAccountsSettings,
        Flow.STANDARD,
    ) {
    /**
     * Scoped to the navigation graph, so other screens in that graph see the same items.
     */
    private val viewModel: FrontPageSettingsViewModel by navGraphViewModels(ResourceIds.frontPageSettingsGraph) {
        defaultViewModelProviderFactory
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var binding: AppBarHeroBinding? = null
    /**
     * Throws unless called between onViewCreated and onDestroyView.
     */
    private val getBinding
        get() = binding!!

    private fun setupList() {
        val listener = object : HeroAccountsSettingsView.OnListChangeListener {
            override fun onListChanged(list: List<HeroAccountsSettingsListItem>) {
                // Copies into a new list, so the view model does not hold the view's own list
                // object.
                viewModel.setHeroAccountsSettingsItems(list.toMutableList())
            }
        }
        getBinding.heroAccountsSettings.setOnListChangeListener(listener)
        getBinding.heroAccountsSettings.setItemList(viewModel.getSettingsItems())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarHeroBinding.bind(view)
        setupToolbar(
            getString(SlotConstants.heroAccountsSettingsTitle),
            AttributeIdsF.toolbarIcon,
        )
        setupList()
    }
}
