/*
 * Loads teasers for the overview screen and turns each status the repository reports into a list
 * of carousel models held in LiveData. start, retry and the error card's button all go through
 * loadTeasers. It collects the repository flow on the injected dispatcher and posts a new
 * ViewItems for each emission. The content, empty and loading lists place spacer models between
 * and around the cards, while the error state shows a single message card with a retry button. A
 * buffered channel exposes one-shot events as a flow.
 */
package no.mivarex.minbank.features.personetics

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.epoxy.MessageCard
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import app.card.epoxy.TeaserCardInputModel
import app.constants.IntConstants
import errors.formatErrorFromResource
import no.mivarex.minbank.models.dto.TeaserDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.repository.personetics.TeaserSource
import app.constants2.DimenIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import app.resources.ResourceProvider
import overview.teaser.TeaserMapper

class TeaserOverviewViewModel(
    private val teaserRepository: TeaserSource,
    private val dispatcherIo: CoroutineDispatcher,
    private val teaserViewHelper: TeaserMapper,
    private val applicationContextService: ResourceProvider
) : ViewModel() {
    abstract class AccountSummary {}

    data class ViewItems(
        val items: List<CarouselDefaults>,
        val isLoading: Boolean = false
    )

    private val teasersLiveData: MutableLiveData<ViewItems> = MutableLiveData()
    val teasers: LiveData<ViewItems> get() = teasersLiveData

    /**
     * BUFFERED capacity lets a send go ahead without a waiting collector, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val eventChannel = Channel<AccountSummary>(Channel.BUFFERED)

    val eventFlow = eventChannel.receiveAsFlow()


    fun start() {
        loadTeasers()
    }

    fun retry() {
        loadTeasers()
    }

    /**
     * The same spacer is used as padding in the content, empty and loading lists, not only while
     * loading.
     */
    private fun createLoadingModel(): CarouselDefaults {
        return Spacer(sizeRes = DimenIds.spacing, colorRes = IntConstants.resourceA)
    }

    private fun createEmptyItems(): List<CarouselDefaults> {
        val emptyTeaserList = MessageCard(
            title = applicationContextService.getString2(SlotConstants.teaserOverviewEmpty),
            iconRes = IconRes.emptyIcon
        )
        return listOf(
            createLoadingModel(),
            emptyTeaserList
        )
    }

    /**
     * Puts a spacer before each mapped teaser and one more at the end. For two teasers A and B the
     * result is [spacer, A, spacer, B, spacer], and an empty mapping gives a single spacer.
     */
    private fun mapTeasers(teasers: List<TeaserDto>): List<CarouselDefaults> {
        return teaserViewHelper.mapTeasers(teasers).map {
            listOf(
                createLoadingModel(),
                it
            )
        }.flatten() + createLoadingModel()
    }

    private fun loadTeasers() {
        // Each call starts a new collection of the repository flow. postValue is used because this
        // runs off the main thread, and if several values are posted before the main thread
        // handles them, only the last one is delivered.
        viewModelScope.launch(dispatcherIo) {
            teaserRepository.observeTeasers().collect { teasersResource ->
                when (teasersResource.status) {
                    Status.SUCCESS -> {
                        // A success without data posts nothing, so the state shown before stays on
                        // screen.
                        val teaserWrapper = teasersResource.data ?: return@collect
                        val items = if (teaserWrapper.teasers.isEmpty()) {
                            createEmptyItems()
                        } else {
                            mapTeasers(teaserWrapper.teasers)
                        }
                        teasersLiveData.postValue(
                            ViewItems(
                                items = items
                            )
                        )
                    }

                    // Partial success is shown the same way as an error, and any data it carries
                    // is ignored.
                    Status.ERROR, Status.PARTIAL_SUCCESS -> {
                        val error = teasersResource.formatErrorFromResource(
                            resourceProvider = applicationContextService
                        )
                        val title = applicationContextService.getString2(SlotConstants.errorTitle)
                        // The formatted error is appended straight after the message text, with no
                        // separator.
                        val message =
                            applicationContextService.getString2(SlotConstants.errorMessage) + error
                        val buttonText = applicationContextService.getString2(SlotConstants.retryButton)

                        val items = listOf(
                            MessageWithIcon(
                                title = title,
                                message = message,
                                iconRes = IconRes.errorIcon,
                                buttonText = buttonText,
                                onClickListener = View.OnClickListener {
                                    // The card's retry reloads through the same path as start and
                                    // retry.
                                    loadTeasers()
                                }
                            )
                        )

                        teasersLiveData.postValue(
                            ViewItems(
                                items = items
                            )
                        )
                    }

                    // The shimmer placeholder sits in a teaser card with a fixed id and one
                    // placeholder item, framed by spacers like real content.
                    Status.LOADING -> {
                        teasersLiveData.postValue(
                            ViewItems(
                                items = listOf(
                                    createLoadingModel(),
                                    TeaserCardInputModel(
                                        "loading-teasers",
                                        listOf(
                                            ShimmerPlaceholder(itemCount = 1)
                                        )
                                    ),
                                    createLoadingModel()
                                )
                            )
                        )
                    }
                }

            }
        }
    }
}
