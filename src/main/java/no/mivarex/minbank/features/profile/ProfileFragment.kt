/*
 * Runs the profile screen, whose list is filled by an injected list controller from data that a
 * view model loads and two event flows that it emits. onViewCreated wires the toolbar buttons and
 * the adapter, loads the profile at once only when a feature flag allows it, and starts two
 * collectors that react only while the view is at least STARTED. Promotion events toggle a loading
 * frame, show popups and open deep links, a PDF viewer or external URIs. Navigation events choose
 * between nav-graph actions and the injected navigator. The binding and the scroll observer live
 * only between onCreateView and onDestroyView.
 */
package no.mivarex.minbank.features.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import args.CardsArgs
import args.LoansArgs
import args.ProgramArgs
import args.PromotionsArgs
import ui.binding.ListBinding
import settings.DevSettings
import extensions.applyWindowInsets
import flags.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.launch
import nav.NavigationHelper
import app.navigation.ArgumentResolver
import app.navigation.Navigation
import navigation2.Navigator
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.core.epoxy.controller.ProfileListController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.debugger.DebugActivity
import pdf.viewer.PdfViewerArgs
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.constants2.SlotConstants
import app.store.ItemStateStore
import app.util.DpUtils.dpToPx
import utils.formatErrorWithContext

class ProfileFragment : ProfileBaseFragment(LayoutIds.fragmentProfile) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var _binding: ListBinding? = null

    /**
     * The non-null assertion throws if the binding is read outside the view lifecycle, so only
     * view callbacks and collectors tied to the view may use it.
     */
    private val binding: ListBinding
        get() = _binding!!

    @Inject
    lateinit var controller: ProfileListController

    @Inject
    lateinit var navigator: Navigator

    /**
     * Read once in onViewCreated to decide whether the profile loads when the view is created.
     */
    @Inject
    lateinit var featureTogglingService: ItemStateStore

    @Inject
    lateinit var devSettings: DevSettings

    /**
     * Replaced by each successful load that carries non-null details; failed or empty results
     * leave the previous value.
     */
    private var lastViewState: ProfileViewModel.ProfileDetails? = null

    private val viewModel: ProfileViewModel by viewModels()

    // Scrolls back to the top when items are inserted at the start of the list.
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // An insert further down, for example at positionStart 3, leaves the scroll position
            // alone.
            if (positionStart == 0) {
                binding.rvProfile.layoutManager?.scrollToPosition(0)
            }
        }
    }

    /**
     * When the flag is true the nav-graph action actionId is followed and the args are ignored;
     * when false the args go to the navigator as fragment navigation and actionId is ignored.
     */
    private fun navigateOrShowDialog(shouldShowDialog: Boolean, dialogArgs: ArgumentResolver, actionId: Int) {
        if (shouldShowDialog) {
            NavigationHelper.findNavController(this).navigate(actionId)
        } else {
            navigator.navigate(Navigation.FragmentNavigation(dialogArgs, null))
        }
    }

    private fun navigateToDestination() {
        NavigationHelper.findNavController(this).navigate(ResourceIds.actionProfileToDestination)
    }

    /**
     * Opens the PDF viewer on the event's URI under a localized title, passing false and two nulls
     * for the remaining viewer options.
     */
    private fun showInfoSheet(event: ProfileViewModel.PromotionEvent.PromotionPdfLinkClicked) {
        val title = getString(SlotConstants.pdfViewerTitle)
        val args = PdfViewerArgs(event.uri, title, false, null, null)
        navigator.navigate(Navigation.FragmentNavigation(args, null))
    }

    private fun openDeepLink(event: ProfileViewModel.PromotionEvent.PromotionLinkClicked) {
        // The loading frame is hidden before leaving the screen.
        binding.frame.visibility = View.GONE
        // Pops back to the main fragment before navigating to the URI, rather than stacking the
        // target on top of the profile.
        val directions = MinbankNavDirections.popToMainFragmentAndNavigateTo(event.uri)
        NavigationHelper.findNavController(this).navigate(directions)
    }

    /**
     * Each call adds a new observer scoped to the view lifecycle, so observation stops when the
     * view is destroyed. The Refresh event always calls this with the default false.
     */
    private fun refreshProfile(forceRefresh: Boolean = false) {
        viewModel.loadProfile(forceRefresh).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // Placeholder items replace the list while the load runs.
                    controller.setData(viewModel.buildLoadingItems())
                }
                Status.SUCCESS -> {
                    val details = resource.data
                    // A success without data keeps the items already shown.
                    if (details != null) {
                        lastViewState = details
                        controller.setData(viewModel.buildProfileItems(details) as List<CarouselDefaults>)
                    }
                }
                Status.ERROR -> {
                    // The localized prefix and the formatted error are joined directly, with no
                    // separator. An error leaves the current items in the list.
                    val errorMessage = getString(SlotConstants.profileLoadError) +
                        resource.formatErrorWithContext(requireContext())
                    // Lifted 60 dp off the bottom edge.
                    val toast = Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG)
                    // Converts 60 dp to pixels for the device density before using it as the y
                    // offset.
                    toast.setGravity(Gravity.BOTTOM, 0, dpToPx(60))
                    toast.show()
                }
                else -> {}
            }
        }
    }

    /**
     * The coroutine belongs to the view's lifecycle scope. Collection is cancelled when the view
     * drops below STARTED and begins again on each return to STARTED.
     */
    private fun collectViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.promotionEvents.collect { event ->
                    when (event) {
                        is ProfileViewModel.PromotionEvent.ShowSnackBar -> {
                            showErrorDialog(event)
                        }
                        is ProfileViewModel.PromotionEvent.PromotionLinkClicked -> {
                            openDeepLink(event)
                        }
                        is ProfileViewModel.PromotionEvent.PromotionPdfLinkClicked -> {
                            showInfoSheet(event)
                        }
                        is ProfileViewModel.PromotionEvent.ShowLoading -> {
                            // The frame stays shown until a deep link or an
                            // error popup hides it again.
                            binding.frame.visibility = View.VISIBLE
                        }
                        is ProfileViewModel.PromotionEvent.Refresh -> {
                            refreshProfile()
                        }
                        is ProfileViewModel.PromotionEvent.OpenUri -> {
                            openUri(event.uri)
                        }
                        // OpenDetails, Idle, ConfirmSelection and TapFeedback are matched as
                        // single objects, not with is, because they carry no data.
                        ProfileViewModel.PromotionEvent.OpenDetails -> {
                            val directions = ProfileFragmentDirections.actionOpenDetails()
                            NavigationHelper.findNavController(this@ProfileFragment).navigate(directions)
                        }
                        ProfileViewModel.PromotionEvent.Idle -> {}
                        ProfileViewModel.PromotionEvent.ConfirmSelection -> {
                            // Played before moving to the confirmation screen.
                            view?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                            val directions = ProfileFragmentDirections.actionConfirmSelection()
                            NavigationHelper.findNavController(this@ProfileFragment).navigate(directions)
                        }
                        ProfileViewModel.PromotionEvent.TapFeedback -> {
                            // view is null after onDestroyView, so the safe call skips the
                            // feedback then.
                            view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun collectEvents() {
        // The coroutine is launched in the fragment's scope, but repeatOnLifecycle on the view
        // lifecycle returns once that lifecycle is destroyed, which ends the coroutine with the
        // view.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents.collect { event ->
                    when (event) {
                        is ProfileViewModel.NavigationEvent.OpenCards -> {
                            // For example, OpenCards with shouldShowDialog true follows
                            // actionProfileToCards; with false it hands a fresh CardsArgs to the
                            // navigator.
                            navigateOrShowDialog(event.shouldShowDialog, CardsArgs(), ResourceIds.actionProfileToCards)
                        }
                        is ProfileViewModel.NavigationEvent.OpenLoans -> {
                            navigateOrShowDialog(event.shouldShowDialog, LoansArgs(), ResourceIds.actionProfileToLoans)
                        }
                        is ProfileViewModel.NavigationEvent.OpenDestination -> {
                            navigateToDestination()
                        }
                        is ProfileViewModel.NavigationEvent.OpenPromotions -> {
                            navigateOrShowDialog(event.shouldShowDialog, PromotionsArgs(), ResourceIds.actionProfileToPromotions)
                        }
                        is ProfileViewModel.NavigationEvent.OpenProgram -> {
                            navigateOrShowDialog(event.shouldShowDialog, ProgramArgs(), ResourceIds.actionProfileToProgram)
                        }
                        is ProfileViewModel.NavigationEvent.OpenSettings -> {
                            // Settings, privacy and about always use plain nav-graph actions,
                            // whatever flags the events hold.
                            NavigationHelper.findNavController(this@ProfileFragment).navigate(ResourceIds.actionProfileToSettings)
                        }
                        is ProfileViewModel.NavigationEvent.OpenPrivacy -> {
                            NavigationHelper.findNavController(this@ProfileFragment).navigate(ResourceIds.actionProfileToPrivacy)
                        }
                        is ProfileViewModel.NavigationEvent.OpenAbout -> {
                            NavigationHelper.findNavController(this@ProfileFragment).navigate(ResourceIds.actionProfileToAbout)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Asks the system for any app that can view the URI. When the fragment is detached and context
     * is null, nothing is started.
     */
    private fun openUri(uri: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val context = context
        if (context != null) {
            context.startActivity(intent)
        }
    }

    private fun setupRecyclerView() {
        binding.rvProfile.adapter = controller.adapter
    }

    /**
     * When the menu is disabled the button keeps whatever visibility the layout gives it, and it
     * gets no click listener.
     */
    private fun setupDebugButton() {
        if (devSettings.isDebugMenuEnabled()) {
            binding.toolbar.btnDebug.visibility = View.VISIBLE
            binding.toolbar.btnDebug.setOnClickListener {
                startActivity(Intent(context, DebugActivity::class.java))
            }
        }
    }

    private fun setupHelpButton() {
        binding.toolbar.btnHelp.visibility = View.VISIBLE
        binding.toolbar.btnHelp.setOnClickListener {
            NavigationHelper.findNavController(this).navigate(ResourceIds.actionProfileToHelp)
        }
    }

    /**
     * Hides the loading frame that a ShowLoading event may have shown, then shows the popup with
     * default dialog settings.
     */
    private fun showErrorDialog(event: ProfileViewModel.PromotionEvent.ShowSnackBar) {
        binding.frame.visibility = View.GONE
        PopUpPresenter.showInFragment(this, event.snackBarData, DialogConfig())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates the layout passed to its constructor; this only wraps that view
        // in the binding.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = ListBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller outlives the view, so the observer must be removed here. Without this, it
        // would read the cleared binding, and onViewCreated would try to register it a second
        // time, which the adapter's observable rejects with an exception.
        controller.adapter.unregisterAdapterDataObserver(scrollToTopObserver)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar and adapter are set up before any setData call, so the first items reach an
        // attached adapter.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        // The stored flag is cast to Boolean. When it is off, only placeholders are shown until a
        // Refresh event triggers a load.
        if (featureTogglingService.load(FeatureFlags.profileRefresh) as Boolean) {
            refreshProfile(false)
        } else {
            controller.setData(viewModel.buildLoadingItems())
        }
        collectViewState()
        collectEvents()
        setupDebugButton()
        setupHelpButton()
        val recyclerView = binding.rvProfile
        applyWindowInsets(recyclerView)
        // Registered after the first setData call and removed again in onDestroyView, so each view
        // has exactly one registration.
        controller.adapter.registerAdapterDataObserver(scrollToTopObserver)
    }
}
