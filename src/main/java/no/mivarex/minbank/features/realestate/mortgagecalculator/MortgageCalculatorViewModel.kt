/*
 * Runs the mortgage calculator screen. Calculator arguments are kept in the SavedStateHandle, and
 * the parameter resource is observed for the chosen purchase type. Each time that resource loads
 * successfully, a calculation or input update runs, and every result is turned into one flat list
 * of carousel models in uiState. restartJobWith is the entry point for this work: it drops the
 * previous private scope, so any observation and calculate call still running stops before new
 * work begins. One-shot navigation events go through a buffered channel that the view collects as
 * a flow.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.epoxy.InfoCard
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import app.resources.ResourceProvider
import app.store.ItemStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import linkitems.LinkItemsBuilder
import sso.links.LinkService
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.remoteconfig.values.constant.ConstantMortgageBluExample
import no.mivarex.minbank.features.links.LinkV2
import no.mivarex.minbank.models.aws.PurchaseType
import no.mivarex.minbank.models.dto.CalculatorParametersDto
import app.remoteconfig2.SupportPhoneNumber
import status.LinkResource

class MortgageCalculatorViewModel(
    private val contextService: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    private val calculateUseCase: MortgageCalculationRunner,
    private val getCalculatorParameterMapUseCase: GetCalculatorParameterMapUseCase,
    private val viewHelper: MortgageCalculatorModels,
    private val dispatcherIo: CoroutineDispatcher,
    private val linkEpoxyHelper: LinkItemsBuilder,
    private val linkService: LinkService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each value becomes one card in buildInfoRows; MortgageCalculatorStates.getInfoList decides
     * which values appear and in what order.
     */
    enum class Info { HowToGetMortgage, Coborrowers, BuyInOutskirts, HaveEnoughEquity, ContactAdviser, WriteAContract }
    /**
     * One-shot events sent on eventChannel for the view to act on, such as launching a link,
     * dialing, or refreshing an input's options.
     */
    sealed class LinkEvent {
        data class LaunchUri(val uri: String) : LinkEvent()
        data class LaunchLink(val url: String) : LinkEvent()
        data class LaunchShortcutLink(val linkResource: LinkResource) : LinkEvent()
        /**
         * Carries the selectable values for input id and the value currently chosen for it.
         */
        data class UpdateFilterArgument(
            val id: String,
            val parameters: List<MoneyDto>,
            val selectedParameter: MoneyDto?
        ) : LinkEvent()
    }

    // Local State
    private var currentState: CalculationState? = null
    /**
     * Null until the first restartJobWith call, so calling calculate before that launches nothing.
     */
    private var scope: CoroutineScope? = null
    /**
     * Always replaced as a whole list by refreshUiState; it stays empty until the first refresh.
     */
    private val uiState = MutableStateFlow<List<CarouselDefaults>>(emptyList())
    /**
     * Buffered so that send rarely suspends the clicking coroutine, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val eventChannel = Channel<LinkEvent>(Channel.BUFFERED)

    private var link: LinkV2? = null

    /**
     * Restarts parameter observation, and on each successful load sends the input's options and
     * current value; an id other than debt or income throws.
     */
    private val onInputChanged: (String) -> Unit = { inputId ->
        restartJobWith {
            eventChannel.send(LinkEvent.UpdateFilterArgument(inputId, selectParametersForInput(inputId), selectMoneyForInput(inputId)))
        }
    }

    /**
     * The index is resolved through contextService.getString, and the resulting string is sent as
     * a link to launch.
     */
    private val onIndexSelected: (Int) -> Unit = { index ->
        viewModelScope.launch { eventChannel.send(LinkEvent.LaunchLink(contextService.getString(index))) }
    }

    private val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Reads and writes under the same key as setArguments; the default state is returned but is
     * not stored until setArguments is called.
     */
    fun getArguments(): MortgageArguments = savedStateHandle.get<MortgageArguments>("stateHandleKeyArguments") ?: MortgageCalculatorStates.getDefaultState()
    fun getCurrentState() = currentState
    fun getEventFlow(): Flow<LinkEvent> = eventFlow
    fun getUiState(): Flow<List<CarouselDefaults>> = uiState

    fun setArguments(value: MortgageArguments) { savedStateHandle.set("stateHandleKeyArguments", value) }

    /**
     * Only stores the state; passing null makes loadParametersIfNeeded calculate again.
     */
    fun restartJob(state: CalculationState?) { currentState = state }
    /**
     * Observation restarts on every call, but the calculation runs only when no state is cached
     * yet.
     */
    fun loadParametersIfNeeded() = restartJobWith { if (getCurrentState() == null) calculate() }

    private fun calculate() {
        // Cancels any calculation still in flight so an older result cannot overwrite a newer one.
        calculateUseCase.cancelCalculation()
        scope?.launch(dispatcherIo) {
            // This throws unless parameters are in SUCCESS or PARTIAL_SUCCESS; blocks run from
            // restartJobWith only get here after such a status was observed.
            val incomeParameters = selectParametersForInput("CALCULATOR_IC_INCOME")
            calculateUseCase.calculate(CalculateUseCaseParams(incomeParameters, getArguments().purchaseType, selectMoneyForInput("CALCULATOR_IC_INCOME"), selectMoneyForInput("CALCULATOR_IC_DEBT")))
                .flowOn(dispatcherIo)
                .collect { state ->
                    restartJob(state as CalculationState)
                    refreshUiState()
                }
        }
    }

    /**
     * The target field is chosen from inputId and purchaseType: ALONE writes to the applicant and
     * WITH_OTHERS to the coborrower. For example, income with WITH_OTHERS sets
     * coborrower.yearlyIncome; any other combination throws.
     */
    fun updateInput(inputId: String, dto: MoneyDto?) {
        val arguments = getArguments()
         with(arguments) {
            when {
                inputId == "CALCULATOR_IC_DEBT" && purchaseType == PurchaseType.ALONE -> copy(applicant = applicant.copy(debt = dto))
                inputId == "CALCULATOR_IC_DEBT" && purchaseType == PurchaseType.WITH_OTHERS -> copy(coborrower = coborrower.copy(debt = dto))
                inputId == "CALCULATOR_IC_INCOME" && purchaseType == PurchaseType.ALONE -> copy(applicant = applicant.copy(yearlyIncome = dto))
                inputId == "CALCULATOR_IC_INCOME" && purchaseType == PurchaseType.WITH_OTHERS -> copy(coborrower = coborrower.copy(yearlyIncome = dto))
                else -> throw IllegalStateException("Unknown state, not possible to update input")
            }
        }.also {
            // The arguments are saved before recalculating because calculate reads them back
            // through getArguments.
            setArguments(it)
            restartJobWith { calculate() }
        }
    }

    /**
     * A calculation error takes precedence over a parameter error, and only when neither exists is
     * the full screen built.
     */
    fun refreshUiState() {
        val state = currentState
        val resource = fetchParameters()
        if (state is CalculationState.ErrorState) {
            // Retrying calls calculate directly on the current scope without refetching
            // parameters.
            uiState.value = listOf(viewHelper.errorModel(state.error) { calculate() })
            return
        }
        if (resource?.status == Status.ERROR) {
            // Retrying restarts observation, so parameters are loaded again before calculating.
            uiState.value = listOf(viewHelper.errorModel(resource.error) { restartJobWith { calculate() } })
            return
        }
        val config: ConstantMortgageBluExample.InterestRateConfig = featureTogglingService.getValue(ConstantMortgageBluExample)
        // The sections appear top to bottom as inputs, results, info cards, links and the interest
        // rate summary.
        uiState.value = listOf(
            buildSuggestionRows(),
            viewHelper.resultRows(state),
            buildInfoRows(getArguments().selectedInputs),
            buildLinks(),
            viewHelper.interestRateSummary(state, config)
        ).flatten() as List<CarouselDefaults>
    }

    // Helper methods
    private fun buildSuggestionRows(): List<CarouselDefaults> {
        val resource = fetchParameters()
        // Clears the cached result, stores the new type, and restarts observation, because
        // parameters are fetched per purchase type.
        val onPurchaseTypeSelected: (PurchaseType) -> Unit = { type ->
            restartJob(null)
            setArguments(getArguments().copy(purchaseType = type))
            restartJobWith { calculate() }
        }
        // Inputs get an income bound once parameters are loaded, plain inputs are shown while
        // loading or with no resource, and no row is shown for any other status.
        val row = when (resource?.status) {
            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                // The smallest selectable income is offered as the lower bound of the input
                val lowestIncome = resource.data?.salarySelection.orEmpty().minByOrNull { it.value }
                // With salary choices of 400 000 and 250 000, lowestIncome is the 250 000 entry;
                // an empty or missing list gives null.
                viewHelper.inputModelsWithIncome(getArguments().selectedInputs, currentState, lowestIncome, onInputChanged, onPurchaseTypeSelected)
            }
            Status.LOADING, null -> viewHelper.inputModels(getArguments().selectedInputs, currentState, onPurchaseTypeSelected)
            else -> null
        }
        return listOfNotNull(row)
    }

    /**
     * When a link is clicked it is resolved through linkService, and each resolved resource is
     * sent as a shortcut link event.
     */
    private fun buildLinks() = LinkItemsBuilder.buildLinkItemsWithDefaults(linkEpoxyHelper, viewHelper.links(), link, 0, false, { linkV2 ->
        viewModelScope.launch {
            linkService.resolve(linkV2 as LinkV2).collect { eventChannel.send(LinkEvent.LaunchShortcutLink(it)) }
        }
    }, 12, null)

    /**
     * All cards except ContactAdviser report clicks through onIndexSelected.
     */
    private fun buildInfoRows(arguments: ApplicantInputs): List<InfoCard> = MortgageCalculatorStates.getInfoList(arguments, currentState).map {
        when (it) {
            Info.HowToGetMortgage -> viewHelper.helpLink(linkClicked = onIndexSelected)
            Info.Coborrowers -> viewHelper.termsLink(linkClicked = onIndexSelected)
            Info.BuyInOutskirts -> viewHelper.contactLink(linkClicked = onIndexSelected)
            Info.HaveEnoughEquity -> viewHelper.taxLink(linkClicked = onIndexSelected)
            Info.WriteAContract -> viewHelper.insuranceLink(linkClicked = onIndexSelected)
            Info.ContactAdviser -> viewHelper.actionButton {
                viewModelScope.launch {
                    // The phone number is read when the button is clicked, so it follows the
                    // current remote value.
                    val phone: String = featureTogglingService.getValue(SupportPhoneNumber.INSTANCE) as String
                    eventChannel.send(LinkEvent.LaunchUri("tel://$phone"))
                }
            }
        }
    }

    /**
     * Returns the value saved in the arguments' selectedInputs; ids other than debt or income
     * throw.
     */
    private fun selectMoneyForInput(input: String): MoneyDto? {
        val inputs = getArguments().selectedInputs
        val debt = inputs.debt
        val yearlyIncome = inputs.yearlyIncome
        return when (input) {
            "CALCULATOR_IC_DEBT" -> debt
            "CALCULATOR_IC_INCOME" -> yearlyIncome
            else -> throw IllegalArgumentException("This input state is not supported $input")
        }
    }

    /**
     * Throws until parameters have loaded successfully; a missing selection list maps to an empty
     * list.
     */
    private fun selectParametersForInput(input: String): List<MoneyDto> {
        val resource = fetchParameters()
        val parameters: CalculatorParametersDto? = resource?.data
        if (resource?.status != Status.SUCCESS && resource?.status != Status.PARTIAL_SUCCESS) {
            throw IllegalStateException("Parameters are not fetched")
        }
        return when (input) {
            "CALCULATOR_IC_DEBT" -> parameters?.debtSelection ?: emptyList()
            "CALCULATOR_IC_INCOME" -> parameters?.salarySelection ?: emptyList()
            else -> throw IllegalArgumentException("This input state is not supported $input")
        }
    }

    /**
     * A one-time lookup for the current purchase type; unlike observe, it does not follow later
     * updates and may be null.
     */
    private fun fetchParameters() = getCalculatorParameterMapUseCase.fetch(getArguments().purchaseType)

    override fun onCleared() {
        // This scope is separate from viewModelScope, so it has to be cancelled here or its
        // collectors would keep running.
        scope?.cancel()
        super.onCleared()
    }

    companion object

    // Replaces the running scope and runs [block] for every successfully loaded parameter set
    private fun restartJobWith(block: suspend (CalculatorParametersDto) -> Unit) {
        // Stops the previous observation and any calculate launched on the old scope.
        scope?.cancel()
        scope?.coroutineContext?.cancelChildren()
        // CoroutineScope adds its own Job, so this scope can be cancelled on its own without
        // touching viewModelScope.
        scope = CoroutineScope(dispatcherIo)
        scope?.launch(dispatcherIo) {
            getCalculatorParameterMapUseCase.observe(getArguments().purchaseType)
                .flowOn(dispatcherIo)
                .collect { resource ->
                    if (resource.status != Status.PARTIAL_SUCCESS && resource.status != Status.SUCCESS) {
                        refreshUiState()
                    } else if (resource.data != null) {
                        // Runs for each successful emission, so every fresh parameter load repeats
                        // the block.
                        block(resource.data!!)
                    }
                }
        }
    }
}
