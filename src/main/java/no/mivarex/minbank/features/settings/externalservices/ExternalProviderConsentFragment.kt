/*
 * Shows an external provider's consent text, lets the user accept or reject it, and then sends the
 * change and moves on. onViewCreated reads the navigation arguments into the flags, sets up the
 * toolbar and list, then observes the consent load. A successful load stores the DTO in
 * externalProviderConsent and renders it. Button taps go through confirmConsentChange to
 * submitConsentStatus, whose result goes to handleConsentUpdate or showRetrySnackbar. When the
 * consent is accepted on direct access and a provider id is present, startInitAuth opens an auth
 * URL in a custom tab, whose service is bound from onStart to onStop.
 */
package no.mivarex.minbank.features.settings.externalservices

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.args.ConsentArgs
import app.card.epoxy.ExpandableInfoText
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithIcon
import app.flow.screens.BaseToolbarFragment
import ciam.login.SamlWebLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.MainActivity
import no.mivarex.minbank.R
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.models.ExternalProviderConsentStatus
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto
import no.mivarex.minbank.models.dto.AccountsPatchedExternalConsentDto
import no.mivarex.minbank.util.CustomSnackbar
import status.Resource
import ui.binding.CoordinatorListBinding
import strings.StringLookup

@AndroidEntryPoint
class ExternalProviderConsentFragment : HiltExternalProviderConsentFragment(R.layout.fragment_external_provider_consent) {

    companion object

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it holds views only while the view
     * exists.
     */
    private var binding: CoordinatorListBinding? = null

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var customTabActivityHelper: SamlWebLauncher

    /**
     * Assigned only in the success branch of observeConsentData. submitConsentStatus reads its id
     * and handleConsentUpdate re-renders it, so both depend on a completed load having happened
     * first.
     */
    private lateinit var externalProviderConsent: AccountsExternalConsentDto
    /**
     * Comes from fromEnableExternalAccountArg. Together with an ACCEPTED status, it makes the
     * screen skip rendering and go to auth or back to the accounts screens.
     */
    private var isDirectAccess: Boolean = false
    /**
     * Comes from isConsentUpdateFlow. It decides the toolbar form and makes a finished update
     * simply pop this screen.
     */
    private var isFromOverview: Boolean = false
    private val viewModel by viewModels<AccountAggregationViewModel>()
    /**
     * The initial value is always replaced by providerIdArg in onViewCreated. After that, null
     * chooses plain navigation over startInitAuth.
     */
    private var consentId: String? = StringLookup.a(5495)

    /**
     * Throws a NullPointerException if used before onViewCreated or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unbind in onStop, so the service is bound only while the fragment is
        // started.
        customTabActivityHelper.bindCustomTabsService(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        customTabActivityHelper.unbindCustomTabsService(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CoordinatorListBinding.bind(view)

        // The navArgs delegate reads the fragment's arguments when first accessed, and the three
        // fields below copy them before any observer can read the fields.
        val args: ConsentArgs by navArgs()

        isDirectAccess = args.fromEnableExternalAccountArg
        isFromOverview = args.isConsentUpdateFlow
        consentId = args.providerIdArg

        // Only the non-overview flow passes a navigation icon, resolved from the theme attribute
        // nav_back_icon.
        if (isFromOverview) {
            setupToolbar(
                getString(R.string.accounts_consent_title)
            )
        } else {
            setupToolbar(
                getString(R.string.accounts_consent_title),
                theme2.ThemeUtils.resolveResourceId(requireContext(), R.attr.nav_back_icon)
            )
        }

        requireBinding.rvConsentItemsList.apply { adapter = detailsListController.adapter }

        // Started last because its callbacks use the binding, the controller adapter and the flags
        // set above.
        observeConsentData()
    }

    /**
     * Passing null re-enables both buttons and hides the spinners, so the user can act again after
     * the failed update.
     */
    private fun showRetrySnackbar() {
        updateButtonsForStatus(null)
        // Shown with 30000 as its duration and anchored to the list view.
        CustomSnackbar.createWithText(
            requireBinding.rvConsentItemsList,
            getString(R.string.general_error),
            30000
        ).apply {
            // Keep the snackbar above the consent buttons
            (view.layoutParams as CoordinatorLayout.LayoutParams).apply {
                // Only the bottom margin changes, set to the button container's current height.
                // Reassigning layoutParams below applies the change.
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    requireBinding.content.root.height,
                )
                view.layoutParams = this
            }
            // The action does not resend the request. It opens a confirmation dialog, and its OK
            // pops this screen and resets the consent-update state in the view model.
            setIcon(R.attr.snackbar_error_icon).setAction(getString(R.string.common_buttons_retry)) {
                createConfirmDialog(
                    getString(R.string.enable_external_account_dialog_title),
                    getString(R.string.enable_external_account_dialog_message)
                ) {
                    findNavController().popBackStack()
                    viewModel.resetConsentUpdate()
                }.show()
            }.show()
        }
    }

    /**
     * Clears cached accounts, account groups, consent and provider state. It then posts a fragment
     * result under consent_update_request_key so a listener on the parent fragment manager can
     * refresh, before choosing where to go.
     */
    private fun handleConsentUpdate(resource: Resource<AccountsPatchedExternalConsentDto>) {
        viewModel.invalidateAccounts()
        viewModel.invalidateAccountGroups()
        viewModel.resetConsentState()
        viewModel.resetProviderState()
        parentFragmentManager.setFragmentResult(
            "consent_update_request_key",
            bundleOf(
                "force_update_screen_key" to true
            )
        )

        // Example: direct access with ACCEPTED and a provider id starts auth, but with a null id
        // it rebuilds the accounts graph. The overview flow pops, and any other case re-renders
        // the stored consent; the patched DTO only decides whether that happens.
        if (isDirectAccess &&
            resource.data?.status == ExternalProviderConsentStatus.ACCEPTED
        ) {
            if (consentId != null) {
                startInitAuth()
            } else {
                // Both pops are inclusive. They remove the external services screen and then the
                // accounts graph, and the graph is navigated to again fresh.
                findNavController().popBackStack(
                    R.id.externalServicesFragment,
                    true
                )
                findNavController().popBackStack(
                    R.id.navigation_accounts_graph,
                    true
                )
                findNavController()
                    .navigate(R.id.navigation_accounts_graph)
            }
        } else if (isFromOverview) {
            findNavController().popBackStack()
        } else {
            resource.data
                ?.let { renderConsent(externalProviderConsent) }
        }
    }

    /**
     * Callers invoke this only after checking that consentId is non-null. Each call registers a
     * new observer tied to the view lifecycle.
     */
    private fun startInitAuth() {
        viewModel
            .initExternalProviderAuth(consentId ?: "")
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val initAuth = resource.data
                        initAuth?.let {
                            // The returned URL opens in a custom tab and this screen is popped. If
                            // the data is null on success, nothing happens.
                            customTabActivityHelper.launchCustomTab(Uri.parse(it.url))
                            findNavController().popBackStack()
                        }
                    }
                    Status.ERROR -> {
                        // Replaces the list with an error message whose action navigates up.
                        detailsListController.setData(
                            listOf(
                                MessageWithIcon(
                                    header = getString(R.string.external_service_link_intent_screen_error_header),
                                    body = getString(R.string.external_service_link_intent_screen_error_description),
                                    iconId = R.drawable.ic_error_link,
                                    null,
                                    action = {
                                        findNavController().navigateUp()
                                    },
                                )
                            )
                        )
                    }
                    else -> Unit
                }
            }
    }

    private fun observeConsentData() {
        // Loading shows a single loader row. A partial success is handled the same way as a full
        // success.
        viewModel.getExternalProviderConsent(true).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> detailsListController.setData(
                    listOf(
                        LoaderViewModel(
                            getString(R.string.common_details_loading_title)
                        )
                    )
                )
                Status.PARTIAL_SUCCESS,
                Status.SUCCESS -> {
                    // When the consent is already accepted on direct access, no consent is shown.
                    // The flow goes to auth, or, with no provider id, pops back and opens
                    // accountsFragment.
                    val fromAccountListAndConsentAccepted =
                        isDirectAccess && resource.data?.status == ExternalProviderConsentStatus.ACCEPTED
                    if (fromAccountListAndConsentAccepted) {
                        if (consentId != null) {
                            startInitAuth()
                        } else {
                            findNavController()
                                .popBackStack(R.id.externalServicesFragment, true)
                            findNavController()
                                .popBackStack(R.id.navigation_accounts_graph, true)
                            findNavController()
                                .navigate(R.id.accountsFragment)
                        }
                    } else {
                        resource.data?.let {
                            // Stored before rendering so the button handlers and
                            // submitConsentStatus can later read its id.
                            externalProviderConsent = it
                            renderConsent(it)
                        }
                    }
                }
                Status.ERROR -> {
                    detailsListController.setData(
                        listOf(
                            MessageWithIcon(
                                header = getString(R.string.external_service_list_screen_error_header),
                                body = getString(R.string.external_service_list_screen_error_description),
                                iconId = R.drawable.ic_error_list,
                                null,
                                action = {
                                    findNavController().navigateUp()
                                }
                            )
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * ACCEPTED and REJECTED mean that change is being sent: its button is hidden behind a spinner
     * and the other button is disabled. Null restores both buttons. Only the null branch makes the
     * button container visible, which is why renderConsent calls it first. INVISIBLE keeps each
     * view's layout space, so the buttons do not shift.
     */
    private fun updateButtonsForStatus(status: ExternalProviderConsentStatus?) {
        when (status) {
            ExternalProviderConsentStatus.ACCEPTED -> {
                requireBinding.content.btnReject.isEnabled = false
                requireBinding.content.btnAccept.visibility = View.INVISIBLE
                requireBinding.content.acceptProgress.visibility = View.VISIBLE
                requireBinding.content.rejectProgress.visibility = View.INVISIBLE
            }
            ExternalProviderConsentStatus.REJECTED -> {
                requireBinding.content.btnReject.visibility = View.INVISIBLE
                requireBinding.content.btnAccept.isEnabled = false
                requireBinding.content.acceptProgress.visibility = View.INVISIBLE
                requireBinding.content.rejectProgress.visibility = View.VISIBLE
            }
            else -> {
                requireBinding.content.root.visibility = View.VISIBLE
                requireBinding.content.btnReject.visibility = View.VISIBLE
                requireBinding.content.btnReject.isEnabled = true
                requireBinding.content.btnAccept.visibility = View.VISIBLE
                requireBinding.content.btnAccept.isEnabled = true
                requireBinding.content.acceptProgress.visibility = View.INVISIBLE
                requireBinding.content.rejectProgress.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The description goes into one expandable text row, with 300 and the see-less and see-more
     * labels passed along. Buttons are wired only in the overview or direct-access flows;
     * otherwise only the text is shown.
     */
    private fun renderConsent(dto: AccountsExternalConsentDto?) {
        dto?.let { consent ->
            detailsListController.setData(
                listOf(
                    ExpandableInfoText(
                        getString(R.string.accounts_consent_description_title),
                        consent.description,
                        300,
                        getString(R.string.accounts_consent_description_see_less),
                        getString(R.string.accounts_consent_description_see_more)
                    )
                )
            )

            if (isFromOverview || isDirectAccess) {
                (activity as MainActivity).hideBottomNavigation()
                updateButtonsForStatus(null)
                requireBinding.content.btnAccept.setOnClickListener {
                    // Accept sends a change only from REJECTED or PENDING. For example, an already
                    // ACCEPTED consent just pops the screen.
                    if (consent.status == ExternalProviderConsentStatus.REJECTED ||
                        consent.status == ExternalProviderConsentStatus.PENDING
                    ) {
                        confirmConsentChange(true)
                    } else {
                        findNavController().popBackStack()
                    }
                }
                requireBinding.content.btnReject.setOnClickListener {
                    // Mirrors accept: reject sends a change only from ACCEPTED or PENDING,
                    // otherwise it pops.
                    if (consent.status == ExternalProviderConsentStatus.ACCEPTED ||
                        consent.status == ExternalProviderConsentStatus.PENDING
                    ) {
                        confirmConsentChange(false)
                    } else {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun confirmConsentChange(newStatusAccepted: Boolean) {
        // Accepting is sent at once, while rejecting must first be confirmed in a dialog.
        if (newStatusAccepted) {
            submitConsentStatus(ExternalProviderConsentStatus.ACCEPTED)
        } else {
            createConfirmDialog(
                getString(R.string.accounts_consent_reject_dialog_title),
                getString(R.string.accounts_consent_reject_dialog_message),
                getString(R.string.accounts_consent_reject_dialog_confirm)
            ) {
                submitConsentStatus(ExternalProviderConsentStatus.REJECTED)
            }.show()
        }
    }

    private fun submitConsentStatus(status: ExternalProviderConsentStatus) {
        // Builds the request from the stored consent's id. Loading shows the spinner for the
        // chosen status, success goes to handleConsentUpdate and errors show the retry snackbar.
        viewModel
            .updateExternalProviderConsent(
                AccountExternalProviderConsentRequest(
                    externalProviderConsent.id,
                    status
                )
            )
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        updateButtonsForStatus(status)
                    }
                    Status.PARTIAL_SUCCESS,
                    Status.SUCCESS -> {
                        handleConsentUpdate(resource)
                    }
                    Status.ERROR -> {
                        showRetrySnackbar()
                    }
                    else -> Unit
                }
            }
    }

    /**
     * Returns the dialog without showing it, and callers call show. It cannot be cancelled by back
     * or an outside tap, so only the buttons close it. The positive button runs positiveAction
     * before dismissing, and the negative button only cancels.
     */
    private fun createConfirmDialog(
        title: String,
        message: String,
        positiveText: String = getString(R.string.common_buttons_action_ok),
        positiveAction: () -> Unit,
    ): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle(title)
        builder.setMessage(message)

        builder.setCancelable(false)
        builder.setPositiveButton(positiveText) { dialog: DialogInterface, _ ->
            positiveAction()
            dialog.dismiss()
        }
        builder.setNegativeButton(getString(R.string.common_buttons_cancel)) { dialog: DialogInterface, _ ->
            dialog.cancel()
        }

        return builder.create()
    }
}
