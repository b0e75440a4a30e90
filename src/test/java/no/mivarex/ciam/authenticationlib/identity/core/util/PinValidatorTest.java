package no.mivarex.ciam.authenticationlib.identity.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The rule a new PIN must meet before the login library registers it. */
public class PinValidatorTest {

    @Test
    public void pinIsDigitsWithinTheLengthsMatchingNoForbiddenPattern() {
        PinValidator validator = PinValidator.INSTANCE;
        List<String> forbidden = Arrays.asList("(\\d)\\1+", "1234.*");
        assertTrue(validator.isValidPin("4826", forbidden, 4, 12));
        assertTrue(validator.isValidPin("482615290174", forbidden, 4, 12));
        assertFalse(validator.isValidPin("482", forbidden, 4, 12));
        assertFalse(validator.isValidPin("4826152901745", forbidden, 4, 12));
        assertFalse(validator.isValidPin("48a6", forbidden, 4, 12));
        assertFalse(validator.isValidPin("7777", forbidden, 4, 12));
        assertFalse(validator.isValidPin("123490", forbidden, 4, 12));
        // A pattern must match the whole PIN, not a part of it.
        assertTrue(validator.isValidPin("912340", forbidden, 4, 12));
        // A pattern that does not compile rejects every PIN.
        assertFalse(validator.isValidPin("4826", Collections.singletonList("("), 4, 12));
    }
}
