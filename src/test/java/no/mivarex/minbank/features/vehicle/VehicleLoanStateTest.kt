package no.mivarex.minbank.features.vehicle

import app.core.ConfigConstant
import app.resources.ResourceProvider
import app.store.ItemStateStore
import insurance.InsuranceRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.dto.LoanDto
import no.mivarex.minbank.models.dto.VehicleLoanDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import saml.SsoService
import status.Resource
import vehicles.VehicleDataSource

/**
 * The vehicle list's state from the loans load: a failed load shows the error poster, and each
 * loan becomes a row keyed by its registration number, which is what a tap opens the details with.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleLoanStateTest {
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun state(loans: Resource<List<VehicleLoanDto>>): VehicleState {
        val texts = fake<ResourceProvider> { _, args -> "text${args.firstOrNull()}" }
        // Every toggle keeps its default: the feature and its loans on, the insurance promo off.
        val toggles = fake<ItemStateStore> { _, args -> (args[0] as ConfigConstant<*>).defaultValue }
        val vehicles = fake<VehicleDataSource> { _, _ -> flowOf(loans) }
        val viewModel = VehicleViewModel(texts, fake<SsoService> { _, _ -> null }, vehicles,
            fake<InsuranceRepository> { _, _ -> null }, toggles, Dispatchers.Unconfined)
        viewModel.refreshAccess(false)
        return runBlocking { viewModel.uiStateFlow.first() }
    }

    @Test
    fun failedLoadShowsErrorAndLoansBecomeRowsKeyedByRegistrationNumber() {
        assertTrue(state(Resource.error(Resource.ErrorCode.Failure(Throwable(), "down"))) is VehicleState.VehicleNumberState)

        val money = MoneyDto("NOK", BigDecimal.TEN)
        val loan = VehicleLoanDto(LoanDto("1234", "2030-01-01", "2020-01-01", money, money, money, "AB12345"), null)
        val rows = state(Resource.success(listOf(loan))) as VehicleState.VehicleLinksState
        assertEquals(listOf("AB12345"), rows.links.map { (it as VehicleInfo).title })
    }
}
