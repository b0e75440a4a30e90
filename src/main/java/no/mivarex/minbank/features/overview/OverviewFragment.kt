/*
 * Builds the home overview screen as a swipe-to-refresh RecyclerView whose adapter comes from the
 * injected OverviewController. The list content is whatever list of epoxy models OverviewViewModel
 * emits. In onViewCreated the fragment either builds content at once, when the main view model is
 * blocked, or waits on the main config LiveData and shows a loader model until that load succeeds
 * or fails. Building content attaches the adapter, constructs a series of section helpers, and
 * then starts collecting the view model state into the controller. Many sections are gated by
 * ItemStateStore toggles and SharedPreferences flags, and each helper receives this fragment and
 * the shared OverviewViewModel.
 */
package no.mivarex.minbank.features.overview

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import accounts2.AccountListSwipeCallback
import ralrinex.RalriNexFragmentHelper
import app.constants.IntConstants
import ui.binding.SwipeRefreshRecyclerBinding
import app.store.ItemStateStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.flow.screens.LayoutIds
import app.card.epoxy.LoaderViewModel
import app.navigation.Navigation
import navigation2.Navigator
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MainViewModel
import no.mivarex.minbank.core.epoxy.controller.OverviewController
import no.mivarex.minbank.features.mirizo.MiriZoView
import no.mivarex.minbank.features.eInvoice.InvoiceFragmentController
import no.mivarex.minbank.features.eInvoice.carouselCompose.InvoiceCarouselController
import no.mivarex.minbank.features.homecarouselcards.HomeCarouselCardsController
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.features.links.LinksController
import no.mivarex.minbank.features.renronia.TipsListController
import wellarel.OverviewQualificationLettersBinder
import promotion.HomeRedesignPromotionDestination
import app.constants2.SlotConstants
import overview.teaser.OverviewTeaserBinder
import theme2.ThemeService
import theme2.ThemeUtils
import toggles.CurrencyCalculatorToggle
import toggles.EInvoiceToggle
import toggles.HomeRedesignPromotionToggle
import toggles.HomeRedesignToggle
import toggles.PreQualificationLetterToggle
import toggles.TeasersToggle
import toggles.TipsToggle

/**
 * Passes the OVERVIEW layout id to BaseOverviewFragment, and the view inflated from it is bound as
 * SwipeRefreshRecyclerBinding in onViewCreated.
 */
class OverviewFragment :
    BaseOverviewFragment(
        LayoutIds.OVERVIEW,
    ) {

    /**
     * Queried with load(toggle) to decide which sections are built, and also handed to several
     * section helpers.
     */
    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Flags are read with defaults: the currency calculator and hints default to on, while the
     * promotion-seen flag defaults to off.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var controller: OverviewController

    @Inject
    lateinit var linkHandler: LinkHandler

    @Inject
    lateinit var dispatcherDefault: CoroutineDispatcher

    @Inject
    lateinit var themeService: ThemeService

    @Inject
    lateinit var navigator: Navigator

    /**
     * Fragment-scoped view model passed to each section helper built here, and its state flow
     * feeds the controller.
     */
    private val overviewViewModel by viewModels<OverviewViewModel>()
    /**
     * Activity-scoped view model that supplies isBlocked and the config LiveData observed before
     * content is built.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    // eInvoice feature instance
    private var eInvoiceFeature: InvoiceFragmentController? = null

    // eInvoice carousel feature (Compose-based)
    private var carouselComposeFeature: InvoiceCarouselController? = null

    /**
     * Non-null only between onViewCreated and onDestroyView, and the !! uses below depend on being
     * called inside that window.
     */
    private var binding: SwipeRefreshRecyclerBinding? = null

    // Scrolls back to the top when items are inserted at the start of the list
    private val adapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int,
                itemCount: Int,
            ) {
                // Only inserts at the head of the list scroll the view, so inserting 3 items at
                // position 0 jumps to the top while inserting at position 5 does not.
                if (positionStart == 0) {
                    binding!!.recyclerView.layoutManager?.scrollToPosition(
                        0,
                    )
                }
            }
        }

    private fun observeOverviewData() {
        // Runs in the view lifecycle scope, so collection stops with the view, and each emitted
        // list is passed whole to controller.setData.
        viewLifecycleOwner.lifecycleScope.launch {
            overviewViewModel.state.collect { epoxyModels ->
                controller.setData(epoxyModels)
            }
        }
    }

    private fun initProfileSection() {
        // Constructed for its side effects, and the returned object is not stored, which holds for
        // most section helpers below.
        AccountListSwipeCallback(
            this,
            featureTogglingService,
            overviewViewModel,
            navigator,
        )
    }

    private fun initActionButtons() {
        ActionButtonsView(
            fragment = this,
            overviewViewModel = overviewViewModel,
            featureTogglingService = featureTogglingService,
        )
    }

    /**
     * Read from the store on every call rather than cached.
     */
    private fun isHomeRedesignEnabled(): Boolean = featureTogglingService.load(HomeRedesignToggle)

    /**
     * The redesign builds HomeCarouselCardsController; otherwise RalriNexFragmentHelper is built
     * and also receives the toggle store and multilogger.
     */
    private fun initHomeCards() {
        when {
            isHomeRedesignEnabled() -> {
                HomeCarouselCardsController(this, overviewViewModel)
            }

            else -> {
                RalriNexFragmentHelper(this, featureTogglingService, multilogger, overviewViewModel)
            }
        }
    }

    private fun initMiriZo() {
        // Both the remote toggle and this user preference (default true) must be on, and otherwise
        // clearCurrencyItems is called on the view model.
        val miriZoToggledOn = sharedPreferences.getBoolean("currency_calculator_enabled", true)
        if (featureTogglingService.load(CurrencyCalculatorToggle) && miriZoToggledOn) {
            // MiriZoView is added as an observer of the view lifecycle rather than the fragment
            // lifecycle.
            viewLifecycleOwner.lifecycle.addObserver(MiriZoView(this, overviewViewModel, multilogger, dispatcherDefault))
        } else {
            overviewViewModel.clearCurrencyItems()
        }
    }

    private fun initCustomiseButton() {
        CustomiseButtonView(this, overviewViewModel, featureTogglingService)
    }

    private fun initEInvoice() {
        // Created once per fragment instance and released in onDestroy, so a recreated view reuses
        // it, while observeAll runs on every call.
        if (eInvoiceFeature == null) {
            eInvoiceFeature =
                InvoiceFragmentController(
                    fragment = this,
                    featureTogglingService = featureTogglingService,
                    sharedPreferences = sharedPreferences,
                    viewModel = overviewViewModel,
                )
        }
        eInvoiceFeature?.observeAll()
    }

    /**
     * With EInvoiceToggle off, neither invoice path is built.
     */
    private fun initEInvoiceCarousel() {
        val isEnabled = featureTogglingService.load(EInvoiceToggle)
        if (isEnabled) {
            // The redesign builds the Compose carousel, which the fragment result listener can
            // reload; otherwise the InvoiceFragmentController path is used.
            when (isHomeRedesignEnabled()) {
                true -> {
                    carouselComposeFeature = InvoiceCarouselController(this, overviewViewModel)
                }

                false -> {
                    initEInvoice()
                }
            }
        }
    }

    private fun initHeaderSection() {
        PrideThemeFeatureCard(featureTogglingService, themeService, this, sharedPreferences, multilogger, overviewViewModel)
    }

    private fun showPromotionIfNeeded() {
        val isPromotionSeen = sharedPreferences.getBoolean("HOME_REDESIGN_PROMOTION_SEEN_KEY", false)
        val isPromotionEnabled = featureTogglingService.load(HomeRedesignPromotionToggle)

        // Navigates only when the seen flag is unset and the toggle is on, and this method never
        // writes the flag itself.
        if (!isPromotionSeen && isPromotionEnabled) {
            val promotionDestination = HomeRedesignPromotionDestination()
            // The promotion is opened without a back stack entry, with no backstack key and an
            // empty tag.
            navigator.navigate(
                    Navigation.FragmentNavigation(
                        args = promotionDestination,
                        backstackKey = null,
                        addToBackstack = false,
                        tag = "",
                    ),
            )
        }
    }

    /**
     * The home title binder exists only in the redesign.
     */
    private fun initJourneyCards() {
        when (isHomeRedesignEnabled()) {
            true -> {
                OverviewHomeTitleBinder(overviewViewModel)
            }

            false -> {
                // Do nothing
            }
        }
    }

    /**
     * The toolbar colour is used as the notifications background only outside the redesign.
     */
    private fun initNotifications() {
        NotificationsView(
            fragment = this,
            featureTogglingService = featureTogglingService,
            overviewViewModel = overviewViewModel,
            navigator = navigator,
            shouldUseToolbarColorAsBackground = !isHomeRedesignEnabled(),
            multilogger = multilogger,
        )
    }

    private fun initInboxCard() {
        InboxFeatureCardView(
            fragment = this,
            overviewViewModel = overviewViewModel,
            navigator = navigator,
            sharedPreferences = sharedPreferences,
            featureTogglingService = featureTogglingService,
        )
    }

    private fun initLinks() {
        LinksController(this, overviewViewModel, linkHandler)
    }

    /**
     * Sections are built before collection starts.
     */
    private fun setupContent() {
        setupSections()
        observeOverviewData()
    }

    private fun initMessageCard() {
        if (featureTogglingService.load(PreQualificationLetterToggle)) {
            OverviewQualificationLettersBinder(this, overviewViewModel, multilogger)
        }
    }

    private fun initSurveyCard() {
        if (featureTogglingService.load(TeasersToggle)) {
            OverviewTeaserBinder(this, overviewViewModel)
        }
    }

    private fun initRenroNia() {
        val tipsToggledOn = featureTogglingService.load(TipsToggle)
        // Like the calculator, tips need both the toggle and the hints preference, which defaults
        // to true.
        if (
            tipsToggledOn && sharedPreferences.getBoolean(
                "preference_key_hints",
                true,
            )
        ) {
            TipsListController(this, overviewViewModel, false)
        }
    }

    private fun setupSections() {
        // Attaches the controller adapter, whose data observer was registered in onViewCreated.
        binding!!.recyclerView.adapter = controller.adapter
        initHomeCards()
        initHeaderSection()
        initProfileSection()
        initEInvoiceCarousel()
        initMiriZo()
        initRenroNia()
        initLinks()
        initMessageCard()
        initSurveyCard()
        initActionButtons()
        initNotifications()
        initCustomiseButton()
        initJourneyCards()
        initInboxCard()
        // The promotion check runs after every section has been built.
        showPromotionIfNeeded()

        binding!!.swipeRefreshLayout.setOnRefreshListener {
            onRefreshRequested()
        }
    }

    private fun onRefreshRequested() {
        // Sets events to true and straight back to false, so a true value is published and false
        // is left for the next pull, and the spinner is hidden at once instead of waiting for
        // data.
        overviewViewModel.events.value = true
        binding!!.swipeRefreshLayout.isRefreshing = false
        overviewViewModel.events.value = false
    }

    private fun observeMainState() {
        val configLive = mainViewModel.loadConfigLive()
        // LOADING shows a single loader model, while SUCCESS or PARTIAL_SUCCESS builds content
        // only when data is non-null. ERROR still builds content, and any other status is ignored.
        configLive.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    val loaderViewModels = LoaderViewModel(getString(SlotConstants.LOADING))
                    controller.setData(listOf(loaderViewModels))
                }

                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    val customerDetails = resource.data
                    if (customerDetails != null) {
                        setupContent()
                    }
                }

                Status.ERROR -> {
                    setupContent()
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Runs when the fragment instance ends and clears invoice items, so a new instance starts with
     * a fresh invoice controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        overviewViewModel.clearInvoiceItems()
        eInvoiceFeature = null // Clean up eInvoice feature
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Pairs with the registration in onViewCreated, giving one observer per view.
        controller.adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads the carousel only when the result carries a non-null item id, and does nothing
        // when the carousel was not built.
        setFragmentResultListener("INVOICE_ITEM_REQUEST_KEY") { _, bundle ->
            val id = bundle.getString("INVOICE_ITEM_ID_KEY")
            if (id != null) {
                carouselComposeFeature?.reloadCarousel()
            }
        }

        binding = SwipeRefreshRecyclerBinding.bind(view)
        controller.adapter.registerAdapterDataObserver(adapterDataObserver)
        // A blocked main state skips config loading and builds content directly.
        when (mainViewModel.isBlocked) {
            false -> {
                observeMainState()
            }

            true -> {
                setupContent()
            }
        }

        // Pans the window instead of resizing it when the keyboard opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        )
    }

    override val logTag: String
        get() = "Home"

    companion object {}

    override fun setStatusBarColor() {
        // The redesign sets the status bar to the colour ThemeUtils resolves for STATUS_BAR_COLOR;
        // otherwise the base class behaviour applies.
        when (isHomeRedesignEnabled()) {
            true -> {
                requireActivity().window.statusBarColor =
                    ThemeUtils.INSTANCE.getDefaultColor2(
                        requireContext(),
                        IntConstants.STATUS_BAR_COLOR,
                    )
            }

            false -> super.setStatusBarColor()
        }
    }
}
