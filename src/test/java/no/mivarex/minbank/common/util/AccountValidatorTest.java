package no.mivarex.minbank.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The version check behind the splash's forced-update gate. */
public class AccountValidatorTest {

    @Test
    public void updateIsRequiredBelowTheMinimumOrForAnUnreadableName() {
        AccountValidator validator = AccountValidator.INSTANCE;
        // Parts compare as numbers, major before minor before patch.
        assertFalse(validator.isUpdateRequired("1.10.0", "1.9.5"));
        assertTrue(validator.isUpdateRequired("4.12.2", "4.12.3"));
        assertTrue(validator.isUpdateRequired("3.99.99", "4.0.0"));
        assertFalse(validator.isUpdateRequired("4.12.3", "4.12.3"));
        // The first x.y.z anywhere in the name counts.
        assertFalse(validator.isUpdateRequired("app 4.12.3-beta (1234)", "4.12.3"));
        assertTrue(validator.isUpdateRequired("dev", "4.12.3"));
        assertTrue(validator.isUpdateRequired("4.12.3", ""));
    }
}
