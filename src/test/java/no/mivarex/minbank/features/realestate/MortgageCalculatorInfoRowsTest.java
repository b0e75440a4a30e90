package no.mivarex.minbank.features.realestate;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.features.realestate.mortgagecalculator.ApplicantInputs;
import no.mivarex.minbank.features.realestate.mortgagecalculator.CalculationState;
import no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorStates;
import no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorViewModel.Info;
import no.mivarex.minbank.models.aws.PurchaseType;
import no.mivarex.minbank.models.dto.CalculationResultDto;

/**
 * The mortgage calculator's rule for its info rows: a result it may show leads on to equity, contract or outskirts and
 * the adviser; a result it may not show explains how to get a mortgage instead; buying with others changes the third row.
 */
@RunWith(RobolectricTestRunner.class)
public class MortgageCalculatorInfoRowsTest {
    private static CalculationState result(boolean displayable) {
        MoneyDto nok = new MoneyDto("NOK", BigDecimal.valueOf(1000));
        return new CalculationState.SuccessState(new CalculationResultDto(nok, nok, 0.85, nok, 0.15, nok, displayable));
    }

    @Test
    public void infoRowsFollowTheResultAndThePurchaseType() {
        ApplicantInputs alone = new ApplicantInputs(null, null, PurchaseType.ALONE);
        ApplicantInputs withOthers = new ApplicantInputs(null, null, PurchaseType.WITH_OTHERS);

        assertEquals(Arrays.asList(Info.HaveEnoughEquity, Info.BuyInOutskirts, Info.ContactAdviser),
                MortgageCalculatorStates.getInfoList(alone, result(true)));
        assertEquals(Arrays.asList(Info.HaveEnoughEquity, Info.WriteAContract, Info.ContactAdviser),
                MortgageCalculatorStates.getInfoList(withOthers, result(true)));
        assertEquals(Arrays.asList(Info.HowToGetMortgage, Info.HaveEnoughEquity, Info.Coborrowers),
                MortgageCalculatorStates.getInfoList(alone, result(false)));
        // Before a calculation the idle screen shows the rows of a result; while loading it shows none.
        assertEquals(Arrays.asList(Info.HaveEnoughEquity, Info.BuyInOutskirts, Info.ContactAdviser),
                MortgageCalculatorStates.getInfoList(alone, CalculationState.IdleState.INSTANCE));
        assertEquals(0, MortgageCalculatorStates.getInfoList(alone, CalculationState.LoadingState.INSTANCE).size());
    }
}
