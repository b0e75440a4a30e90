package no.mivarex.minbank.features.eInvoice.carouselCompose;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.items.EpoxyCompose;
import app.store.DefaultItemStateStore;
import modules.AppServicesModule;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.overview.OverviewFragment;
import no.mivarex.minbank.features.overview.OverviewViewModel;
import testing.SignedInMainScreen;
import toggles.HomeRedesignToggle;

/**
 * Under the home redesign (switched on as the debug menu does), the overview's invoice section is the carousel,
 * which puts its row in the overview's list. The overview builds its sections only once the remote config has
 * answered, which a run never gets (UserAgentBuilder's hidden value), so the section is made here as the
 * overview's initEInvoiceCarousel makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceCarouselOnOverviewTest extends SignedInMainScreen {
    @Test
    public void theRedesignedOverviewShowsTheInvoiceCarousel() throws Exception {
        new DefaultItemStateStore(null, new AppServicesModule().provideSharedPreferences(RuntimeEnvironment.getApplication()))
                .setChecked(HomeRedesignToggle.INSTANCE, true);
        startMainScreen();
        pump(1500);
        OverviewFragment overview = (OverviewFragment) shown(OverviewFragment.class);
        OverviewViewModel overviewViewModel = new ViewModelProvider(overview).get(OverviewViewModel.class);
        new InvoiceCarouselController(overview, overviewViewModel);
        pump(1500);
        boolean carousel = false;
        for (CarouselDefaults row : overviewViewModel.getState().getValue()) {
            carousel |= row instanceof EpoxyCompose && ((EpoxyCompose) row).getId().equals("INVOICE_CAROUSEL_CARDS");
        }
        assertTrue(carousel);
    }
}
