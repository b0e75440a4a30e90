/*
 * Loads insurance agreements from the repository and turns each emitted resource into a screen
 * state, exposed as a StateFlow, while user actions go out as one-off events through a
 * channel-backed flow. Loading starts in init without forcing a refresh; refresh() repeats it with
 * forceRefresh true. A success state is assembled from summary sections, agreement rows and one
 * optional item built by InsuranceListMapper, whose click callbacks push events through sendEvent.
 */
package no.mivarex.minbank.features.insurance.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import featuretoggling.FeatureTogglingService
import insurance.InsuranceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.features.insurance.InsuranceListMapper
import no.mivarex.minbank.models.dto.InsuranceAgreementsDto
import phone.ValueHolder
import status.Resource

class InsuranceOverviewViewModel(
    private val insuranceRepository: InsuranceRepository,
    private val featureTogglingService: FeatureTogglingService,
    private val dispatcherIo: CoroutineDispatcher,
    private val contextService: ResourceProvider
) : ViewModel() {

    /**
     * Starts as LoadingState so the screen shows loading before the repository's first emission.
     */
    private val state = MutableStateFlow<InsuranceOverviewState>(
        InsuranceOverviewState.LoadingState
    )
    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until a collector
     * takes the event.
     */
    private val eventChannel = Channel<InsuranceAgreementEvent>()

    init {
        loadAgreements(false)
    }

    /**
     * Each call launches its own collection on dispatcherIo, and earlier collections are not
     * cancelled. Emissions from every running collection therefore write into the same state.
     */
    private fun loadAgreements(forceRefresh: Boolean) {
        viewModelScope.launch(dispatcherIo) {
            insuranceRepository.loadAgreements(forceRefresh)
                .collect {
                    when (it.status) {
                        // PARTIAL_SUCCESS is rendered like SUCCESS. When data is null, nothing is
                        // emitted and the previous state stays on screen.
                        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                            val insuranceAgreements = it.data

                            insuranceAgreements?.let {
                                state.emit(
                                    InsuranceOverviewState.SuccessState(
                                        ValueHolder(
                                            buildAgreementSections(insuranceAgreements) +
                                                    buildAgreementItems(insuranceAgreements) +
                                                    buildPlaceholderItems()
                                        )
                                    )
                                )
                            }
                        }

                        // The whole resource is handed to the mapper, so the error items can use
                        // its status and any data it carries.
                        Status.ERROR -> state.emit(
                            InsuranceOverviewState.ErrorState(
                                ValueHolder(buildErrorItems(it))
                            )
                        )

                        Status.LOADING -> {
                            state.emit(
                                InsuranceOverviewState.LoadingState
                            )
                        }
                    }
                }
        }
    }

    private fun buildPlaceholderItems(): List<Any>{
        return listOf(
            InsuranceListMapper.INSTANCE.createOptionalItem(
                contextService,
                featureTogglingService,
            ) {
                sendEvent(InsuranceAgreementEvent.ViewClosed.INSTANCE)
            }
        )

    }

    private fun buildErrorItems(response: Resource<InsuranceAgreementsDto>): List<Any> {
        return InsuranceListMapper.INSTANCE.buildErrorItems(
            contextService,
            featureTogglingService,
            response,
            {
                sendEvent(InsuranceAgreementEvent.ViewClosed.INSTANCE)
            },
            {
                sendEvent(InsuranceAgreementEvent.Retry.INSTANCE)
            }
        )
    }

    private fun buildAgreementSections(insuranceAgreements: InsuranceAgreementsDto): List<Any> {
        return InsuranceListMapper.INSTANCE.createSummaryItem(
            contextService,
            featureTogglingService,
            insuranceAgreements,
            { insuranceId ->
                sendEvent(InsuranceAgreementEvent.OpenRegisteredClaimsPage(insuranceId as String))
            }
        )
    }

    private fun buildAgreementItems(insuranceAgreements: InsuranceAgreementsDto): List<Any> {
        return InsuranceListMapper.INSTANCE.buildItems(
                contextService,
                insuranceAgreements,
                { insurance ->
                    sendEvent(InsuranceAgreementEvent.NavigateToAgreement(insurance as String))
                }
            )
    }

    /**
     * Launching a coroutine here lets non-suspending item callbacks queue an event. Because of the
     * rendezvous channel, the launched coroutine waits on Main until a getEvents collector
     * receives the event.
     */
    private fun sendEvent(event: InsuranceAgreementEvent) {
        viewModelScope.launch(Dispatchers.Main) {
            eventChannel.send(event)
        }
    }

    fun getState() = state.asStateFlow()

    /**
     * receiveAsFlow hands each event to only one collector, even when several are collecting.
     */
    fun getEvents() = eventChannel.receiveAsFlow()

    fun refresh() {
        loadAgreements(true)
    }

    fun sendRetryEvent() = viewModelScope.launch {
        eventChannel.send(InsuranceAgreementEvent.ViewLoaded.INSTANCE)
    }
}
