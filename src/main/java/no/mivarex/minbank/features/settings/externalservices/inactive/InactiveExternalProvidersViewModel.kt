/*
 * Drives the inactive external providers list. searchProviders collects a provider flow on the IO
 * dispatcher and posts list models to chips, and tapping a provider row emits a one-shot
 * NavDirections through providers. The search query and the selected chip index live in the
 * SavedStateHandle, so they survive process recreation and are read again by the filter and by
 * retries. When the country-filter toggle is on and the query is blank, a two-chip group is put
 * first, and its listener rewrites the chip index and restarts the search.
 */
package no.mivarex.minbank.features.settings.externalservices.inactive

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.card.epoxy.Chip2
import app.card.epoxy.HorizontalChipGroup
import app.card.epoxy.LoaderViewModel
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.TextModel
import app.constants2.IconRes
import app.constants2.SlotConstants
import flags.FeatureToggle
import talnetix.TalneTixUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import no.mivarex.common.countryflags.DnbCountry
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import app.resources.ResourceProvider
import app.store.ItemStateStore

class InactiveExternalProvidersViewModel(
    private val applicationContextService: ResourceProvider,
    private val getQueried: TalneTixUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * A mixed list of models: a chip group, provider rows, a loader or an error message, all
     * posted from the background collector.
     */
    private val chipsData = MutableLiveData<List<Any>>()
    val chips: LiveData<List<Any>> get() = chipsData

    private val providersData = MutableLiveData<NavDirections?>(null)
    val providers: LiveData<NavDirections?> get() = providersData

    private var searchJob: Job? = null

    private val savedQuery: String?
        get() = savedStateHandle.get<String>("TalneTixQueryKey")

    /**
     * -1 means no chip is chosen, and the filter then keeps every provider.
     */
    val selectedChip: Int
        get() = savedStateHandle.get<Int>("TalneTixChipKey") ?: -1

    private fun saveQuery(query: String?) {
        savedStateHandle["TalneTixQueryKey"] = query
    }

    fun setSelectedChip(index: Int) {
        savedStateHandle["TalneTixChipKey"] = index
    }

    /**
     * The default is read at call time, so retry and load reuse the last saved query.
     */
    fun searchProviders(query: String? = savedQuery) {
        saveQuery(query)
        // Cancelling the previous collection stops an older query from posting results over a
        // newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(dispatcherIo) {
            getQueried.talneTixFlow(query).collect {
                // postValue is used because the collector runs on the IO dispatcher, off the main
                // thread.
                chipsData.postValue(
                    when (it.status) {
                        Status.PARTIAL_SUCCESS,
                        Status.SUCCESS -> buildProviderItems(it.data, savedQuery)
                        // While loading, buildErrorItems yields a single loader row, and an error
                        // gives the message with a retry button.
                        Status.LOADING -> buildErrorItems()
                        Status.ERROR -> buildEmptyStateItems()
                    }
                )
            }
        }
    }

    private fun buildProviderItems(
        talneTix: List<AccountsExternalProvidersDto>?,
        searchQuery: String?,
    ): List<Any> {
        val isChipFilterEnabled = featureTogglingService.load(FeatureToggle.PROVIDER_COUNTRY_FILTER)
        val isNoSearch = searchQuery == null || searchQuery.isBlank()
        val isChipVisible = isChipFilterEnabled && isNoSearch

        val epoxyModels = mutableListOf<Any>()

        if (isChipVisible) {
            // With chips shown and none selected, chip 0 becomes the default, so the filter below
            // keeps only Norwegian or country-less providers.
            if (selectedChip == -1) {
                setSelectedChip(0)
            }
            val chipsSection = createChipSection(
                selectedChip,
                createChipSelectionListener()
            )
            epoxyModels.add(chipsSection)
        }

        // Providers are filtered and then sorted by name, and compareValues places a null name
        // before any other name.
        val models = talneTix
            .orEmpty()
            .filter {
                // The filter runs whenever the query is blank, even when the toggle hides the
                // chips, and it uses whatever chip index is saved.
                if (isNoSearch) {
                    // Chip 0 hides foreign providers, chip 1 hides Norwegian ones
                    when (selectedChip) {
                        0 -> it.country == null || it.country == DnbCountry.NORWAY
                        // A provider with a null country passes both chip 0 and chip 1.
                        1 -> it.country != DnbCountry.NORWAY
                        else -> true
                    }
                } else {
                    true
                }
            }
            .sortedWith(Comparator { a, b ->
                compareValues(a.providerName, b.providerName)
            })
            .map {
                buildProviderItem(it)
            }

        epoxyModels.addAll(models)

        return epoxyModels
    }

    /**
     * Clicking the row passes only the provider id, so needProviderLogin keeps its default of
     * false.
     */
    private fun buildProviderItem(provider: AccountsExternalProvidersDto) = TextModel(
        title = provider.providerName,
        subtitle = provider.getCountryName(),
        iconRes = provider.resIcon,
        flagIconRes = provider.getCountryFlagResource(),
        showArrow = true,
        onClickListener = {
            providersData.value = InactiveExternalProvidersFragmentDirections
                .actionInactiveExternalProvidersFragmentToEnableExternalAccountFragment(provider.providerId)
            // Reset so the navigation event is handled only once
            providersData.value = null
        },
        showFlag = provider.getCountryName() != null
    )

    /**
     * Gives a flag only for a non-Norwegian, non-null country. Norway and a null country both give
     * null, which matches showFlag being false.
     */
    private fun AccountsExternalProvidersDto.getCountryFlagResource() =
        this.country.takeIf { it != DnbCountry.NORWAY }?.drawableId

    private fun AccountsExternalProvidersDto.getCountryName() =
        this.country.takeIf { it != DnbCountry.NORWAY }?.let { applicationContextService.getString2(it.countryNameId) }

    private fun buildErrorItems(): List<Any> {
        return listOf(LoaderViewModel(applicationContextService.getString2(SlotConstants.loading)))
    }

    private fun buildEmptyStateItems(): List<Any> {
        return listOf(
            MessageWithIcon(
                title = applicationContextService.getString2(SlotConstants.errorTitle),
                subtitle = applicationContextService.getString2(SlotConstants.errorMessage),
                iconRes = IconRes.error,
                actionText = applicationContextService.getString2(SlotConstants.retry),
                onActionButtonClickListener = View.OnClickListener {
                    // Retries with the saved query.
                    searchProviders()
                }
            )
        )
    }

    /**
     * Index 0 is the Norwegian chip and index 1 the foreign one, matching the filter cases. The
     * checked chip is the one whose index equals checkedId.
     */
    private fun createChipSection(
        checkedId: Int,
        onCheckListener: (index: Int, isChecked: Boolean) -> Unit,
    ) = HorizontalChipGroup(
        chips = List(2) { index ->
            with(applicationContextService) {
                val chipLabel = when (index) {
                    0 -> getString2(SlotConstants.norwegianProvidersChip)
                    else -> getString2(SlotConstants.foreignProvidersChip)
                }
                val chipContentDescription = when (index) {
                    0 -> getString2(SlotConstants.norwegianProvidersChipDescription)
                    else -> getString2(SlotConstants.foreignProvidersChipDescription)
                }
                Chip2(
                    text = chipLabel,
                    isChecked = checkedId == index,
                    contentDescription = chipContentDescription
                ) { isChecked ->
                    onCheckListener(index, isChecked)
                }
            }
        }
    )

    /** The screen's first load: the providers of the saved query (none: all). */
    fun load() = searchProviders()

    private fun createChipSelectionListener(): (index: Int, isChecked: Boolean) -> Unit {
        // Checking a chip saves it and reruns the search with a null query, which also clears the
        // saved search text.
        return { index, isChecked ->
            if (isChecked) {
                setSelectedChip(index)
                searchProviders(null)
            } else {
                // Unchecking the selected chip saves -1, but the rebuild then resets it to 0 while
                // chips are visible. Unchecking chip 1, for example, lands on chip 0.
                if (selectedChip == index && !isChecked) {
                    setSelectedChip(-1)
                    searchProviders(null)
                }
            }
        }
    }
}
