/*
 * Shows a searchable list of providers in a toolbar-and-recycler layout. Text typed in the search
 * view goes to viewModel.searchProviders, each chips emission is rendered through
 * DetailsListController, and each non-null providers emission is navigated to. onViewCreated must
 * assign viewBinding first, because every toolbar helper reads it through getViewBinding. Tapping
 * iconButton3 swaps the title for the search view and fades the search view in. When the fade
 * ends, the search view takes focus and iconButton8 is armed to close search.
 */
package no.mivarex.minbank.features.settings.externalservices.inactive

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import binding.FragmentTalneTixBinding
import ui.binding.ToolbarBinding
import app.constants.FontResources
import app.constants.IntConstants
import talnetix.AnimatorAwaiter
import talnetix.awaitAnimation
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.flow.screens.setupToolbar
import theme2.ThemeUtils
import widget.WidgetIds

internal class InactiveExternalProvidersFragment : 
    InactiveExternalProvidersFragmentBase(LayoutIds.fragmentInactiveExternalProviders) {
    
    /**
     * Assigned in onViewCreated. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentTalneTixBinding
    
    /**
     * Must be assigned before onViewCreated, since setupAdapter and the chips observer read it.
     */
    lateinit var controller: DetailsListController
    
    /**
     * Sets the title and navigation icon and turns iconButton3 into a search trigger with a search
     * icon. It then installs the query listener and restyles the search view's inner icon and
     * text.
     */
    private fun setupToolbar7() {
        val fragment = this
        fragment.setupToolbar(fragment.getString(SlotConstants.talneTixTitle), AttributeIdsF.toolbarNavigationIcon)
        val toolbarBinding = fragment.getViewBinding()
        val backButton = toolbarBinding.iconButton3
        backButton.setImageResource(AttributeIdsF.searchDrawable)
        backButton.setContentDescription(fragment.getString(SlotConstants.searchContentDescription))
        backButton.visibility = android.view.View.VISIBLE
        backButton.setOnClickListener { backView ->
            fragment.onBackClicked(backView)
        }
        val searchView = toolbarBinding.searchView
        searchView.setOnQueryTextListener(fragment.createSearchListener())
        // The `!!` on the next line throws if the search view has no view with this id; the same
        // holds for the text view below.
        val searchIcon = searchView.findViewById<ImageView>(WidgetIds.searchIconView)
        androidx.core.widget.ImageViewCompat.setImageTintList(
            searchIcon!!,
            ThemeUtils.INSTANCE.getColorStateList2(searchIcon.context, IntConstants.searchIconTint)
        )
        val searchText = searchView.findViewById<TextView>(WidgetIds.searchTextView)
        searchText!!.setTypeface(Typeface.create(ResourcesCompat.getFont(searchText.context, FontResources.searchTextFont), Typeface.NORMAL))
        searchText.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(searchText.context, IntConstants.searchTextColor))
    }
    
    /**
     * Although called from the back handler, this opens search instead of leaving the screen.
     */
    private fun onBackClicked(view: View) {
        showSearch()
    }
    
    private fun observeNavigation() {
        val fragment = this
        // Null emissions are ignored. The keyboard is hidden before the new destination is shown.
        viewModel.providers.observe(fragment.viewLifecycleOwner) { directions ->
            if (directions != null) {
                fragment.hideKeyboard()
                NavigationHelper.findNavController(fragment).navigate(directions)
            }
        }
    }
    
    private fun observeProviders() {
        val fragment = this
        // Each emission replaces the controller's data after the cast to List<CarouselDefaults>.
        viewModel.chips.observe(fragment.viewLifecycleOwner) { chips ->
            fragment.controller.setData(chips as List<CarouselDefaults>)
        }
    }
    
    private fun showSearch() {
        val fragment = this
        val toolbarBinding = fragment.getViewBinding()
        // INVISIBLE keeps the title's layout space, while the button is set GONE and frees its
        // space.
        toolbarBinding.titleText.visibility = android.view.View.INVISIBLE
        toolbarBinding.iconButton3.visibility = android.view.View.GONE
        toolbarBinding.searchView.visibility = android.view.View.VISIBLE
        fragment.startSearchAnimation()
    }
    
    private fun hideSearch() {
        val fragment = this
        val toolbarBinding = fragment.getViewBinding()
        toolbarBinding.titleText.visibility = android.view.View.VISIBLE
        toolbarBinding.iconButton3.visibility = android.view.View.VISIBLE
        with(toolbarBinding) {
            searchView.visibility = android.view.View.GONE
            // Clears the text without submitting it.
            searchView.setQuery("", false)
            searchView.clearFocus()
        }
    }
    
    private fun startSearchAnimation() {
        val fragment = this
        val callback = {
            fragment.requestSearchFocus()
        }
        // Runs in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            with(AnimatorAwaiter.INSTANCE) {
                // Fades alpha from 0 to 1 over 500 ms; callback runs at the end.
                ObjectAnimator.ofFloat(fragment.getViewBinding().searchView, View.ALPHA, 0f, 1f).apply {
                    duration = 500L
                }.awaitAnimation(onEnd = callback)
            }
        }
    }
    
    private fun requestSearchFocus() {
        val fragment = this
        fragment.getViewBinding().searchView.apply {
            requestFocus()
            // findFocus returns the focused descendant, which receives the keyboard.
            val focus = findFocus()
            fragment.showKeyboard(focus)
        }
        // The clear listener is installed only after the fade has finished.
        val clearButton = fragment.getViewBinding().iconButton8
        clearButton.setOnClickListener { view ->
            fragment.bindClearButton(view)
        }
    }
    
    /**
     * The first tap closes search and replaces this view's listener. Every later tap on the same
     * view hides the keyboard and navigates up instead.
     */
    private fun bindClearButton(view: View) {
        hideSearch()
        view.setOnClickListener {
            onClearClicked()
        }
    }
    
    /**
     * navigateUp pops this screen from the back stack.
     */
    private fun onClearClicked() {
        val fragment = this
        fragment.hideKeyboard()
        NavigationHelper.findNavController(fragment).navigateUp()
    }
    
    /**
     * Valid only after onViewCreated has set viewBinding.
     */
    private fun getViewBinding(): ToolbarBinding {
        val fragment = this
        return fragment.viewBinding.appToolbarLayout
    }
    
    private fun createSearchListener(): SearchView.OnQueryTextListener {
        val fragment = this
        return object : SearchView.OnQueryTextListener {
            /**
             * Returning true marks the submit as handled, so it only hides the keyboard.
             */
            override fun onQueryTextSubmit(query: String): Boolean {
                fragment.hideKeyboard()
                return true
            }
            
            /**
             * Every change, including a cleared query, is forwarded as a search.
             */
            override fun onQueryTextChange(text: String): Boolean {
                fragment.viewModel.searchProviders(text)
                return true
            }
        }
    }
    
    private fun setupAdapter() {
        val fragment = this
        fragment.viewBinding.recyclerView.adapter = 
            fragment.controller.getAdapter()
    }
    
    /**
     * The fragment is its own owner, so the ViewModel is scoped to this fragment's store.
     */
    private val owner: ViewModelStoreOwner
        get() = this
    
    /**
     * Lazy: created on first access to viewModel. The factory and extras fall back to the
     * fragment's defaults.
     */
    private val viewModelDelegate = createViewModelLazy(
        InactiveExternalProvidersViewModel::class,
        storeProducer = { owner.viewModelStore },
        factoryProducer = {
            val vmOwner = owner
            (vmOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            val vmOwner = owner
            if (vmOwner is HasDefaultViewModelProviderFactory) {
                // Passes the owner's default extras to the factory. The else branch supplies empty
                // extras.
                vmOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    )
    
    private val viewModel: InactiveExternalProvidersViewModel 
        get() = viewModelDelegate.value
    
    /**
     * Order matters: binding first, then the toolbar and adapter, then the observers, and the load
     * last so its emissions reach attached observers.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(FragmentTalneTixBinding.bind(view)) {
            this@InactiveExternalProvidersFragment.viewBinding = this
            setupToolbar7()
            setupAdapter()
            observeNavigation()
            observeProviders()
            viewModel.load()
        }
    }
}
