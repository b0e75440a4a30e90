/*
 * Shows the summary of an approved consumer finance application and drives its confirmation and
 * signing. When the view is created, it marks the view model approved and fills a details list
 * from the view model's data. If a confirmation is already loading, it starts observing it again.
 * The action button starts confirmation. A successful result stores the confirmation payload and
 * opens a signing URL in a custom tab, while an error restores the content and shows a snackbar.
 * The tab helper is bound between onResume and onPause, and hiding the tab offers a dialog that
 * deletes the created application and navigates away.
 */
package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsCallback
import androidx.lifecycle.lifecycleScope
import ui.binding.MainPageBinding
import ciam.login.SamlWebLauncher
import app.card.epoxy.FooterTextItem
import app.payments.entry.PaymentsEntryPoint
import customtab.ResultListener
import javax.inject.Inject
import analytics.logAnalyticEvent
import navigation.NavigationHelper
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventAction
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent.EventType
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.features.fenvirix.taltezo.TalteZoCancellationStatus
import no.mivarex.minbank.models.dto.TalteZoAppConfirmationDto
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import livedata.isLoading
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import strings.StringLookup

/**
 * Shows the summary of a consumer finance application and starts signing it in a custom tab.
 */
class TalteZoSummaryFragment : TalteZoSummaryBaseFragment(LayoutIds.talteZoSummary) {

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    @Inject
    lateinit var mobilebankConfig: PaymentsEntryPoint

    /* View bindings */
    private var _binding: MainPageBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = MainPageBinding.bind(view)
        viewModel.isApproved = true
        setupContent()
        // Re-attaches the observer only for a confirmation started before this view existed;
        // otherwise observation begins when the action button is clicked.
        if (viewModel.confirmLiveData.isLoading()) observeStatus()
    }

    override fun onResume() {
        super.onResume()
        // The helper stays bound to the activity only while the fragment is resumed; onPause
        // undoes this for the same activity.
        customTabActivityHelper.bindActivity(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        customTabActivityHelper.unbindActivity(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun handleBackPress() {
        when {
            // While confirmation is in flight, back goes to cancellation handling instead of the
            // default back navigation.
            viewModel.confirmLiveData.isLoading() ->
                handleCancellationStatus(TalteZoCancellationStatus.USER_CANCELLATION)
            else -> super.handleBackPress()
        }
    }

    /**
     * Passed to launchCustomTab in openSigningPage, so it receives callbacks for the signing tab.
     */
    private val resultListener = object : ResultListener() {
        override fun onResult(resultCode: Int, resultData: Bundle?) {
            super.onResult(resultCode, resultData)
            // Only the tab being hidden offers to cancel the application
            if (resultCode != CustomTabsCallback.TAB_HIDDEN) return
            // launchWhenResumed holds the dialog until the fragment is resumed, so it is not shown
            // while the fragment is paused behind the tab.
            lifecycleScope.launchWhenResumed {
                /* Offer to cancel the application */
                val dialogTitle = getString(SlotConstants.cancelDialogTitle)
                val dialogMessage = getString(SlotConstants.cancelDialogMessage)
                val positiveLabel = SlotConstants.cancelDialogConfirm
                showDialog(dialogTitle, dialogMessage, DialogInterface.OnClickListener { _, _ ->
                    multilogger.logAnalyticEvent(
                        type = EventType.GENERAL,
                        action = EventAction.OTHER_ERROR,
                        label = StringLookup.get(2624),
                        value = "cancel",
                        attributes = mapOf("state" to "bankid_signing")
                    )
                    // Deletion is skipped when no application was created, and the view model is
                    // reset before leaving for the cancelled destination.
                    deleteCreatedApplication()
                    viewModel.resetState()
                    NavigationHelper.findNavController(this@TalteZoSummaryFragment)
                        .navigate(ResourceIds.applicationCancelledDestination)
                }, positiveLabel, null)
            }
        }
    }

    /**
     * A new observer is added each time this runs. The error branch removes the observers, so the
     * next button click attaches a fresh one.
     */
    private fun observeStatus() {
        viewModel.confirmLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.LOADING -> {
                    // INVISIBLE rather than GONE keeps the content's layout space while the
                    // spinner shows.
                    binding.contentContainer.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressBar.start()
                }
                Status.SUCCESS -> {
                    binding.progressBar.stop()
                    // The cast throws if the success payload is null or any type other than
                    // TalteZoAppConfirmationDto.
                    viewModel.confirmationDto = result.data as TalteZoAppConfirmationDto
                    // On success the content stays hidden; the next visible step is the custom
                    // tab.
                    openSigningPage()
                }
                Status.ERROR, Status.PARTIAL_SUCCESS -> {
                    // The confirmation is cleared and the observers are removed before the UI is
                    // restored. The button is shown again because its click handler hid it.
                    viewModel.clearConfirmation()
                    viewModel.confirmLiveData.removeObservers(viewLifecycleOwner)
                    binding.progressBar.stop()
                    binding.contentContainer.visibility = View.VISIBLE
                    binding.actionButton.visibility = View.VISIBLE
                    activity?.let {
                        val sharedPopUp = PopUpPresenter.instance
                        sharedPopUp.showInActivity(it, SnackBarData(
                            message = it.getString(SlotConstants.confirmErrorMessage),
                            iconRes = ResourceIds.errorIcon,
                            length = 0,
                        ), DialogConfig())
                    }
                }
                else -> { /* no-op */ }
            }
        }
    }

    /**
     * Hiding the button on click blocks a second tap while the confirmation request is in flight.
     */
    private fun setupCancelButton() {
        binding.actionButton.text = getString(SlotConstants.confirmButtonText)
        binding.actionButton.setOnClickListener {
            it.visibility = View.INVISIBLE
            viewModel.confirmApplication()
            observeStatus()
        }
    }

    /**
     * Builds three rows: the granted amount with credit limit and interest footers, the view
     * model's account summary, and the disbursement account. A footer or value is null when its
     * dto is missing.
     */
    private fun updateSummary() {
        val aprLabel = getString(SlotConstants.grantedAmountLabel)
        val aprValue = viewModel.updateDto?.creditDecision?.grantedAmount?.let {
            formatMoney(it)
        }

        val maxLimit = viewModel.infoDto?.let {
            val formatLabel = getString(SlotConstants.maxCreditLimitFormat)
            String.format(formatLabel, formatMoney(it.maxCreditLimit))
        }

        val interestRate = viewModel.updateDto?.creditDecision?.let {
            val formatLabel = getString(SlotConstants.interestRatesFormat)
            val defaultInterest = "${it.defaultInterestRate} %"
            val effectiveInterest = "${it.effectiveInterestRate} %"
            // For example, rates of 12.5 and 14.1 become "12.5 %" and "14.1 %", which fill the
            // format string's two placeholders in that order.
            String.format(formatLabel, defaultInterest, effectiveInterest)
        }

        val aprSummary = FooterTextItem(
            title = aprLabel,
            description = aprValue,
            footerTopText = maxLimit,
            footerBottomText = interestRate
        )

        val disbursementLabel = getString(SlotConstants.disbursementAccountLabel)
        // The account number is inserted into the localized format string.
        val disbursementValue = getString(SlotConstants.disbursementAccountFormat).format(viewModel.accountNumber)
        val account = FooterTextItem(title = disbursementLabel, description = disbursementValue)
        detailsListController.setData(listOf(aprSummary, viewModel.accountSummary, account))
    }

    private fun setupContent() {
        with(binding) {
            // The controller's adapter is attached here, before updateSummary pushes data to it.
            recyclerView.adapter = detailsListController.adapter
            titleSection.root.visibility = View.VISIBLE
            titleSection.title.text = getString(SlotConstants.summaryTitle)
            titleSection.subtitle.text = getString(SlotConstants.summarySubtitle)
        }
        setupCancelButton()
        setupHeader()
        updateSummary()
    }

    /**
     * Logs the open event, then builds three redirect URLs for success, cancel and rejection.
     */
    private fun openSigningPage() {
        multilogger.logAnalyticEvent(
            type = EventType.GENERAL,
            action = EventAction.CLICK,
            label = "consumer_loan_application",
            value = "open",
            attributes = mapOf("state" to "bankid_signing")
        )
        val successUrl = TalteZoAppRedirectionFactory
            .buildRedirectUrl(
                type = TalteZoAppRedirectionFactory.RedirectionType.SUCCESS,
                awsConfig = mobilebankConfig.accountsSettings,
                viewModel.createAppDto?.applicationId.toString()
            )
        val cancelUrl = TalteZoAppRedirectionFactory
            .buildRedirectUrl(
                type = TalteZoAppRedirectionFactory.RedirectionType.CANCEL,
                awsConfig = mobilebankConfig.accountsSettings
            )
        val rejectUrl = TalteZoAppRedirectionFactory
            .buildRedirectUrl(
                type = TalteZoAppRedirectionFactory.RedirectionType.REJECTION,
                awsConfig = mobilebankConfig.accountsSettings
            )
        val urlWithData = viewModel.buildSigningUri(successUrl, cancelUrl, rejectUrl)
        // The tab is launched with resultListener, so hiding the tab triggers the cancel dialog.
        customTabActivityHelper.launchCustomTab(urlWithData, resultListener)
    }

    override fun setupHeader() {
        // The title is empty, and the close icon starts the same user cancellation as back press
        // does during loading.
        setupToolbar2("", AttributeIdsF.closeIcon, {
            handleCancellationStatus(TalteZoCancellationStatus.USER_CANCELLATION)
        })
    }

    private fun deleteCreatedApplication() {
        // The application id is converted to a string for the delete call. Nothing happens when
        // createAppDto is null.
        viewModel.createAppDto?.let { viewModel.deleteApplication(it.applicationId.toString()) }
    }
}
