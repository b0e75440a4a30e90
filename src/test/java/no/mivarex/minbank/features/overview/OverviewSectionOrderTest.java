/*
 * Calls OverviewViewModel.setItems directly with three one-row sections published in the order
 * TIPS, LINKS, ACTION_BUTTONS. It checks the state lists them as ACTION_BUTTONS, TIPS, LINKS.
 * Republishing TIPS must replace its row in place, leaving the other sections where they were.
 */
package no.mivarex.minbank.features.overview;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

/**
 * The overview lists its sections in the order of OverviewListItemType, whatever order the cards
 * publish them in, and a section published again replaces its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewSectionOrderTest {
    private static CarouselDefaults row() {
        // Each call makes a distinct anonymous instance, so the list comparisons below match rows
        // by identity.
        return new CarouselDefaults() { };
    }

    @Test
    public void sectionsFollowTheirTypeOrder() {
        OverviewViewModel viewModel = new OverviewViewModel();
        CarouselDefaults tips = row();
        CarouselDefaults actions = row();
        CarouselDefaults links = row();

        viewModel.setItems(OverviewListItemType.TIPS, Collections.singletonList(tips));
        viewModel.setItems(OverviewListItemType.LINKS, Collections.singletonList(links));
        viewModel.setItems(OverviewListItemType.ACTION_BUTTONS, Collections.singletonList(actions));
        // The state is read right after setItems without running the looper, so the new list is
        // already published when setItems returns.
        assertEquals(Arrays.asList(actions, tips, links), viewModel.getState().getValue());

        CarouselDefaults newTips = row();
        viewModel.setItems(OverviewListItemType.TIPS, Collections.singletonList(newTips));
        // The old tips row is gone and the new one keeps TIPS's position, rather than being added
        // at the end.
        assertEquals(Arrays.asList(actions, newTips, links), viewModel.getState().getValue());
    }
}
