/*
 * Loads teasers from a TeaserSource and turns each successful result into a section header
 * followed by a snapping carousel, published through a StateFlow. Loading starts at construction
 * on the IO dispatcher and can be started again with refresh. The header's text button does not
 * reload anything itself. It sends a Refresh event into a buffered channel, which the events flow
 * exposes, so the response is left to whoever collects that flow.
 */
package no.mivarex.minbank.features.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.epoxy.CarouselData
import app.constants2.DimenIds
import app.constants2.SlotConstants
import app.epoxy.CarouselScrollBehaviour
import app.items.SectionHeader
import app.resources.ResourceProvider
import app.ui.models.ItemGroupModel
import com.airbnb.epoxy.Carousel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults as EpoxyModelContainer
import no.mivarex.minbank.models.dto.TeaserWrapperDto
import no.mivarex.minbank.repository.personetics.TeaserSource
import overview.teaser.TeaserMapper

class TeaserCarouselViewModel(
    private val teaserRepository: TeaserSource,
    private val dispatcherIo: CoroutineDispatcher,
    private val teaserViewHelper: TeaserMapper,
    private val applicationContextService: ResourceProvider
) : ViewModel() {

    /**
     * State
     */
    private val mutableState = MutableStateFlow(emptyList<EpoxyModelContainer>())
    val state: StateFlow<List<EpoxyModelContainer>> get() = mutableState

    /**
     * Buffered, so sends from the header button do not wait for a collector until the buffer
     * fills.
     */
    private val channel : Channel<TeaserEvent> = Channel(Channel.BUFFERED)
    val events : Flow<TeaserEvent> = channel.receiveAsFlow()

    init { loadTeasers() }

    /**
     * Each mapped teaser becomes an ItemGroupModel whose id is the model's hashCode as text. If
     * the mapping is empty, the result is an empty list, so no header appears without cards. The
     * header still counts teaser.teasers, not the mapped groups.
     */
    private fun buildItems(teaser: TeaserWrapperDto): List<EpoxyModelContainer> {
        val groups = teaserViewHelper.mapTeasers(teaser.teasers).map { model ->
            ItemGroupModel(model.hashCode().toString(), model.getTypedListItems() as List<EpoxyModelContainer>)
        }
        if (groups.isNotEmpty()) {
            val carousel = CarouselData(
                id = "CAROUSEL_ID_TEASERS",
                showIndicators = true,
                models = groups,
                padding = Carousel.Padding.resource(
                    DimenIds.carouselSidePadding,
                    DimenIds.carouselSpacing,
                    DimenIds.carouselSidePadding,
                    DimenIds.carouselSpacing,
                    DimenIds.carouselSpacing
                ),
                scrollBehaviour = CarouselScrollBehaviour.SnapBehaviour
            )

            return listOf(buildHeaderItem(teaser.teasers), carousel)
        }
        return emptyList()
    }

    /**
     * The id is the title, with a space and the count text added only for two or more teasers,
     * while the subheader always shows the count. For example, one teaser gives an id of the title
     * alone.
     */
    private fun buildHeaderItem(teasers: List<*>): SectionHeader {
        val title = applicationContextService.getString2(SlotConstants.teasersTitle)
        val text = applicationContextService.getFormattedString(SlotConstants.teasersCount, teasers.size)
        val id = buildString {
            append(title)
            if (teasers.size > 1) {
                append(" ")
                append(text)
            }
        }
        val buttonText = applicationContextService.getString2(SlotConstants.teasersButton)
        return SectionHeader(
            id,
            false,
            false,
            subHeaderText = text,
            textButtonText = buttonText,
            textButtonClickListener = {
                viewModelScope.launch(dispatcherIo) {
                    // Sent from a coroutine on dispatcherIo because the click listener cannot
                    // suspend.
                    channel.send(TeaserEvent.Refresh)
                }
            }
        )
    }

    /**
     * Events
     */
    sealed class TeaserEvent {
        object Refresh : TeaserEvent()
    }

    /**
     * Starts another collection of observeTeasers; collections started earlier are not cancelled
     * here.
     */
    fun refresh() {
        loadTeasers()
    }

    private fun loadTeasers() {
        viewModelScope.launch(dispatcherIo) {
            // Only SUCCESS results with non-null data change the state; other statuses and null
            // data keep the last list.
            teaserRepository.observeTeasers().collect { result ->
                if (result.status == Status.SUCCESS) {
                    val teasers = result.data
                    if (teasers != null) {
                        mutableState.value = buildItems(teasers)
                    }
                }
            }
        }
    }

    companion object {
        const val MAX_SLOTS = 8
    }
}
