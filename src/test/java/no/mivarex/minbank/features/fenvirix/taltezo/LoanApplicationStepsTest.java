package no.mivarex.minbank.features.fenvirix.taltezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.SignedInMainScreen;

import no.mivarex.minbank.R;
import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.AdditionalFieldsFragment;
import no.mivarex.minbank.models.aws.FieldName;
import no.mivarex.minbank.models.dto.FieldOptions;
import no.mivarex.minbank.models.dto.FieldType;
import no.mivarex.minbank.models.dto.TalteZoCreateAppDto;
import no.mivarex.minbank.models.dto.TalteZoFieldDto;
import no.mivarex.minbank.models.dto.ValidValue;

/**
 * The unsecured-loan application's next step: an eligible applicant's start button opens the first field's
 * step, which goes on only once its mandatory field is filled, to the next field's step.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationStepsTest extends SignedInMainScreen {
    @Test
    public void eligibleStartLeadsToTheFieldSteps() throws Exception {
        NavController nav = startMainScreen();
        nav.navigate(R.id.actionProfileToLoans);
        pump(500);
        TalteZoViewModel application = LoanApplicationStartTest.loansWithInfo(nav);
        nav.navigate(R.id.talteZoContainer);
        pump(1000);
        shown(InfoFragment.class);

        // The created application (the server's answer to the form): one mandatory choice to make. (A text field's
        // step stops at a hidden value: AccessibilityUtils.kt:26, the accessibility service's name.)
        ValidValue married = new ValidValue("MARRIED", "Married", false);
        TalteZoFieldDto status = new TalteZoFieldDto(FieldName.MARITAL_STATUS, new FieldOptions(FieldName.MARITAL_STATUS),
                new FieldType.Dropdown(Collections.singletonList(married)), "Marital status", true, null, null);
        application.setCreateAppDto(new TalteZoCreateAppDto(1, null, Collections.singletonList(status), null, null));

        // The result for an eligible applicant (its argument; the directions' key is a hidden value).
        Bundle eligible = new Bundle();
        eligible.putBoolean("isEligible", true);
        nav.navigate(R.id.beforeStartFragment, eligible);
        pump(500);
        BeforeStartFragment start = (BeforeStartFragment) shown(BeforeStartFragment.class);
        start.requireView().findViewById(R.id.loading_action_button).performClick();
        pump(1000);
        AdditionalFieldsFragment step = (AdditionalFieldsFragment) shown(AdditionalFieldsFragment.class);
        assertNotNull(((RecyclerView) step.requireView().findViewById(R.id.mainRecyclerView)).getAdapter());

        // Nothing chosen: the next button keeps the step.
        step.requireView().findViewById(R.id.nextButton).performClick();
        pump(500);
        shown(AdditionalFieldsFragment.class);

        // Chosen as its buttons do (the option, then valid): the next button leads to the next field's step, the
        // monthly due day that the application adds.
        married.setSelected(true);
        application.setFieldValid(true);
        step.requireView().findViewById(R.id.nextButton).performClick();
        pump(1000);
        assertNotSame(step, shown(AdditionalFieldsFragment.class));
        assertEquals(FieldName.DUE_DATE, application.getSelectedField().getFieldName());
    }
}
