/*
 * Shows a list of detail items driven by WellaRelViewModel, with a header, a blocking progress bar
 * and a FAB menu. onViewCreated binds the layout, attaches the injected DetailsListController
 * adapter to the RecyclerView, starts two collectors and asks the view model to refresh. State
 * emissions update the list, the header switcher, the progress bar and the FAB menu. View events
 * open the dialer, popups, the PDF viewer, navigation targets, custom tabs or the link handler.
 * Link outcomes come back through LinkCallback, which shows snackbars and clears the view model's
 * loading flag.
 */
package no.mivarex.minbank.features.realestate.wellarel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ciam.login.SamlWebLauncher
import com.google.android.material.snackbar.Snackbar
import ui.binding.ShimmerListBinding
import app.fabmenu.FabAction
import fabmenu.FabMenu
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.Navigation
import navigation2.Navigator
import no.mivarex.minbank.common.util.IntentFactory
import no.mivarex.minbank.common.util.TelUriBuilder
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.util.popup.SnackBarData
import pdf.viewer.PdfViewerArgs
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.bravarex.BravaRexHider

class WellaRelFragment :
    HiltWellaRelFragment(LayoutIds.wellaRelFragment) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the getter's !! throws if binding is read
     * outside that window.
     */
    private var _binding: ShimmerListBinding? = null
    private val binding: ShimmerListBinding
        get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    private val viewModel: WellaRelViewModel by viewModels()

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var linkHandler: LinkHandler

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    /**
     * One listener instance serves every LinkClicked event; as an inner class it reaches the
     * fragment and its view model.
     */
    private val linkCallback = LinkCallback()

    /**
     * The scroll listener currently attached to rvItemsList, kept so showWellarelItems can detach
     * it; null until items have been shown at least once.
     */
    private var scrollHider: BravaRexHider? = null

    @Inject
    lateinit var navigator: Navigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ShimmerListBinding.bind(view)
        setupToolbar(viewModel.getToolbarTitle(), AttributeIdsF.toolbarIcon)

        binding.rvItemsList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = detailsListController.adapter
        }

        // Each launch returns at once and only starts collecting when the view reaches RESUMED, so
        // refresh() below is called before any emission is handled here.
        collectState()
        collectEvents()
        viewModel.refresh()

        // Shows the FAB menu from the items the view model holds now; toggleBanner repeats this
        // for every state whose isFabMenuVisible is true.
        showWellarelItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    private fun collectState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view leaves RESUMED and started again on the next
            // resume, so no UI updates run while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Every state variant carries itemList, so the list is replaced on loading,
                // success and failure alike; the calls after the when use fields shared by all
                // variants.
                viewModel.detailsState().collect { state ->
                    when (state) {
                        is LetterDetailsState.LetterDetailsFailedState -> {
                            detailsListController.setData(state.itemList)
                        }
                        is LetterDetailsState.LetterDetailsFetchedState -> {
                            detailsListController.setData(state.itemList)
                        }
                        is LetterDetailsState.LetterDetailsLoadingState -> {
                            detailsListController.setData(state.itemList)
                        }
                    }
                    showLoadingState(state.topSection)
                    setContentVisible(state.isBlockingLoadingVisible)
                    toggleBanner(state.isFabMenuVisible)
                }
            }
        }
    }

    private fun collectEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.viewEvents.collect { event ->
                    when (event) {
                        is WellaRelViewModel.ViewEvent.LaunchPhoneDialer -> openExternalUrl(event.uri)
                        is WellaRelViewModel.ViewEvent.ShowPopup -> PopUpPresenter.showInFragment(
                            this@WellaRelFragment,
                            event.data,
                            viewModel.getDialogConfig()
                        )

                        is WellaRelViewModel.ViewEvent.NavigateToPdf -> sharePdf(event)
                        // A singleton event, matched by equality rather than an is check.
                        WellaRelViewModel.ViewEvent.NavigateBackEvent -> {
                            findNavController().navigate(
                                RealEstateWellaRelDirections.dismiss()
                            )
                        }

                        is WellaRelViewModel.ViewEvent.NavigateToCosts -> {
                            findNavController().navigate(
                                RealEstateWellaRelDirections.actionToCosts(event.agreementId)
                            )
                        }

                        is WellaRelViewModel.ViewEvent.NavigateToUrl -> {
                            customTabActivityHelper.launchCustomTab(event.url)
                        }

                        WellaRelViewModel.ViewEvent.RefreshLettersEvent -> {
                            // Captured now so the posted runnable does not read binding later,
                            // when _binding may already be null.
                            val rvItemsList = binding.rvItemsList
                            // Posting defers the scroll until the view has processed work already
                            // queued on it, such as laying out newly set data.
                            rvItemsList.post {
                                rvItemsList.smoothScrollToPosition(0)
                            }
                        }

                        is WellaRelViewModel.ViewEvent.LinkClicked -> {
                            // The result arrives later through one of linkCallback's four methods.
                            linkHandler.handleResource(event.linkResource, linkCallback)
                        }
                    }
                }
            }
        }
    }

    private fun sharePdf(event: WellaRelViewModel.ViewEvent.NavigateToPdf) {
        // The parsed URI's string form becomes the viewer's pdfUrl; sharing is enabled with fixed
        // screen and event labels.
        val externalUrl = TelUriBuilder().parseUri(event.pdfUrl).toString()
        val pdfViewerArgs = PdfViewerArgs(
            pdfUrl = externalUrl,
            toolbarTitle = viewModel.getToolbarTitle(),
            shareEnabled = true,
            screenName = "wellarel_pdf",
            shareEventLabel = "Wellarel PDF Shared"
        )
        navigator.navigate(Navigation.FragmentNavigation(pdfViewerArgs, null))
    }

    private fun openExternalUrl(uri: String) {
        // The factory may return null, in which case nothing is started.
        IntentFactory.createDialIntentDefaults(requireActivity(), uri, null, 4, null)
            ?.let { startActivity(it) }
    }

    /**
     * Divider and progress bar are shown or hidden together; for example isBlockingLoadingVisible
     * = true makes both visible and calls show().
     */
    private fun setContentVisible(isBlockingLoading: Boolean) {
        if (isBlockingLoading) {
            binding.divider.isVisible = true
            binding.progressBar.isVisible = true
            binding.progressBar.show()
        } else {
            binding.divider.isGone = true
            binding.progressBar.isGone = true
            binding.progressBar.hide()
        }
    }

    private fun toggleBanner(isShown: Boolean) {
        if (isShown) {
            showWellarelItems()
        } else {
            FabMenu.hide(this)
        }
    }

    /**
     * Maps topSection's loadingState to the header: IDLE shows child 0 with agreementId as title
     * and propertyName as subtitle, LOADING shows child 1 and starts the shimmer, and GONE or any
     * other value hides the switcher.
     */
    private fun showLoadingState(viewState: WellaRelState) {
        when {
            viewState.loadingState == LoadingState.GONE -> {
                binding.switcher.isGone = true
            }

            viewState.loadingState == LoadingState.IDLE -> {
                with(binding) {
                    switcher.isVisible = true
                    // child 0 holds the header texts
                    switcher.displayedChild = 0
                    // statusMessage is only exposed as emptyState's content description, not as
                    // visible text.
                    emptyState.contentDescription = viewState.statusMessage
                    binding.titleText.text = viewState.agreementId
                    binding.subtitleText.text = viewState.propertyName
                    titleText.isVisible = true
                    subtitleText.isVisible = true
                }
            }

            viewState.loadingState == LoadingState.LOADING -> {
                binding.switcher.isVisible = true
                // child 1 holds the shimmer placeholder
                binding.switcher.displayedChild = 1
                binding.shimmer.startShimmerAnimation()
            }

            else -> {
                binding.switcher.isGone = true
            }
        }
    }

    /**
     * Does nothing for an empty item list, so whatever the FAB menu showed before is left
     * unchanged.
     */
    private fun showWellarelItems() {
        val items = viewModel.getFabMenuItems()
        if (!items.isEmpty()) {
            val menuAction = FabAction(
                title = getString(SlotConstants.fabMenuTitle),
                icon = AppCompatResources.getDrawable(requireContext(), AttributeIdsF.fabMenuIcon),
            )
            FabMenu.show(this, menuAction, items)
            // The toolbar is shown again before the new scroll listener takes over hiding it on
            // scroll.
            binding.toolbarInclude.toolbar.show()

            // The previous BravaRexHider is removed before a new one is added, so the list keeps one.
            scrollHider?.let { binding.rvItemsList.removeOnScrollListener(it) }
            // The listener is given the toolbar's view id, linking it to that toolbar.
            scrollHider = BravaRexHider(binding.toolbarInclude.toolbar.id)
                .also { binding.rvItemsList.addOnScrollListener(it) }
        }
    }

    private inner class LinkCallback : LinkHandler.LinkListener {
        /**
         * Shows a snackbar, then clears the loading flag so the blocking progress bar goes away.
         */
        override fun onNoLink() {
            val message = getString(SlotConstants.noLinkMessage)
            PopUpPresenter.showInFragment(this@WellaRelFragment, SnackBarData(
                message = message
            ), DialogConfig())
            viewModel.setLoadingVisible(false)
        }

        /**
         * Only ActivityNotFoundException is caught; the snackbar it triggers stays until dismissed
         * and carries an action button.
         */
        override fun onIntent(intent: Intent) {
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val msg = getString(SlotConstants.openLinkFailedMessage)
                val action = getString(SlotConstants.openLinkFailedAction)
                PopUpPresenter.showInFragment(this@WellaRelFragment, SnackBarData(
                    message = msg,
                    length = Snackbar.LENGTH_INDEFINITE,
                    positiveButton = TextParcel(action)
                ), DialogConfig())
            }
        }

        override fun onErrorCode(code: Int) {
            // The code is passed straight to navigate as a destination or action id, so it must
            // exist in the current navigation graph.
            findNavController().navigate(code)
        }

        override fun onDismiss() {
            // Clears the loading flag without showing any message.
            viewModel.setLoadingVisible(false)
        }
    }
}
