/*
 * Shows a transaction's details in Compose and drives a modal bottom sheet from view-model state:
 * adding a tag or choosing a receipt source. The sheet's actions and the camera, gallery and file
 * pickers feed results back into the view model. The view model's one-shot events are turned into
 * navigation, fragment results, a PDF viewer or a custom tab. Receipt deletion and polling updates
 * arrive through the back-stack entry's saved state, and tag changes arrive as fragment results.
 * All collectors start in onViewCreated and run only while the fragment is resumed.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ciam.login.SamlWebLauncher
import app.navigation.Navigation
import featureflags.FeatureFlag
import app.store.ItemStateStore
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.ImageFileHelper
import no.mivarex.minbank.features.spending.transfersuncategorized.SpendingTransactionMoveData
import no.mivarex.minbank.features.transactiondetails.TransactionDetailsViewModel
import no.mivarex.minbank.features.transactiondetails.compose.state.BottomSheetVisibility
import no.mivarex.minbank.features.transactiondetails.compose.tags.AddTagBottomSheet
import no.mivarex.minbank.features.transactiondetails.receipt.ReceiptUploadArgs
import pdf.viewer.PdfViewerArgs
import app.receipt2.PollingUpdate
import no.mivarex.minbank.R
import strings.StringLookup
import app.transactiondetails.tags.TagsAction
import app.transactiondetails.tags.TransactionDetailsEvent
import app.transactiondetails.tags.TransactionDetailsState
import account.transactions.UpdateTransactionDto

internal class TransactionDetailsFragment : TransactionDetailsFragmentBase() {

    /**
     * Used only to open the PDF viewer for share events, apart from the nav-controller navigation
     * used elsewhere.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Read on every move event to choose between the two recategorisation destinations.
     */
    @Inject
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Opens e-invoice URLs; it is bound to the activity in onStart and unbound in onStop, so it is
     * bound only while the fragment is started.
     */
    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    /**
     * Supplies the transaction id written into the update DTO after a receipt is deleted.
     */
    val args: TransactionDetailsFragmentArgs by navArgs()

    /**
     * Fragment-scoped view model that owns the screen state, the event stream and every user
     * action wired below.
     */
    private val viewModel: TransactionDetailsViewModel by viewModels()

    /**
     * Wraps the details screen in a modal sheet layout. The view-model method references are
     * passed by position, so their order must match the parameter order of
     * TransactionDetailsScreen.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun BottomSheet(
        viewState: TransactionDetailsState,
        sheetState: ModalBottomSheetState,
        content: @Composable () -> Unit
    ) {
        // Takes the theme's large shape with square bottom corners, leaving only the top corners
        // rounded.
        val shape = EufemiaTheme.shape.large.copy(bottomStart = CornerSize(0), bottomEnd = CornerSize(0))

        // imePadding lifts the sheet above the keyboard while a tag is typed, and the scrim
        // darkens the screen to 32% black behind it.
        ModalBottomSheetLayout(
            sheetContent = { content() },
            modifier = Modifier.imePadding(),
            sheetState = sheetState,
            sheetShape = shape,
            scrimColor = Color.Black.copy(alpha = 0.32f)
        ) {
            TransactionDetailsScreen(
                viewState,
                viewModel::submitTagEdit,
                viewModel::downloadReceipt,
                viewModel::showLoading,
                viewModel::addTag,
                viewModel::openUrl,
                viewModel::showBottomSheet,
                viewModel::navigateBack,
                viewModel::shareTransaction,
                viewModel::clearSnackbar,
                viewModel::onHideToggled
            )
        }
    }

    /**
     * Picks the sheet body from the action type; any other TagsAction renders nothing. The
     * suggestion and IME callbacks drop null values instead of forwarding them.
     */
    @Composable
    private fun BottomSheetContent(
        item: TagsAction,
        uriState: MutableState<Uri?>,
        takePhotoLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
        galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
        fileUpload: ManagedActivityResultLauncher<String, Uri?>
    ) {
        // The AddTag callbacks map one-to-one onto view-model methods under the names they have
        // there.
        when (item) {
            is TagsAction.AddTag -> AddTagBottomSheet(
                item = item.tagsItem,
                doneButtonState = item.buttonState,
                suggestionClicked = { it?.let(viewModel::showMessage) },
                imeDoneClicked = { it?.let(viewModel::showDate) },
                tagRemoved = viewModel::showAmount,
                textChanged = viewModel::showTitle,
                doneClicked = viewModel::loadSuggestedTags,
                cancelClicked = viewModel::hideLoading,
                visibility = item.visibility
            )
            is TagsAction.UploadReceipt -> UploadReceiptBottomSheet(
                cameraClicked = {
                    val uri = ImageFileHelper.INSTANCE.getCacheFileUri(requireActivity(), StringLookup.get(10372))
                    uriState.value = uri
                    takePhotoLauncher.launch(uri)
                },
                imageLibraryClicked = { galleryLauncher.launch(StringLookup.get(10348)) },
                filesClicked = { fileUpload.launch(StringLookup.get(10355)) }
            )
            else -> Unit
        }
    }

    /**
     * Holds all Compose state for the screen and connects the sheet, the launchers and the
     * view-model state.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun MainScreen() {
        // skipHalfExpanded makes the sheet move straight between hidden and fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Notify the view model once the sheet has been hidden
        LaunchedEffect(sheetState.currentValue) {
            // This also runs on the first composition, when the initial value is Hidden, so
            // hideLoading is called once at start as well as after each dismissal.
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                viewModel.hideLoading()
            }
        }

        // Enabled only while the sheet is visible, so back closes the sheet through the view
        // model; when it is hidden, back falls through to normal fragment navigation.
        BackHandler(sheetState.isVisible) {
            viewModel.hideLoading()
        }

        // rememberSaveable keeps the camera target URI across recreation while the camera app is
        // in front, so the result callback can still read it.
        val uriState = rememberSaveable { mutableStateOf<Uri?>(null) }
        // A true result means the photo was written to the URI saved in uriState.
        val takePhotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                viewModel.onUriSelected(uriState.value!!)  // should not be null since we launch camera with it
            } else {
                viewModel.showUnknownError()
            }
        }

        // GetContent returns null when the user backs out without choosing, and that case is
        // reported as an error.
        val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                viewModel.onReceiptUri(uri)
            } else {
                viewModel.showGenericError()
            }
        }

        // A second GetContent launcher with its own type filter, whose results go to a different
        // view-model handler than the gallery's.
        val fileUpload = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                viewModel.handleUri(uri)
            } else {
                viewModel.showErrorMessage()
            }
        }

        // The state is collected as Compose state; copying it into a local val lets the smart cast
        // below work, since a delegated property cannot be smart-cast.
        val state: TransactionDetailsState by viewModel.asViewStateFlow().collectAsState()
        val currentState = state
        val keyboardController = LocalFocusManager.current
        // The sheet is shown or hidden only in the Success state; other states leave it where it
        // is.
        if (currentState is TransactionDetailsState.Success) {
            val bottomSheetItem = currentState.bottomSheetItem

            if (bottomSheetItem is TagsAction.AddTag || bottomSheetItem is TagsAction.UploadReceipt) {
                // Keyed on the item, so a new item or a changed visibility restarts the effect.
                // show and hide suspend until their animation ends.
                LaunchedEffect(bottomSheetItem) {
                    when (bottomSheetItem.visibility) {
                        BottomSheetVisibility.VISIBLE -> sheetState.show()
                        BottomSheetVisibility.HIDDEN -> {
                            // Focus is cleared before hiding so the keyboard closes and imePadding
                            // does not keep the sheet raised.
                            keyboardController.clearFocus()
                            sheetState.hide()
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Always composed whatever the state; the sheet body reads bottomSheetItem straight from
        // the state type, so every state exposes it.
        BottomSheet(
            viewState = currentState,
            sheetState = sheetState
        ) {
            BottomSheetContent(
                item = currentState.bottomSheetItem,
                uriState = uriState,
                takePhotoLauncher = takePhotoLauncher,
                galleryLauncher = galleryLauncher,
                fileUpload = fileUpload
            )
        }
    }

    /**
     * Builds a one-element move array for the transaction with both boolean flags fixed to false,
     * then navigates.
     */
    private fun navigateToMoveTransaction(
        type: String,
        accountIdentifier: String,
        transactionName: String,
        transactionId: String
    ) {
        val datas = arrayOf(
            SpendingTransactionMoveData(
                type,
                accountIdentifier,
                transactionName,
                false,
                false
            )
        )
        // Only a true flag value selects the suggested-recategorisation route; anything else goes
        // to spending recategorisation.
        val action = when (featureTogglingService.load(FeatureFlag.SUGGESTED_RECATEGORISATION)) {
            true -> TransactionDetailsActions.actionToSuggestedRecategorisation(datas, transactionId)
            else -> TransactionDetailsActions.actionToSpendingRecategorisation(datas, transactionId)
        }
        findNavController().navigate(action)
    }

    private fun collectNavigationEvents() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        // repeatOnLifecycle restarts it on each resume, so navigation is only attempted while
        // resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.events.collect { transactionDetailsEvent ->
                    when (transactionDetailsEvent) {
                        // Dismiss pops this fragment off the back stack.
                        TransactionDetailsEvent.Dismiss -> findNavController().popBackStack()
                        is TransactionDetailsEvent.ViewReceipt -> findNavController().navigate(
                            TransactionDetailsActions.actionToReceiptImageView(
                                transactionDetailsEvent.receiptId,
                                transactionDetailsEvent.accountIdentifier,
                                transactionDetailsEvent.domainReferenceId
                            )
                        )
                        is TransactionDetailsEvent.TagClicked -> findNavController().navigate(
                            TransactionDetailsActions.actionToTag(
                                transactionDetailsEvent.tag
                            )
                        )
                        is TransactionDetailsEvent.UploadReceipt -> findNavController().navigate(
                            TransactionDetailsActions.actionToReceiptUpload(
                                ReceiptUploadArgs(
                                    transactionDetailsEvent.accountIdentifier,
                                    transactionDetailsEvent.transactionId,
                                    transactionDetailsEvent.uri
                                )
                            )
                        )
                        is TransactionDetailsEvent.MoveTransaction ->
                            navigateToMoveTransaction(
                                transactionDetailsEvent.subcategoryCode,
                                transactionDetailsEvent.accountIdentifier,
                                transactionDetailsEvent.transactionName,
                                transactionDetailsEvent.transactionId
                            )
                        is TransactionDetailsEvent.TagDeleted -> setFragmentResult(
                            "key_transaction_untagged",
                            Bundle().apply {
                                // The deleted tag's name goes to the listener of the untagged
                                // result key.
                                putString("key_tag_name_deleted", transactionDetailsEvent.tag)
                            }
                        )
                        is TransactionDetailsEvent.OpenSharePdf -> {
                            // Falls back to a looked-up string when the fragment has no context.
                            val title = context?.getString(R.string.gallery_transactions_receipt)
                                ?: StringLookup.get(1781)
                            val pdfViewerArgs = PdfViewerArgs(
                                transactionDetailsEvent.url,
                                title,
                                true,
                                null,
                                transactionDetailsEvent.transactionName
                            )
                            // The PDF opens with sharing enabled through the injected navigator,
                            // not the nav controller.
                            navigator.navigate(Navigation.FragmentNavigation(pdfViewerArgs, null))
                        }

                        is TransactionDetailsEvent.ViewEInvoice -> customTabActivityHelper.launchCustomTab(
                            transactionDetailsEvent.url
                        )
                    }
                }
            }
        }
    }

    /**
     * Watches a string flag on this back-stack entry. The empty default means nothing was deleted;
     * a non-empty value triggers an update DTO with a null second field under another key, then a
     * reload.
     */
    private fun collectReceiptDeleted() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.getStateFlow("key_receipt_deleted_from_transaction", "")?.collect { isDeleted ->
                        if (isDeleted.isNotEmpty()) {
                            findNavController().currentBackStackEntry?.savedStateHandle?.set(
                                StringLookup.get(3077),
                                UpdateTransactionDto(args.transactionData.transactionId, null)
                            )
                            viewModel.reloadDetails()
                        }
                        findNavController().currentBackStackEntry?.savedStateHandle
                            ?.get<String>("key_receipt_deleted_from_transaction")
                    }
            }
        }
    }

    /**
     * Forwards receipt URL/status polling results that arrive in this entry's saved state to the
     * view model.
     */
    private fun collectReceiptUpdates() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Starts at PollingUpdate.None, which is ignored; only Updated values reach the
                // polling handler.
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.getStateFlow<PollingUpdate>("key_receipt_update_pair_url_and_status", PollingUpdate.None)
                    ?.collect { receiptUpdate ->
                        when (receiptUpdate) {
                            is PollingUpdate.UrlAndStatus -> viewModel.onPollingUpdate(receiptUpdate)
                            PollingUpdate.None -> Unit
                        }
                        findNavController().currentBackStackEntry?.savedStateHandle
                            ?.get<PollingUpdate>(StringLookup.get(4680))
                        // Resetting the key to None stops the same update from being handled again
                        // when collection restarts on the next resume, since the state flow
                        // replays its latest value.
                        findNavController().currentBackStackEntry?.savedStateHandle
                            ?.set<PollingUpdate>("key_receipt_update_pair_url_and_status", PollingUpdate.None)
                    }
            }
        }
    }

    /**
     * Handles a tag deletion reported by another screen, then passes the same bundle on under the
     * untagged key so whoever listens there also sees it.
     */
    private fun listenTagDeleted() {
        setFragmentResultListener("key_tag_deleted") { _, bundle ->
            viewModel.showSaveError()
            // The bundle goes on unchanged, so it carries the same data as the TagDeleted event
            // path.
            setFragmentResult("key_transaction_untagged", bundle)
            // Clearing the stored result keeps a later listener registration from receiving the
            // same deletion again.
            clearFragmentResult("key_tag_deleted")
        }
    }

    /**
     * Any tag update triggers a refresh of the details; the result bundle is ignored.
     */
    private fun listenTagUpdated() {
        setFragmentResultListener("key_tag_updated") { _, _ ->
            viewModel.refreshDetails()
            clearFragmentResult("key_tag_deleted")
        }
    }

    /**
     * The whole UI is a ComposeView wrapped in the standard overlay theme; no XML layout is
     * inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    MainScreen()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Binding here and unbinding in onStop keeps the custom-tab binding limited to the started
        // period.
        customTabActivityHelper.bindActivity(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    /**
     * Collectors and listeners are set up here because they use viewLifecycleOwner, which exists
     * only once the view has been created.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        collectReceiptDeleted()
        collectReceiptUpdates()

        listenTagDeleted()
        listenTagUpdated()

        collectNavigationEvents()
    }

    companion object
}
