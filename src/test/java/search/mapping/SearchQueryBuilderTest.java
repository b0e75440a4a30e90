/*
 * Builds queries from filter selections through SearchQueryBuilder and compares the resulting
 * input lists. Empty chip groups, an empty text and a multi-select holding only the looked-up
 * entry must drop out. Chips, a whitespace text and the remaining account must stay.
 */
package search.mapping;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import filter.ChipGroupState;
import filter.FilterSelectionState;
import filter.GroupState;
import filter.MultiSelectGroupState;
import filter.TextFilterState;
import inputdto.ChipInputDto;
import inputdto.MultiSelectInputDto;
import inputdto.SearchQuery;
import inputdto.TextInputDto;
import strings.StringLookup;

import org.junit.Test;

/** The transaction search: which filter groups become criteria of the query. */
public class SearchQueryBuilderTest {

    /**
     * Wraps the groups, in the order given, into one FilterSelectionState. The second assertion
     * expects the inputs in that same order, with the empty tag group skipped.
     */
    private static SearchQuery build(GroupState... groups) {
        return SearchQueryBuilder.INSTANCE.buildSearchQuery(new FilterSelectionState(Arrays.asList(groups)));
    }

    @Test
    public void aGroupWithNothingSelectedAddsNoCriterion() {
        // The looked-up "all" entry of a multi-select group is no selection of its own.
        String all = StringLookup.get(8274);
        SearchQuery empty = build(
                new ChipGroupState("type", Collections.<String>emptyList()),
                new TextFilterState("text", ""),
                new MultiSelectGroupState("account", Collections.singletonList(all)));
        assertEquals(Collections.emptyList(), empty.getInputs());

        // A single space does not count as empty: it is kept as a text criterion, as the expected
        // TextInputDto shows.
        SearchQuery query = build(
                new ChipGroupState("type", Arrays.asList("in", "out")),
                new TextFilterState("text", " "),
                new ChipGroupState("tag", Collections.<String>emptyList()),
                new MultiSelectGroupState("account", Arrays.asList(all, "acc1")));
        assertEquals(Arrays.asList(
                new ChipInputDto("type", Arrays.asList("in", "out")),
                new TextInputDto("text", " "),
                new MultiSelectInputDto("account", Collections.singletonList("acc1"))), query.getInputs());
    }
}
