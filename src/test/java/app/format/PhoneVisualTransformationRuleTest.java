package app.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;

import kotlin.collections.CollectionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone field's format (EufemiaTextFieldPhone with usePhoneFormat): a number typed with its national leading zero
 * is shown without it, regrouped, and every cursor offset maps inside the other text. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVisualTransformationRuleTest {
    @Test
    public void aNumberWithALeadingZeroMapsEveryCursorOffset() {
        String typed = "+4402079460958";
        TransformedText shown = new PhoneVisualTransformation(RuntimeEnvironment.getApplication())
            .filter(new AnnotatedString(typed, CollectionsKt.emptyList(), CollectionsKt.emptyList()));
        String display = shown.getText().getText();
        OffsetMapping mapping = shown.getOffsetMapping();

        assertEquals("+44 20 79 46 09 58", display);
        for (int offset = 0; offset <= typed.length(); offset++) {
            int mapped = mapping.originalToTransformed(offset);
            assertTrue("original " + offset + " -> " + mapped, mapped >= 0 && mapped <= display.length());
        }
        for (int offset = 0; offset <= display.length(); offset++) {
            int mapped = mapping.transformedToOriginal(offset);
            assertTrue("display " + offset + " -> " + mapped, mapped >= 0 && mapped <= typed.length());
        }
        // The cursor at the end of the typed number stands at the end of the shown one, and back.
        assertEquals(display.length(), mapping.originalToTransformed(typed.length()));
        assertEquals(typed.length(), mapping.transformedToOriginal(display.length()));
    }
}
