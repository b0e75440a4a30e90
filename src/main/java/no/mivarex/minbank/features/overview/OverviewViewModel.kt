/*
 * Merges per-section lists of carousel models into one flat list published through a StateFlow.
 * Sections are kept in an EnumMap keyed by OverviewListItemType, so the combined list follows the
 * enum's declared order, not the order in which setItems is called.
 */
package no.mivarex.minbank.features.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.EnumMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as EpoxyModelContainer

class OverviewViewModel : ViewModel() {

    val events = MutableLiveData<Boolean>()

    private val mutableState = MutableStateFlow(emptyList<EpoxyModelContainer>())
    val state: StateFlow<List<EpoxyModelContainer>> get() = mutableState

    private val itemsByType = EnumMap<OverviewListItemType, List<EpoxyModelContainer>>(
        OverviewListItemType::class.java)

    /**
     * Every type starts with an empty list, so each key is present before the first setItems.
     */
    init {
        for (itemType in OverviewListItemType.values()) {
            itemsByType[itemType] = emptyList()
        }
    }

    /**
     * Changes only the map and does not publish, so the old invoice items stay in state until the
     * next setItems.
     */
    fun clearInvoiceItems() {
        itemsByType[OverviewListItemType.INVOICE_LIST] = emptyList()
    }

    fun clearCurrencyItems() {
        itemsByType[OverviewListItemType.CURRENCY_CALCULATOR] = emptyList()
    }

    /**
     * Synchronized so one call's map write and the flatten that reads the map are not interleaved
     * with another setItems.
     */
    @Synchronized
    fun setItems(listItemType: OverviewListItemType, items: List<EpoxyModelContainer>) {
        itemsByType[listItemType] = items
        mutableState.value = itemsByType.values.flatten()
    }
}
