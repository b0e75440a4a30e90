/*
 * Opens the loans graph from the signed-in main screen and takes its graph-scoped
 * TalteZoViewModel. It then adds one mandatory dropdown field whose only option starts unselected.
 * Validity is checked with nothing chosen and again after that option is selected.
 */
package no.mivarex.minbank.features.fenvirix.taltezo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.SignedInMainScreen;

import no.mivarex.minbank.R;
import no.mivarex.minbank.models.aws.FieldName;
import no.mivarex.minbank.models.dto.FieldOptions;
import no.mivarex.minbank.models.dto.FieldType;
import no.mivarex.minbank.models.dto.TalteZoFieldDto;
import no.mivarex.minbank.models.dto.ValidValue;

/** Rule of the application's form: a mandatory choice with nothing chosen stops the application; one choice lets it go on. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationFieldsTest extends SignedInMainScreen {
    @Test
    public void mandatoryChoiceMustBeMade() throws Exception {
        NavController nav = startMainScreen();
        nav.navigate(R.id.actionProfileToLoans);
        // Pumping lets the navigation complete, so the loans graph's back-stack entry exists
        // before it is looked up.
        pump(500);
        NavBackStackEntry loans = nav.getBackStackEntry(R.id.loan_credit_nav_graph);
        // Scoped to the graph's back-stack entry, this is the instance the loan screens in that
        // graph share.
        TalteZoViewModel application = new ViewModelProvider(loans, loans.getDefaultViewModelProviderFactory()).get(TalteZoViewModel.class);

        ValidValue married = new ValidValue("MARRIED", "Married", false);
        TalteZoFieldDto status = new TalteZoFieldDto(FieldName.MARITAL_STATUS, new FieldOptions(FieldName.MARITAL_STATUS),
                new FieldType.Dropdown(Collections.singletonList(married)), "Marital status", true, null, null);
        application.addExtraFields(Collections.singletonList(status));
        // With its only option unselected, the mandatory field keeps the form invalid.
        assertFalse(application.areAllFieldsValid());

        // The option is changed in place after the field was added. The next check passes, so
        // validity reads the option's current selection.
        married.setSelected(true);
        assertTrue(application.areAllFieldsValid());
    }
}
