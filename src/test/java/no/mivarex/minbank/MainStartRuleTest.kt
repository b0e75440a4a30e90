/*
 * Starts MainViewModel with the app's real dependencies, except for a customer/config use case
 * built over a stubbed customer service and a fake ConfigRepository. Each run chooses the state
 * that the fake's fetches set, then polls for the first UI state other than Loading. A
 * configuration error must give AskRetry with an empty message. A successful configuration must
 * give Ready.
 */
package no.mivarex.minbank

import android.os.Looper
import app.core.ConfigConstant
import app.core.ConfigRepository
import app.core.RemoteConfigRepository.ConfigState
import app.customer.CustomerService
import kotlinx.coroutines.flow.Flow
import injection.ApplicationComponent
import injection.InjectionApplication
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import logging.MultiLogger
import no.mivarex.minbank.MainViewModel.UiStateMainForNormalFlow
import no.mivarex.minbank.models.dto.CustomerDetailsDto
import no.mivarex.minbank.models.dto.CustomerDetailsOngoingDueDiligenceDetailsDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import status.Resource
import viewmodel.CombinedCustomerConfigViewModel

/**
 * The main screen's start goes through the graph's customer/config use case (CombinedCustomerConfigViewModel): the
 * customer is given only when the remote configuration answers too; a failing configuration turns the customer's
 * answer into an error, so the start offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class MainStartRuleTest {
    /**
     * The application's generated component supplies every dependency that the test does not
     * replace.
     */
    private val app = (RuntimeEnvironment.getApplication() as InjectionApplication).generatedComponent() as ApplicationComponent

    /**
     * The customer has isDnbCustomer false and is asked for neither phone nor email; the second
     * assertion expects Ready for exactly these details.
     */
    private val customer = CustomerDetailsDto(
        "Kari", "Nordmann", emptyList(), emptyList(), emptyList(), LocalDate.of(1990, 1, 31), "u1", "p1", null,
        CustomerDetailsOngoingDueDiligenceDetailsDto(false, "", "", "", null), isDnbCustomer = false,
        shouldAskForPhone = false, shouldAskForEmail = false
    )

    /**
     * Returns the first UI state other than Loading, or Loading itself if the state has not moved
     * after about a second of polling.
     */
    private fun start(configAnswer: ConfigState): UiStateMainForNormalFlow {
        val config = object : ConfigRepository {
            // Starts as Idle, and only a fetch call writes the chosen answer, so the outcome
            // depends on the view model asking the repository to fetch.
            override val state = MutableStateFlow<ConfigState>(ConfigState.Idle)
            // Every configuration value reads as its key's default.
            override fun getValue(configKey: ConfigConstant<*>): Any? = configKey.defaultValue
            override suspend fun fetchFromPrimary() { state.value = configAnswer }
            override suspend fun fetchFromSecondary() { state.value = configAnswer }
        }
        // Delegates to the app's real customer service, except for the two detail flows, which
        // each emit a single success carrying the test customer.
        val customers = object : CustomerService by app.customerService {
            override fun customerDetails(forceRefresh: Boolean): Flow<*> = flowOf(Resource.success(customer))
            override fun observeCustomer(forceRefresh: Boolean): Flow<*> = customerDetails(forceRefresh)
        }
        val viewModel = MainViewModel(
            app.mobilebankConfig, app.preloadService, app.ageRestrictionService, app.itemStateStore,
            app.appUpdateRepository, CombinedCustomerConfigViewModel(Dispatchers.Unconfined, customers, config),
            app.customerService, app.promotionRepository, app.sharedPreferences, app.identityLib,
            app.analyticsLogger as MultiLogger, app.resourceProvider, app.migrationService, Dispatchers.Unconfined
        )
        // Up to 20 rounds: run the main looper's queued work, return as soon as the state has left
        // Loading, and otherwise wait 50 ms for work on other threads.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getUiState().value != UiStateMainForNormalFlow.Loading) return viewModel.getUiState().value
            Thread.sleep(50)
        }
        return viewModel.getUiState().value
    }

    @Test
    fun aFailingConfigurationGivesTheRetryAndBothAnsweringGiveTheCustomer() {
        // The customer flow succeeds here, yet a configuration error with no message must still
        // turn the start into AskRetry with an empty string.
        assertEquals(UiStateMainForNormalFlow.AskRetry(""), start(ConfigState.Error(Resource.error(null))))
        // A non-customer's details lead to the main screen's ready state.
        assertEquals(UiStateMainForNormalFlow.Ready, start(ConfigState.Success))
    }
}
