/*
 * Builds VehicleLoanDetailsViewModel with dynamic-proxy fakes from answering, calls load with the
 * unconfined dispatcher, and reads the resulting hero section. A single handler serves all four
 * interfaces and chooses each answer by method name or return type. Only the data source is given
 * a loan object, and only getVehicleLoanDetails returns it.
 */
package no.mivarex.minbank.features.vehicle.loan.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;

import androidx.lifecycle.SavedStateHandle;
import app.config2.Settings;
import app.payments.entry.PaymentsEntryPoint;
import app.resources.ResourceProvider;
import app.store.ItemStateStore;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto;
import no.mivarex.minbank.models.dto.VehicleType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import status.Resource;
import vehicles.VehicleDataSource;

/**
 * The vehicle loan's hero: the remaining debt is shown negated, the original amount is the financed amount,
 * and the progress is the repaid share (financed minus outstanding) of the financed amount.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleLoanHeroTest {
    /**
     * The cast is unchecked because Proxy.newProxyInstance returns Object. The proxy implements
     * only the one interface passed in.
     */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Object loan) {
        // Checks run in order. getVehicleLoanDetails gives a flow of one success holding the loan,
        // getSettings gives a new Settings, any String-returning method gives "text", load gives
        // FALSE, and everything else gives null.
        return (T) Proxy.newProxyInstance(VehicleLoanHeroTest.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("getVehicleLoanDetails") ? FlowKt.flowOf(Resource.success(loan))
                        : method.getName().equals("getSettings") ? new Settings()
                        : method.getReturnType() == String.class ? "text" : method.getName().equals("load") ? Boolean.FALSE : null);
    }

    @Test
    public void heroShowsDebtAndRepaidShare() {
        MoneyDto financed = new MoneyDto("NOK", new BigDecimal("200000"));
        // The financed amount is 200000, the next money field is the outstanding 150000, and the
        // one after is 4000. The remaining values are not asserted on.
        VehicleLoanDetailsDto loan = new VehicleLoanDetailsDto("C-1", "Kari", null, "AB12345", financed,
                new MoneyDto("NOK", new BigDecimal("150000")), new MoneyDto("NOK", new BigDecimal("4000")), 36.0,
                LocalDate.of(2027, 1, 20), LocalDate.of(2030, 1, 20), "1234", VehicleType.BIL, 4.5, "Volvo", "1234.56.78901");
        // The SavedStateHandle carries the same loan account number as the loan's last field.
        VehicleLoanDetailsViewModel model = new VehicleLoanDetailsViewModel(answering(VehicleDataSource.class, loan),
                answering(ItemStateStore.class, null), answering(ResourceProvider.class, null),
                answering(PaymentsEntryPoint.class, null),
                new SavedStateHandle(Collections.singletonMap("loanAccountNumber", "1234.56.78901")), Dispatchers.getUnconfined());
        // With an unconfined dispatcher and a flowOf source, the assertions read the state right
        // after load() without waiting.
        model.load();

        VehicleLoanDetailsState state = model.getUiState().getValue();
        assertTrue(state instanceof VehicleLoanDetailsState.Success);
        HeroSectionState.IdleState hero = ((VehicleLoanDetailsState.Success) state).getHeroSectionUIState();
        // The outstanding 150000 is shown negated as -150000.
        assertEquals(new BigDecimal("-150000"), hero.getBalance().getValue());
        assertEquals(financed, hero.getOriginalLoanAmount());
        // Repaid is 200000 minus 150000, which is 50000, out of a 200000 total, so the progress is
        // half.
        assertEquals(new HeroSectionState.LoanProgress(50000, 200000), hero.getProgress());
    }
}
