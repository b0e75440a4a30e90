/*
 * Shows one tag's details and its transactions in a Compose screen, with a modal bottom sheet for
 * renaming the tag. The view model's UI state drives the screen and whether the sheet is shown.
 * Its one-shot events are collected here and turned into navigation or fragment results. Other
 * screens are told about changes through the keys "key_tag_deleted" and "key_tag_updated", and
 * this screen listens on "key_transaction_untagged". The transaction list is a RecyclerView
 * embedded through AndroidView and fed from the view model's LiveData by the injected controller.
 */
package no.mivarex.minbank.features.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import status.Resource
import no.mivarex.common.data.repository.core.Status
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.epoxy.controller.TransactionListController
import no.mivarex.minbank.common.util.NavigationUtils.navigateIfCurrent
import no.mivarex.minbank.R
import strings.StringLookup.a as stringLookup

@AndroidEntryPoint
class TagDetailsFragment : TagDetailsHiltFragment() {

    private val viewModel: TagDetailsViewModel by viewModels()

    /**
     * The same controller supplies the RecyclerView adapter, receives the paged list and network
     * state, and is reset on Refresh events, so every list update goes through it.
     */
    @Inject
    lateinit var transactionListController: TransactionListController

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(
                    overlayType = OverlayType.STANDARD,
                    loyaltyProgram = LoyaltyProgram.DEFAULT,
                ) {
                    TagFragmentContent()
                }
                // Sits outside the theme because it draws nothing and only collects view model
                // events for as long as the ComposeView content is composed.
                ListenToEvents()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refreshes only when the untagged transaction's tag name equals this screen's tag
        // argument. If arguments are null, nothing happens. A missing key gives a null name.
        setFragmentResultListener("key_transaction_untagged") { _, bundle ->
            arguments?.let {
                val tagName = bundle.getString("key_tag_name_deleted")
                if (TagDetailsFragmentArgs.fromBundle(it).tag == tagName) {
                    viewModel.refresh()
                }
            }
        }
    }

    @ExperimentalMaterialApi
    @Composable
    private fun HideOrShowBottomSheet(
        bottomSheetVisibility: BottomSheetVisibility,
        sheetState: ModalBottomSheetState,
    ) {
        val focusManager = LocalFocusManager.current
        // Keyed on the visibility value, so the effect reruns only when it changes. Focus is
        // cleared before hiding so the text field lets go of the keyboard. Any other value leaves
        // the sheet as it is.
        LaunchedEffect(bottomSheetVisibility) {
            when (bottomSheetVisibility) {
                BottomSheetVisibility.VISIBLE -> sheetState.show()

                BottomSheetVisibility.HIDDEN -> {
                    focusManager.clearFocus()
                    sheetState.hide()
                }

                else -> Unit
            }
        }
    }

    @ExperimentalMaterialApi
    @Composable
    private fun ListenToBottomSheetStateChange(sheetState: ModalBottomSheetState) {
        // Fires whenever the sheet settles in a new state. Reaching Hidden, including by a swipe
        // or a scrim tap, clears the selection so the view model matches the sheet.
        LaunchedEffect(sheetState.currentValue) {
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                viewModel.clearSelectedTag()
            }
        }
    }

    @Composable
    private fun ListenToEvents() {
        // Both arguments are only keys that never change, so the collector starts once and lasts
        // while this composable stays in the composition.
        LaunchedEffect("init", Dispatchers.Main.immediate) {
            viewModel.actionFlow.collect { event ->
                when (event) {
                    TagDetailsEvent.Back -> findNavController().popBackStack()

                    is TagDetailsEvent.TransactionClicked -> {
                        val directions = MinbankNavDirections.transactionDetails(
                            event.transactionDetailsBundleDto,
                            stringLookup(7172),
                        )
                        // Passes this fragment's destination id along with the directions.
                        findNavController().navigateIfCurrent(directions, R.id.tagDetailsFragment)
                    }

                    is TagDetailsEvent.TagDeleted -> {
                        val bundle = Bundle()
                        bundle.putString("key_tag_name_deleted", event.tag)
                        // The deleted tag's name travels under "key_tag_name_deleted", and the
                        // back stack is then popped so the previous screen receives the result.
                        setFragmentResult("key_tag_deleted", bundle)
                        findNavController().popBackStack()
                    }

                    is TagDetailsEvent.TagUpdated -> {
                        val bundle = Bundle()
                        bundle.putString("key_tag_updated", event.newTagName)
                        // Unlike deletion, an update sets the result but stays on this screen.
                        setFragmentResult("key_tag_updated", bundle)
                    }

                    TagDetailsEvent.Refresh -> transactionListController.resetLoadingState()

                    else -> Unit
                }
            }
        }
    }

    @ExperimentalMaterialApi
    @Composable
    private fun TagFragmentContent() {
        // With skipHalfExpanded the sheet moves straight between hidden and fully expanded.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        ListenToBottomSheetStateChange(sheetState)
        // Enabled only while the sheet is visible, so back first closes the sheet through the view
        // model. Otherwise back leaves the fragment as usual.
        BackHandler(enabled = sheetState.isVisible) {
            viewModel.clearSelectedTag()
        }
        val uiState = viewModel.tagDetailsUiState.collectAsState().value
        val successState = uiState as? TagState.SuccessState
        // Any state other than SuccessState forces HIDDEN, so the sheet cannot stay open while
        // loading or on error.
        val bottomSheetVisibility = successState?.bottomSheetVisibility ?: BottomSheetVisibility.HIDDEN
        HideOrShowBottomSheet(bottomSheetVisibility, sheetState)

        // Without a success state the text falls back to the title without its leading "#", e.g.
        // "#travel" becomes "travel". The sheet is disabled only when isLoading is true, and a
        // null value counts as enabled. The bottom corners are squared so the sheet sits flush
        // with the screen edge.
        ModalBottomSheetLayout(
            sheetContent = {
                EditTagBottomSheet(
                    text = successState?.currentText ?: uiState.title.removePrefix("#"),
                    isEnabled = successState?.isLoading != true,
                    imeDoneClicked = viewModel::renameTag,
                    textChanged = viewModel::updateInput,
                    doneClicked = viewModel::saveTag,
                    cancelClicked = viewModel::clearSelectedTag,
                    visibility = bottomSheetVisibility,
                )
            },
            modifier = Modifier.imePadding(),
            sheetState = sheetState,
            sheetShape = EufemiaTheme.shape.large.copy(
                bottomStart = CornerSize(0),
                bottomEnd = CornerSize(0),
            ),
            scrimColor = Color.Black.copy(alpha = 0.32f),
        ) {
            // Each screen callback forwards to the view model method given here. The transaction
            // list is passed in as a composable slot.
            TagDetailsScreen(
                state = uiState,
                deleteClicked = viewModel::enterEditMode,
                editClicked = viewModel::showBottomSheet,
                backClicked = viewModel::navigateBack,
                onDeleteConfirm = viewModel::loadTagDetails,
                onDeleteCancel = viewModel::resetState,
                snackbarDismissed = viewModel::cancelEditing,
                onRefresh = viewModel::refresh,
                androidViewBottom = {
                    TransactionListAndroidView()
                },
            )
        }
    }

    @Composable
    private fun TransactionListAndroidView() {
        // The factory builds the view once per AndroidView, and the empty update block means
        // recomposition never reconfigures it.
        AndroidView(
            factory = { context ->
                TagRecyclerView(context).apply {
                    adapter = transactionListController.adapter
                    layoutManager = LinearLayoutManager(this.context)
                    transactionListController.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeInserted(
                            positionStart: Int,
                            itemCount: Int,
                        ) {
                            // Only insertions at the top scroll back, e.g. newer transactions
                            // added at position 0. An insertion at position 5 leaves the scroll
                            // position alone.
                            if (positionStart == 0) {
                                layoutManager?.scrollToPosition(0)
                            }
                        }
                    })
                    // Observers are tied to viewLifecycleOwner, so they stop when the fragment's
                    // view is destroyed.
                    observeLiveData()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            update = { },
        )
    }

    companion object

    private fun observeLiveData() {
        // If pagedList is null, no list is observed. The click listener is set again on each
        // emission and passes the clicked item's accountTransactionDto to addTransaction.
        viewModel.pagedList?.observe(
            viewLifecycleOwner,
        ) { items ->
            transactionListController.setOnClickListener { viewModel.addTransaction(it.accountTransactionDto) }
            transactionListController.submitList(items)
        }

        viewModel.messageEvent.observe(
            viewLifecycleOwner,
        ) { bottomNetworkState ->
            if (bottomNetworkState?.status == Status.LOADING) {
                // A LOADING status is replaced by a new Resource.loading() rather than the emitted
                // object. Every other value, null included, is passed through unchanged.
                transactionListController.setBottomNetworkState(Resource.loading())
            } else {
                transactionListController.setBottomNetworkState(bottomNetworkState)
            }
        }
    }
}
