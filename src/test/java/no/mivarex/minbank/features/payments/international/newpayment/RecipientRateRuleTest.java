/*
 * Builds a default international payment state and passes it through PaymentMapperKt.applyResponse
 * with a successful recipient-and-rate load. It then checks the exchange rate, bank country and
 * recipient name that the mapper derives, and checks that the fee set before the load survives.
 */
package no.mivarex.minbank.features.payments.international.newpayment;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.payments.state2.AccountUiState;
import app.payments.state2.AmountUiState;
import app.payments.state2.NewInternationalPaymentUiState;
import app.payments.state2.PaymentMapperKt;
import app.payments.state2.PaymentState;
import app.payments.state2.RateState;
import currency.CurrencyRateDto;
import no.mivarex.minbank.features.payments.components.AccountData;
import no.mivarex.minbank.features.payments.components.PaymentDate;
import no.mivarex.minbank.features.payments.components.RecipientWarning;
import no.mivarex.minbank.features.payments.domestic.newpayment.state.StringMessage;
import no.mivarex.minbank.models.dto.brirozo.InternationalBankAddressDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalCurrencyDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalReceiverBankDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientAddressDto;
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientDto;
import status.Resource;

/**
 * Rule: a loaded recipient gives the payment the NOK rate per unit of its currency (the rate that converts the amount
 * for the declaration limit and the footnote) and the country of the recipient's bank (the currency picker's country).
 * A rate per 100 units or another country would misstate the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientRateRuleTest {
    @Test
    public void loadedRecipientGivesRatePerUnitAndBankCountry() {
        // The starting state has an amount of 100 SEK, a fee of "30", no rate (RateStateNone) and
        // empty recipient data, so every value asserted later comes from the load except the fee.
        NewInternationalPaymentUiState state = new NewInternationalPaymentUiState(PaymentState.Initial.INSTANCE, false,
                new AccountUiState(new AccountData("", ""), "", null), RateState.RateStateNone.INSTANCE,
                new AmountUiState("100", "SEK", null, new StringMessage.Resource(0), false), "30",
                new PaymentDate(LocalDate.now(), null, null), new RecipientWarning(null, null),
                new app.payments.state2.InternationalRecipientData(), null);
        // The currency's country and the recipient's own address are both "SE", while the
        // receiving bank's address is "FI". A mapper that took the country from the wrong source
        // would therefore fail the FI check.
        InternationalRecipientDto recipient = new InternationalRecipientDto("r1", "SE12 3456", Collections.emptyList(),
                new InternationalCurrencyDto("SEK", "Svenske kroner", "SE"), "Anna",
                new InternationalRecipientAddressDto("Gata 1", null, null, "Sverige", "SE"),
                new InternationalReceiverBankDto("SE12", "3456", "Bank", new InternationalBankAddressDto("Gata 2", "Finland", "FI"), true));
        // The rate is for SEK, the recipient's currency. Of the figures quoted, only 98.0 divided
        // by 100.0 gives the 0.98 expected below.
        CurrencyRateDto rate = new CurrencyRateDto("SEK", "SE", "2026-12-15", 100.0, 95.0, 98.0, 96.5, "NOK", "NO", 94.0, 99.0);

        // Recipient and rate travel together in one PaymentRecipientRateLoader.Result, wrapped in
        // a successful Resource, which is the only input the mapper gets here.
        NewInternationalPaymentUiState loaded = PaymentMapperKt.applyResponse(state,
                Resource.success(new PaymentRecipientRateLoader.Result(recipient, rate)));

        // 98.0 per 100 SEK becomes 0.98 per SEK. The tolerance of 1e-9 absorbs floating-point
        // error from the division.
        assertEquals(0.98, loaded.getExchangeRate(), 1e-9);
        // Only the bank address carries "FI", so this passing proves the country was read from the
        // receiving bank.
        assertEquals("FI", loaded.getRecipientData().getBankCountryCode());
        assertEquals("Anna", loaded.getRecipientName());
        // The fee was never part of the load, so applyResponse must carry it over from the input
        // state unchanged.
        assertEquals("30", loaded.getPaymentFee());
    }
}
