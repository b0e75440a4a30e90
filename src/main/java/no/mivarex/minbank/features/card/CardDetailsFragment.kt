/*
 * Shows one card's details in a recycler fed by an injected list controller, and lets the user
 * block, unblock, reissue or replace the card. Loading the card leads to buildDetailsList, which
 * passes this fragment's callbacks into the view model's item builder. Each block, unblock or
 * reorder sets a screen state in the view model, starts the request, then observes its LiveData
 * result. On success the card is loaded again with a network fetch. onViewCreated re-attaches
 * observers for requests still loading, so a recreated view still receives their results.
 */
package no.mivarex.minbank.features.card

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ciam.login.SamlWebLauncher
import app.cards.CardDetailsFragmentArgs
import com.google.android.material.snackbar.Snackbar
import ui.binding.AppBarBinding
import app.card.epoxy.LoaderViewModel
import app.util.ErrorMessages
import flags.CardOrderStatusFlag
import flags.CreditCardInAppReorderFlag
import flags.CreditCardReorderFlag
import ids.Attributes
import constants.Icons
import app.constants2.SlotConstants
import javax.inject.Inject
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.models.CardStatus
import no.mivarex.minbank.models.CardToggleBlock
import no.mivarex.minbank.models.aws.CardReorderAction
import no.mivarex.minbank.models.dto.CardType
import no.mivarex.minbank.util.CustomSnackbar
import app.flow.screens.BaseToolbarFragment
import app.flow.screens.LayoutIds
import app.store.ItemStateStore
import strings.StringLookup
import theme2.ThemeUtils

class CardDetailsFragment : HiltCardDetailsFragment(LayoutIds.fragmentCardDetails) {

    /**
     * Scoped to the fragment, so the pending results and screen state outlive view recreation,
     * which onViewCreated relies on.
     */
    private val viewModel: CardDetailsViewModel by viewModels()

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var featureTogglingService: ItemStateStore

    private val args: CardDetailsFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated; showSnackbar reads binding.coordinator, so calling it before then
     * throws for an uninitialized lateinit.
     */
    lateinit var binding: AppBarBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)

        setupToolbar(
            title = getString(SlotConstants.cardDetailsTitle),
            icon = Icons.toolbarIcon
        )

        binding.recycler.adapter = detailsListController.adapter

        // With no animator, each setData rebuild swaps rows without item animations.
        binding.recycler.itemAnimator = null

        // Only a result still LOADING is observed again; a finished result is not, so its dialog
        // or snackbar is not repeated on recreation. A null result means no request was made and
        // is skipped.
        if (viewModel.blockResult?.value?.status == Status.LOADING) {
            observeBlockResult()
        }

        if (viewModel.unblockResult?.value?.status == Status.LOADING) {
            observeUnblockResult()
        }

        if (viewModel.reorderResult?.value?.status == Status.LOADING) {
            observeReorderResult()
        }

        // The first load passes shouldFetchFromNetwork = false; after a successful action
        // loadCard(true) is used instead.
        loadCard()
    }

    /**
     * Each call registers a new observer, tied to viewLifecycleOwner, on the LiveData returned by
     * viewModel.loadCard.
     */
    private fun loadCard(shouldFetchFromNetwork: Boolean = false) {

        viewModel.loadCard(args.cardId, shouldFetchFromNetwork)
            .observe(viewLifecycleOwner) { resource ->

                when (resource.status) {

                    Status.ERROR -> {
                        // The load-error text is joined directly with the formatted error from the
                        // resource.
                        val message = getString(SlotConstants.cardLoadError) + ErrorMessages.formatErrorFromModel(resource, context, false)
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }

                    Status.LOADING -> {
                        // The loader placeholder replaces the list only in IDLE. After a
                        // successful unblock the state is UNBLOCKING_FINISHED, so the LOADING of
                        // the follow-up loadCard(true) keeps the current rows on screen.
                        if (viewModel.screenState == CardDetailsScreenState.IDLE) {

                            val message = getString(SlotConstants.cardLoading)
                            detailsListController.setData(
                                listOf(LoaderViewModel(message))
                            )
                        }
                    }

                    // PARTIAL_SUCCESS is handled exactly like SUCCESS.
                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        buildDetailsList()
                        observeBlockStatus()

                        // Back to IDLE, so a later plain reload shows the loader again.
                        viewModel.updateScreenState(CardDetailsScreenState.IDLE)
                    }
                }
            }
    }

    private fun buildDetailsList() {

        // The callbacks are recreated on every rebuild, so createCardAction reflects the current
        // viewModel.card.
        val items = viewModel.buildItems(
            createToggleListener(),
            args.accountName,
            ThemeUtils.getDefaultColor(requireContext(), Attributes.cardColor),
            createWebsiteAction(),
            createCardAction(),
            createClickListener(),
            createOpenUriHandler()
        )

        detailsListController.setData(items)
    }

    private fun observeBlockStatus() {
        // Does nothing unless the navigation argument reports an order in progress and
        // CardOrderStatusFlag is on.
        if (args.hasOrderInProgress && featureTogglingService.load(CardOrderStatusFlag)) {
            viewModel.loadOrderStatus(args.cardId)

            // Every orderStatus emission rebuilds the whole list.
            viewModel.orderStatus.observe(viewLifecycleOwner) { buildDetailsList() }
        }
    }

    // Switching on blocks an active card, switching off unblocks a blocked one.
    private fun createToggleListener(): (CompoundButton, Boolean) -> Unit = { view: CompoundButton, enabled: Boolean ->
        val shouldBlock = view.isEnabled && enabled && viewModel.card.cardStatus != CardStatus.BLOCKED
        val shouldUnblock = view.isEnabled && !enabled && viewModel.card.cardStatus == CardStatus.BLOCKED

        when {
            // A switch turned on for a card that is not blocked blocks it. Turning it on for an
            // already blocked card sets neither flag, so re-binding a switch to its current state
            // triggers nothing. A disabled switch never acts.
            shouldBlock -> blockCard()
            shouldUnblock -> unblockCardAction()
        }
    }

    /**
     * Does nothing while the fragment has no context.
     */
    private fun createWebsiteAction(): () -> Unit = {
        context?.let {
            val uri = Uri.parse(resources.getString(SlotConstants.cardInfoUrl))
            // The intent action comes from StringLookup, and the URI from the card-info URL
            // resource.
            val intent = Intent(StringLookup.resolve(13872), uri)
            it.startActivity(intent)
        }
    }

    /**
     * Reissue wins when both reissue and replace are allowed. With neither allowed, null is
     * returned and buildItems gets no card action.
     */
    private fun createCardAction(): (() -> Unit)? {

        return when {
            viewModel.card.reissueAllowed -> { { showReissueAction() } }
            viewModel.card.replaceAllowed -> { { showReplaceAction() } }
            else -> null
        }
    }

    private fun createClickListener() = View.OnClickListener {
        // Opens the next destination for this card's id.
        findNavController().navigate(CardDetailsNavigation.createAction(args.cardId))
    }

    /**
     * A null URI shows the open-link error snackbar instead of launching a custom tab.
     */
    private fun createOpenUriHandler(): (uri: Uri?) -> Unit = { uri ->
        if (uri != null) {
            customTabActivityHelper.launchCustomTab(uri)
        } else {
            showSnackbar(1, SlotConstants.openLinkError)
        }
    }

    private fun unblockCardAction() {
        // The state is set before the request, so rebuilds on LOADING see the unblocking state.
        // The observer is attached after tryBlockCard, since it reads viewModel.unblockResult.
        viewModel.updateScreenState(CardDetailsScreenState.UNBLOCKING_IN_PROGRESS)
        viewModel.tryBlockCard(cardId = viewModel.card.cardId, cardToggleBlock = CardToggleBlock.UNBLOCK)
        observeUnblockResult()
    }

    private fun blockCard() {
        // Same order as unblocking: state, then request, then observer on blockResult.
        viewModel.updateScreenState(CardDetailsScreenState.BLOCKING_IN_PROGRESS)
        viewModel.tryBlockCard(cardId = viewModel.card.cardId, cardToggleBlock = CardToggleBlock.BLOCK)
        observeBlockResult()
    }

    private fun reorderCard(cardReorderAction: CardReorderAction) {

        // Credit cards can be reordered through a link opened in a custom tab instead of in the app.
        if (viewModel.card.cardType == CardType.CREDIT && featureTogglingService.load(CreditCardReorderFlag) && !featureTogglingService.load(CreditCardInAppReorderFlag)) {
            // This path changes no screen state and attaches no observer. The passed handler shows
            // the error snackbar if it is given a null URI.
            viewModel.tryOpenCardSso(createOpenUriHandler())
        } else {
            // In-app path: non-credit cards, or credit cards when CreditCardReorderFlag is off or
            // CreditCardInAppReorderFlag is on.
            viewModel.updateScreenState(CardDetailsScreenState.REORDERING_IN_PROGRESS)
            viewModel.reorderCard(cardReorderAction, viewModel.card.cardId)
            observeReorderResult()
        }
    }

    private fun observeUnblockResult() {
        viewModel.unblockResult?.observe(viewLifecycleOwner) { resource ->

            when (resource.status) {

                Status.ERROR -> {
                    // The state is set before the rebuild so the items reflect the finished
                    // unblock.
                    viewModel.updateScreenState(CardDetailsScreenState.UNBLOCKING_FINISHED)
                    showDialog(SlotConstants.errorTitle, SlotConstants.unblockCardError)
                    buildDetailsList()
                }

                Status.LOADING -> buildDetailsList()

                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    viewModel.updateScreenState(CardDetailsScreenState.UNBLOCKING_FINISHED)
                    // Reloads from the network to show the new status, then confirms with a
                    // dialog. A successful block shows no dialog.
                    loadCard(true)
                    showDialog(SlotConstants.unblockCardSuccessTitle, SlotConstants.unblockCardSuccessMessage)
                }
            }
        }
    }

    private fun observeReorderResult() {
        viewModel.reorderResult?.observe(viewLifecycleOwner) { resource ->

            when (resource.status) {

                Status.ERROR -> {
                    showSnackbar(1, SlotConstants.reorderCardError, Icons.errorIcon, SlotConstants.snackbarDismiss)
                    viewModel.updateScreenState(CardDetailsScreenState.REORDERING_FINISHED)
                    buildDetailsList()
                }

                Status.LOADING -> {
                    // The in-progress snackbar stays shown indefinitely and uses the spinner,
                    // hiding the icon.
                    showSnackbar(Snackbar.LENGTH_INDEFINITE, SlotConstants.reorderCardInProgress, shouldShowSpinner = true)
                    buildDetailsList()
                }

                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    // This snackbar and the error snackbar both get a dismiss action.
                    showSnackbar(1, SlotConstants.reorderCardSuccess, Icons.successIcon, SlotConstants.snackbarDismiss)
                    viewModel.updateScreenState(CardDetailsScreenState.REORDERING_FINISHED)
                    loadCard(true)
                }
            }
        }
    }

    private fun observeBlockResult() {
        viewModel.blockResult?.observe(viewLifecycleOwner) { resource ->

            when (resource.status) {

                Status.ERROR -> {
                    showDialog(SlotConstants.errorTitle, SlotConstants.blockCardError)
                    viewModel.updateScreenState(CardDetailsScreenState.BLOCKING_FINISHED)
                    buildDetailsList()
                }

                Status.LOADING -> buildDetailsList()

                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    viewModel.updateScreenState(CardDetailsScreenState.BLOCKING_FINISHED)
                    loadCard(true)
                }
            }
        }
    }

    private fun showSnackbar(
        duration: Int,
        @StringRes textRes: Int,
        @DrawableRes iconRes: Int? = null,
        @StringRes actionTitle: Int? = null,
        shouldShowSpinner: Boolean = false
    ) {

        // setIcon runs after hideIcon, so an icon passed together with shouldShowSpinner is still
        // set.
        val snackbar: CustomSnackbar = CustomSnackbar.create(binding.coordinator, duration).apply {

            setTitleRes(textRes)

            if (shouldShowSpinner) {
                hideIcon()
            }

            iconRes?.let { iconRes -> setIcon(iconRes) }

            // The action only dismisses the snackbar.
            actionTitle?.let { actionRes -> setAction(getText(actionRes)) { dismiss() } }
        }

        snackbar.show()
    }

    private fun showDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButtonText: Int = SlotConstants.ok,
        positiveLambda: (() -> Unit)? = null,
        @StringRes negativeButtonText: Int? = null,
        negativeButtonLambda: (() -> Unit)? = null,
        onDismissListener: (() -> Unit)? = null
    ) {

        // A positive button is always added, defaulting to the ok text with no action. A negative
        // button is added only when its text is given.
        AlertDialog.Builder(activity)
            .setTitle(getString(title))
            .setMessage(getString(message))
            .setPositiveButton(positiveButtonText) { _, _ -> positiveLambda?.invoke() }
            .apply {
                // Inside run, this is the negative button's string resource id.
                negativeButtonText?.run {
                    setNegativeButton(this) { _, _ -> negativeButtonLambda?.invoke() }
                }
            }
            .setOnDismissListener { onDismissListener?.invoke() }
            .create().show()
    }

    private fun showReissueAction() {

        // Confirming starts reorderCard with REISSUE; cancelling only closes the dialog.
        showDialog(
            title = SlotConstants.reorderCardTitle,
            message = SlotConstants.reissueCardMessage,
            positiveButtonText = SlotConstants.reorderCardConfirm,
            positiveLambda = { reorderCard(CardReorderAction.REISSUE) },
            negativeButtonText = SlotConstants.reorderCardCancel
        )
    }

    private fun showReplaceAction() {

        // A blocked card gets its own replace message; any other status uses the general one.
        val message = when (viewModel.card.cardStatus) {
            CardStatus.BLOCKED -> SlotConstants.replaceBlockedCardMessage
            else -> SlotConstants.replaceCardMessage
        }

        showDialog(
            title = SlotConstants.reorderCardTitle,
            message = message,
            positiveButtonText = SlotConstants.reorderCardConfirm,
            positiveLambda = { reorderCard(CardReorderAction.REPLACE) },
            negativeButtonText = SlotConstants.reorderCardCancel
        )
    }
}
