/*
 * Builds a savings-funds payload whose funds arrive smallest holding first, runs it through
 * SavingFundsModelFactory.buildFundList and checks the order of the resulting cards. The nok and
 * fund helpers assemble the payload. Robolectric supplies a real application, so the factory gets
 * an Android resource provider.
 */
package no.mivarex.minbank.features.savings.funds;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.items.CardList;
import app.items.EquityFundItem;
import app.resources.AndroidResourceProvider;
import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.dto.FundDto;
import no.mivarex.minbank.models.dto.SavingFundsDto;

/** The funds list shows the largest holding first, whatever order the bank sends them in. */
@RunWith(RobolectricTestRunner.class)
public class SavingFundsOrderTest {
    private static MoneyDto nok(long value) {
        return new MoneyDto("NOK", BigDecimal.valueOf(value));
    }

    /**
     * The holding is passed twice, as the fourth and fifth arguments, so whichever of those two
     * amounts the ordering reads, 500 outranks 100.
     */
    private static FundDto fund(String name, long holding) {
        return new FundDto("adn-" + name, nok(10), name, nok(holding), nok(holding), true, true, true, "NO000" + name,
                "1", "1", "2.5", nok(1), nok(1), "2026-12-01");
    }

    @Test
    public void largestHoldingComesFirst() {
        SavingFundsDto dto = new SavingFundsDto(nok(600), nok(2), "1.0", "2026-12-01",
                Arrays.asList(fund("Small", 100), fund("Large", 500)));

        // The lambda answers null for every isin it is given.
        CardList list = (CardList) new SavingFundsModelFactory(new AndroidResourceProvider(RuntimeEnvironment.getApplication()))
                .buildFundList(dto, isin -> null);

        // The input lists Small before Large, so Large at index 0 shows that the list was
        // reordered rather than kept as sent.
        assertEquals("Large", ((EquityFundItem) list.getItems().get(0)).getTitle());
        assertEquals("Small", ((EquityFundItem) list.getItems().get(1)).getTitle());
    }
}
