package no.mivarex.eufemia.library.widget;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An amount field (type 6: formatted and reported): an amount typed once is formatted once, reported to the amount
 * listener once and handed on to the field's text change callback once. */
@RunWith(RobolectricTestRunner.class)
public class EufemiaEditTextAmountRuleTest {
    @Test
    public void anAmountTypedOnceIsFormattedAndReportedOnce() {
        EufemiaEditText field = new EufemiaEditText(RuntimeEnvironment.getApplication(), null);
        field.setEufInputType(6);
        // Every text the field is given passes its filters: the typed one, then each formatting of it.
        List<String> texts = new ArrayList<>();
        field.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
            texts.add(source.toString());
            return null;
        }});
        List<BigDecimal> amounts = new ArrayList<>();
        field.setOnAmountChangeListener(amount -> {
            amounts.add(amount);
            return Unit.INSTANCE;
        });
        List<Object> changes = new ArrayList<>();
        field.setTextChangeListenerCallback((Function2) (text, programmatic) -> {
            changes.add(text);
            return Unit.INSTANCE;
        });

        field.setText("1234");

        assertEquals(2, texts.size());
        assertEquals(texts.get(1), field.getText().toString());
        assertEquals(List.of(new BigDecimal("1234.00")), amounts);
        assertEquals(List.of("1234"), changes);
    }
}
