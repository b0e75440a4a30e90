/*
 * Shows the external-provider consent screen: a consent section with a switch, followed by either
 * a shimmer placeholder or the provider sections, all fed into an injected list controller.
 * loadConsent observes the view model's consent. An accepted consent first renders with a
 * placeholder and then starts loadProviderList, which rebuilds the same items with the real
 * providers; any other status renders with an empty provider list. Switching on navigates to the
 * consent flow, while switching off asks for confirmation, after which revokeConsent sends a
 * REJECTED update, clears the view model's data and reloads. A fragment result carrying the
 * force-update flag also triggers a reload.
 */
package no.mivarex.minbank.features.settings.externalservices

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.flow.screens.ExternalProviderDirections
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.flow.screens.setupToolbar
import theme2.ThemeUtils
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.models.ExternalProviderConsentStatus
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import ui.binding.AppBarBinding
import resourceids.AttrIds
import app.ui.isUserAction
import app.constants2.AttributeIdsF
import resourceids.DrawableIds
import app.constants2.IconRes
import app.constants2.StringIds
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import javax.inject.Inject

class ExternalProvidersFragment : HiltExternalProvidersFragment(LayoutIds.externalProvidersLayout) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: AppBarBinding? = null

    @Inject
    lateinit var detailsListController: DetailsListController

    private val viewModel: AccountAggregationViewModel by viewModels()

    private val binding: AppBarBinding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = AppBarBinding.bind(view)
        setupToolbar(
            getString(StringIds.externalProvidersTitle),
            AttributeIdsF.navigationIcon
        )
        binding.recycler.adapter = detailsListController.adapter
        // Both the consent load and the result listener observe with viewLifecycleOwner, so they
        // stop when the view is destroyed.
        loadConsent()
        registerResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // The result listener is registered only from onViewCreated, so after a stop it comes back
        // only when the view is created again.
        parentFragmentManager.clearFragmentResultListener("consent_update_request_key")
        parentFragmentManager.clearFragmentResult("force_update_screen_key")
    }

    private fun createConfirmDialog(
        title: String,
        message: String,
        positiveLabel: String,
        positiveHandler: () -> Unit
    ): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // Not cancelable, so the dialog can only be closed through one of its two buttons.
        builder.setCancelable(false)
        builder.setPositiveButton(positiveLabel) { dialog, _ ->
            positiveHandler()
            dialog.dismiss()
        }
        builder.setNegativeButton(getString(StringIds.cancel)) { dialog, _ ->
            dialog.cancel()
        }
        return builder.create()
    }

    private fun createConsentCheckListener(
        consent: AccountsExternalConsentDto
    ): CompoundButton.OnCheckedChangeListener {
        // Each listener is bound to one consent snapshot; buildConsentItems creates a new listener
        // every time the list is rebuilt.
        return CompoundButton.OnCheckedChangeListener { toggle, isChecked ->
            if (toggle.isUserAction()) {
                handleConsentToggle(consent, isChecked)
            }
            // The switch always shows the stored consent; changes go through navigation or the confirm dialog.
            toggle.isChecked = consent.status == ExternalProviderConsentStatus.ACCEPTED
        }
    }

    private fun handleConsentToggle(consent: AccountsExternalConsentDto, checked: Boolean) {
        // Checking the switch opens the consent destination with startConsent = true. Unchecking
        // does not call the backend directly; the positive button of the confirm dialog calls
        // revokeConsent.
        if (checked) {
            val action = ExternalProviderDirections.actionToConsent(startConsent = true)
            findNavController().navigate(action)
            return
        }
        val title: String = getString(StringIds.revokeConsentTitle)
        val message: String = getString(StringIds.revokeConsentMessage)
        val positive: String = getString(StringIds.revokeConsentConfirm)
        createConfirmDialog(
            title,
            message,
            positive
        ) {
            revokeConsent(consent)
        }.show()
    }

    private fun loadConsent() {
        // Each call registers an observer on whatever getExternalConsent returns, scoped to
        // viewLifecycleOwner.
        viewModel.getExternalConsent().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> detailsListController.setData(
                    listOf(LoaderViewModel(getString(StringIds.loading)))
                )

                // PARTIAL_SUCCESS is handled like SUCCESS; when data is null the current list is
                // left unchanged, so the loader, for example, stays on screen.
                Status.PARTIAL_SUCCESS,
                Status.SUCCESS -> {
                    val consent: AccountsExternalConsentDto? = resource.data
                    if (consent != null) {
                        if (consent.status == ExternalProviderConsentStatus.ACCEPTED) {
                            // Passing null providers makes addProviderSection show a three-item
                            // shimmer until loadProviderList replaces the list.
                            buildConsentItems(consent, null)
                            loadProviderList(consent)
                        } else {
                            // Without accepted consent no providers are fetched, but the empty
                            // list still goes through addExternalProviderItems, so the provider
                            // section builders are called with no providers.
                            buildConsentItems(consent, emptyList())
                        }
                    }
                }

                // Clicking the error item pops this screen off the back stack.
                Status.ERROR -> detailsListController.setData(
                    listOf(
                        MessageWithIcon(
                            getString(StringIds.errorTitle),
                            getString(StringIds.errorMessage),
                            IconRes.ACCOUNTS_AVA,
                            null,
                            View.OnClickListener {
                                findNavController().popBackStack()
                            }
                        )
                    )
                )

                else -> {}
            }
        }
    }

    private fun buildConsentItems(
        consent: AccountsExternalConsentDto,
        providers: List<AccountsExternalProvidersDto>?
    ) {
        // Consent items come first and the provider section follows, in that order within one
        // list.
        val items: MutableList<Any> = ArrayList<Any>()
        items.addAll(
            viewModel.buildConsentItems(
                getString(StringIds.consentTitle),
                getString(StringIds.consentDescription),
                consent.status,
                createConsentCheckListener(consent),
                getString(StringIds.consentStatusLabel),
                getString(StringIds.consentButtonLabel),
                View.OnClickListener {
                    val action = ExternalProviderDirections.actionToConsent()
                    findNavController().navigate(action)
                }
            )
        )
        addProviderSection(providers, items)
        // Hands the whole rebuilt list to the controller, replacing whatever it showed before.
        detailsListController.setData(items as List<CarouselDefaults>)
    }

    private fun revokeConsent(consent: AccountsExternalConsentDto) {
        // The request carries only the consent id and the REJECTED status.
        val request = AccountExternalProviderConsentRequest(
            consent.consentId,
            ExternalProviderConsentStatus.REJECTED
        )
        viewModel.updateConsent(request).observe(viewLifecycleOwner) { value ->
            when (value.status) {
                // While the update runs, the whole list, consent section included, is replaced by
                // a single loader.
                Status.LOADING -> detailsListController.setData(
                    listOf(LoaderViewModel(getString(StringIds.updatingConsent)))
                )

                Status.PARTIAL_SUCCESS,
                Status.SUCCESS -> {
                    // All four pieces of view model data are cleared before loadConsent observes
                    // the consent again.
                    viewModel.clearAccounts()
                    viewModel.clearAccountDetails()
                    viewModel.clearExternalConsent()
                    viewModel.clearExternalProviders()

                    loadConsent()
                }

                Status.ERROR -> detailsListController.setData(
                    listOf(
                        MessageWithIcon(
                            getString(StringIds.consentUpdateErrorTitle),
                            getString(StringIds.consentUpdateErrorMessage),
                            IconRes.CONSENT_ERROR,
                            null,
                            View.OnClickListener {
                                findNavController().popBackStack()
                            }
                        )
                    )
                )

                else -> {}
            }
        }
    }

    private fun addProviderSection(
        providers: List<AccountsExternalProvidersDto>?,
        items: MutableList<Any>
    ) {
        // Null means the providers are still loading, while an empty list counts as loaded.
        if (providers != null) {
            addExternalProviderItems(items, providers)
        } else {
            items.addAll(
                listOf(
                    ShimmerPlaceholder(
                        itemCount = 3,
                        accessibilityContentDescription = getString(StringIds.loading)
                    )
                )
            )
        }
    }

    private fun addExternalProviderItems(
        items: MutableList<Any>,
        providers: List<AccountsExternalProvidersDto>
    ) {
        val viewModel = viewModel
        val detailsTitle: String = getString(StringIds.providersSectionTitle)
        // consentExpiry is read as epoch milliseconds; when it is null, days is null and null is
        // what reaches the format string.
        val statusFormatter: (AccountsExternalProvidersDto) -> String = { provider ->
            val days = provider.consentExpiry?.let { daysSince(it.toLong()) }
            getString(StringIds.providerDaysLeft, days)
        }
        val detailsAction: (AccountsExternalProvidersDto) -> Unit = createDetailsClickHandler()
        items.addAll(
            viewModel.createProviderItems(providers, detailsTitle, statusFormatter, detailsAction)
        )
        // The highlighted section reuses the same providers with the theme's highlight color, and
        // its entries open provider settings with the flag set to true.
        val toggleText: String = getString(StringIds.highlightedProvidersTitle)
        val highlightColor: Int = ThemeUtils.resolveColor(requireContext(), AttrIds.highlightColor)
        val enableListener: (AccountsExternalProvidersDto) -> Unit = createEnableDetailsHandler()
        val actionText: String = getString(StringIds.highlightedProvidersAction)
        items.addAll(
            viewModel.createHighlightedProviderItems(
                providers,
                toggleText,
                highlightColor,
                enableListener,
                actionText
            )
        )
        val addActionLabel: String = getString(StringIds.addProviderTitle)
        items.addAll(
            viewModel.createAddProviderItems(
                addActionLabel,
                DrawableIds.PLUS_BLUE,
                View.OnClickListener {
                    // Navigates by the raw action id, with no arguments.
                    findNavController().navigate(ResourceIds.actionAddExternalProvider)
                }
            )
        )
    }

    private fun loadProviderList(consent: AccountsExternalConsentDto) {
        viewModel.getExternalProviders().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Only SUCCESS rebuilds the list. PARTIAL_SUCCESS and LOADING leave the shimmer
                // showing, and null data becomes an empty list.
                Status.SUCCESS -> {
                    val providers: List<AccountsExternalProvidersDto>? = resource.data
                    buildConsentItems(
                        consent,
                        providers ?: emptyList()
                    )
                }

                // Unlike the consent error, this item has no click listener, and it replaces the
                // consent section as well.
                Status.ERROR -> detailsListController.setData(
                    listOf(
                        MessageWithIcon(
                            getString(StringIds.errorTitle),
                            getString(StringIds.errorMessage),
                            IconRes.ACCOUNTS_AVA,
                            null
                        )
                    )
                )

                else -> {}
            }
        }
    }

    /**
     * Returns the number of days from today's date to the given date, so a later date is positive:
     * an expiry two calendar days ahead gives 2, and yesterday gives -1. The instant is turned
     * into a date in DateUtils.zoneId() and compared with the date of DateUtils.today(), so the
     * time of day is dropped.
     */
    private fun daysSince(epochMillis: Long): Int {
        val instant: Instant = Instant.ofEpochMilli(epochMillis)
        val activationDate: LocalDate =
            instant.atZone(ZoneId.of(DateUtils.zoneId())).toLocalDate()
        val today: LocalDate = DateUtils.today().toLocalDate()
        return ChronoUnit.DAYS.between(today, activationDate).toInt()
    }

    private fun createDetailsClickHandler(): (AccountsExternalProvidersDto) -> Unit {
        // Opens the details of the clicked provider by its providerId.
        return { item ->
            val action =
                ExternalProvidersFragmentDirections.actionToExternalProviderDetails(item.providerId)
            findNavController().navigate(action)
        }
    }

    private fun createEnableDetailsHandler(): (AccountsExternalProvidersDto) -> Unit {
        return { item ->
            val action =
                ExternalProviderDirections.actionToProviderSettings(item.providerId, true)
            findNavController().navigate(action)
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the listener is dropped together with the view. A bundle
     * without the force flag reads as false, and then no reload happens.
     */
    private fun registerResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "consent_update_request_key",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            if (requestKey == "consent_update_request_key" &&
                bundle.getBoolean("force_update_screen_key")
            ) {
                loadConsent()
            }
        }
    }
}
