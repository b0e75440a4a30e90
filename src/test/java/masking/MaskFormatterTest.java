/*
 * Checks how masks lay out input. '#' positions take digits, and the mask's own literals are
 * inserted between them. Literals and wrong characters in the typed input are skipped. It also
 * checks which characters each mask position accepts.
 */
package masking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input masks of account-number and date entry. */
public class MaskFormatterTest {

    @Test
    public void accountNumberIsLaidOutByItsMask() {
        // The 11 digits fill 4, 2 and 5 '#' slots, the dots come from the mask, and the unmasked
        // value drops them again.
        MaskedValue value = new MaskFormatter("####.##.#####").createMaskedValue("12345678903");
        assertEquals("1234.56.78903", value.toString());
        assertEquals("12345678903", value.getUnmaskedValue());
    }

    @Test
    public void typedLiteralsAndWrongCharactersAreSkipped() {
        MaskFormatter formatter = new MaskFormatter("##.##.##");
        // The typed '.' and 'a' are skipped, and the digits 0,1,0,1,9,0 fill the six '#' slots in
        // order.
        assertEquals("01.01.90", formatter.createMaskedValue("01.0a190").toString());
        // The dot after two digits is inserted before the third digit arrives, giving "01.0", and
        // no literal follows the last digit.
        assertEquals("01.0", formatter.createMaskedValue("010").toString());
    }

    @Test
    public void onlyRequiredPositionsTakeAllowedCharacters() {
        MaskFormatter formatter = new MaskFormatter("##-UU");
        assertTrue(formatter.isValidCharAt('7', 0));
        assertFalse(formatter.isValidCharAt('x', 1));
        // A literal position accepts nothing, not even its own character.
        assertFalse(formatter.isValidCharAt('-', 2));
        assertTrue(formatter.isValidCharAt('a', 3));
        // Index 9 lies past the five-character mask, so it rejects any character.
        assertFalse(formatter.isValidCharAt('1', 9));
        assertEquals(5, formatter.getMaskLength());
    }
}
