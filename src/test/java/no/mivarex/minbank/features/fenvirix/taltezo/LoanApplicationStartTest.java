package no.mivarex.minbank.features.fenvirix.taltezo;

import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.SignedInMainScreen;

import no.mivarex.minbank.R;
import no.mivarex.minbank.features.fenvirix.FenviRixFragment;

/** The unsecured-loan application's first step: its start screen, opened from the loans overview; an applicant who is not eligible is led back. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationStartTest extends SignedInMainScreen {
    @Test
    public void applicationStartOpensFromTheOverviewAndLeadsBack() throws Exception {
        NavController nav = startMainScreen();
        nav.navigate(R.id.actionProfileToLoans);
        pump(500);
        shown(FenviRixFragment.class);

        nav.navigate(R.id.consumer_finance_graph);
        pump(1000);
        BeforeStartFragment start = (BeforeStartFragment) shown(BeforeStartFragment.class);

        // Not eligible (no arguments): its button leaves the application for the loans overview.
        start.requireView().findViewById(R.id.loading_action_button).performClick();
        pump(500);
        shown(FenviRixFragment.class);
    }
}
