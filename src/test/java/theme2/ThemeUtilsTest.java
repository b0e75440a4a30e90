/*
 * Checks ThemeUtils.INSTANCE.isValidAccount against fixed numbers: dots or spaces between the
 * digit groups are accepted, changing only the final character turns a valid number into an
 * invalid one, a trailing dash takes the final digit's place, and ten or twelve digits, a letter
 * or the empty string are rejected.
 */
package theme2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The mod-11 account-number check that account entry rests on. */
public class ThemeUtilsTest {

    @Test
    public void checkDigitDecidesValidity() {
        assertTrue(ThemeUtils.INSTANCE.isValidAccount("1234.56.78903"));
        assertTrue(ThemeUtils.INSTANCE.isValidAccount("1234 56 78903"));
        // The same eleven digits as above, without separators and with the last digit raised by
        // one, so only the final digit differs.
        assertFalse(ThemeUtils.INSTANCE.isValidAccount("12345678904"));
    }

    @Test
    public void trailingDashStandsForCheckValueTen() {
        assertTrue(ThemeUtils.INSTANCE.isValidAccount("1234567813-"));
        assertFalse(ThemeUtils.INSTANCE.isValidAccount("1234567814-"));
    }

    @Test
    public void wrongLengthOrLettersAreRejected() {
        assertFalse(ThemeUtils.INSTANCE.isValidAccount("1234567890"));
        assertFalse(ThemeUtils.INSTANCE.isValidAccount("123456789012"));
        assertFalse(ThemeUtils.INSTANCE.isValidAccount("12345678a03"));
        assertFalse(ThemeUtils.INSTANCE.isValidAccount(""));
    }
}
