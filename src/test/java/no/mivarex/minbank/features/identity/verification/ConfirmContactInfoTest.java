/*
 * From the signed-in main screen, navigates by the phone verification action and checks both the
 * current destination id and the fragment actually shown. The e-mail step is then reached the same
 * way.
 */
package no.mivarex.minbank.features.identity.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.SignedInMainScreen;

import no.mivarex.minbank.R;

/** Confirm contact info: MainActivity's action opens the phone step, whose next step is the e-mail step. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmContactInfoTest extends SignedInMainScreen {
    @Test
    public void phoneStepOpensAndLeadsToEmailStep() throws Exception {
        NavController nav = startMainScreen();

        nav.navigate(R.id.actionVerificationPhone);
        // Pumping lets the navigation's fragment transaction run before the destination and
        // fragment are checked.
        pump(1000);
        assertEquals(R.id.verificationPhoneFragment, nav.getCurrentDestination().getId());
        Fragment phone = shown(VerificationPhoneFragment.class);

        // The phone step's NextStep.
        nav.navigate(R.id.actionVerificationEmail);
        pump(1000);
        // The destination id alone does not show that the fragment was created, so shown is
        // checked as well.
        assertEquals(R.id.verificationEmailFragment, nav.getCurrentDestination().getId());
        Fragment email = shown(VerificationEmailFragment.class);
    }
}
