/*
 * Builds the selection view model with a reflection proxy for its texts and a SavedStateHandle
 * holding the input id, two options (500 000 and 1 000 000 NOK) and no selection. It types two
 * amounts through the first item's text callback and drains the main looper after each. It then
 * checks the rounded default amount, the toggle state and the field's error text. The second
 * amount also shows that an error set by the first is cleared.
 */
package no.mivarex.minbank.features.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.items.TextInputItem;
import app.resources.ResourceProvider;
import kotlinx.coroutines.flow.StateFlow;
import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorSelectionViewModel;

/**
 * The selection dialog's rule for a typed amount: the calculator gets it rounded to 50 000, and an amount above the
 * largest option shows the field's error and disables the dialog's button. A fault here sends the calculator a wrong
 * amount or lets it take one out of range.
 */
@RunWith(RobolectricTestRunner.class)
public class MortgageCalculatorSelectionRuleTest {
    /**
     * Every ResourceProvider call returns "text", so the test checks only whether error text is
     * present, never what it says.
     */
    private final ResourceProvider texts = (ResourceProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ResourceProvider.class}, (proxy, method, args) -> "text");

    @SuppressWarnings("unchecked")
    private static TextInputItem amountField(MortgageCalculatorSelectionViewModel selection) {
        // The amount field is the first element of resultState's current list. The cast is needed
        // because Java sees the flow's element type loosely.
        return (TextInputItem) ((StateFlow<List<Object>>) selection.getResultState()).getValue().get(0);
    }

    @Test
    public void typedAmountIsRoundedAndTooLargeOneDisablesTheButton() {
        Map<String, Object> args = new HashMap<>();
        args.put("input_id", "CALCULATOR_IC_DEBT");
        args.put("parameters", new MoneyDto[]{new MoneyDto("NOK", BigDecimal.valueOf(500000)), new MoneyDto("NOK", BigDecimal.valueOf(1000000))});
        args.put("selected_parameter", null);
        MortgageCalculatorSelectionViewModel selection = new MortgageCalculatorSelectionViewModel(texts, new SavedStateHandle(args));
        // Called before amountField reads resultState's first item.
        selection.refreshResult();

        // 1 234 567 / 50 000 ≈ 24.69, which rounds to 25 × 50 000 = 1 250 000. That is above the
        // largest option of 1 000 000, so an error is expected.
        amountField(selection).getTextChangeListenerCallback().invoke("1234567", true);
        // Drains work posted to the main looper so the view model's updates land before the
        // assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // compareTo ignores BigDecimal scale, which equals would not, so 1250000 and 1250000.00
        // both pass.
        assertEquals(0, BigDecimal.valueOf(1250000).compareTo(selection.getDefaultAmount().getValue()));
        assertEquals(Boolean.TRUE, selection.getToggleState().getValue());
        assertNotNull(amountField(selection).getInputErrorText());

        // 712 000 / 50 000 = 14.24, which rounds to 14 × 50 000 = 700 000. This is down, while the
        // first amount rounded up, so the rounding is to the nearest step, not floor or ceiling.
        amountField(selection).getTextChangeListenerCallback().invoke("712000", true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, BigDecimal.valueOf(700000).compareTo(selection.getDefaultAmount().getValue()));
        assertEquals(Boolean.FALSE, selection.getToggleState().getValue());
        assertNull(amountField(selection).getInputErrorText());
    }
}
