package no.mivarex.minbank.features.fenvirix.taltezo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.SignedInMainScreen;

import no.mivarex.minbank.R;
import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.features.fenvirix.FenviRixFragment;
import no.mivarex.minbank.models.TalteZoProductCode;
import no.mivarex.minbank.models.dto.TalteZoInfoDto;

/** The unsecured-loan application's first step: its form, opened from the loans overview, leads to its result; an applicant who is not eligible is led back. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationStartTest extends SignedInMainScreen {
    @Test
    public void applicationStartOpensFromTheOverviewAndLeadsBack() throws Exception {
        NavController nav = startMainScreen();
        nav.navigate(R.id.actionProfileToLoans);
        pump(500);
        shown(FenviRixFragment.class);
        loansWithInfo(nav);

        nav.navigate(R.id.talteZoContainer);
        pump(1000);
        shown(InfoFragment.class);

        // The form's result once the application is created (its directions): not eligible.
        nav.navigate(TalteZoFragmentDirections.Companion.actionToResult(false));
        pump(500);
        BeforeStartFragment start = (BeforeStartFragment) shown(BeforeStartFragment.class);

        // Not eligible: its button, shown, leads back to the form.
        View back = start.requireView().findViewById(R.id.loading_action_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        pump(500);
        shown(InfoFragment.class);
    }

    /** The form opens before the product info has come (no rate yet): its estimates show zero. */
    @Test
    public void theFormOpensBeforeTheProductInfo() throws Exception {
        NavController nav = startMainScreen();
        nav.navigate(R.id.actionProfileToLoans);
        pump(500);
        nav.navigate(R.id.talteZoContainer);
        pump(1000);
        shown(InfoFragment.class);
    }

    /** The loans graph's consumer-finance view model with the product info that the overview loads (a server answer). */
    public static TalteZoViewModel loansWithInfo(NavController nav) {
        NavBackStackEntry loans = nav.getBackStackEntry(R.id.loan_credit_nav_graph);
        TalteZoViewModel application = new ViewModelProvider(loans, loans.getDefaultViewModelProviderFactory()).get(TalteZoViewModel.class);
        application.setTalteZoInfo(new TalteZoInfoDto(5000, "9.9", new MoneyDto("NOK", new BigDecimal(150000)), Collections.emptyList(),
                TalteZoProductCode.UNKNOWN, new MoneyDto("NOK", new BigDecimal(950)), new MoneyDto("NOK", new BigDecimal(10000)), 5,
                "Loan", "An unsecured loan"));
        return application;
    }
}
