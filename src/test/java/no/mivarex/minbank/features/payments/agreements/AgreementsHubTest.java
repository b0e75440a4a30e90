package no.mivarex.minbank.features.payments.agreements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import agreementlist.AgreementListAdapter;
import no.mivarex.minbank.R;
import testing.SignedInMainScreen;

/** The agreements hub opens in the main graph and its first entry (payment agreements) leads to the e-invoice overview. */
@RunWith(RobolectricTestRunner.class)
public class AgreementsHubTest extends SignedInMainScreen {
    @Test
    public void hubOpensAndLeadsToEInvoiceOverview() throws Exception {
        NavController nav = startMainScreen();

        nav.navigate(R.id.agreementsFragment);
        pump(1000);
        Fragment hub = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(hub instanceof AgreementsFragment);
        RecyclerView list = hub.getView().findViewById(R.id.recycler_view);
        AgreementListAdapter adapter = (AgreementListAdapter) list.getAdapter();
        // All four entries are on by default: transfer, direct debit, standing order, card agreements.
        assertEquals(4, adapter.getItemCount());

        // The first entry's card, bound as the list binds it, and tapped.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        // (The overview's own view set-up stops at a hidden value; EInvoiceOverviewOpenTest goes on from there.)
        assertEquals(R.id.eInvoiceOverviewFragment, nav.getCurrentDestination().getId());
    }
}
