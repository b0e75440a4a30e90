/*
 * Converts the selected filter groups into a SearchQuery of typed input criteria. Each chip, text
 * or multi-select group state is mapped to its own input DTO, and groups with nothing usable to
 * send are dropped. The finished query is logged before it is returned. The builder is a stateless
 * singleton.
 */
package search.mapping;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import filter.ChipGroupState;
import filter.FilterSelectionState;
import filter.GroupState;
import filter.MultiSelectGroupState;
import filter.TextFilterState;

import inputdto.ChipInputDto;
import inputdto.InputDto;
import inputdto.MultiSelectInputDto;
import inputdto.SearchQuery;
import inputdto.TextInputDto;

import log.Logger;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SearchQueryBuilder {
    public static final SearchQueryBuilder INSTANCE = new SearchQueryBuilder();

    private SearchQueryBuilder() {
    }

    /**
     * The log line embeds the query's string form, so the criteria of every search are written to
     * the log.
     */
    public final SearchQuery buildSearchQuery(FilterSelectionState selectionState) {
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        List criteria = mapCriteria(selectionState.getSelectedFilters());
        SearchQuery query = new SearchQuery(criteria);
        Logger.INSTANCE.log("Search for: " + query);
        return query;
    }

    /**
     * Produces one slot per selected filter in input order; state types other than the three
     * handled ones also map to null.
     */
    private final List mapCriteria(List<? extends GroupState> selectedFilters) {
        Iterable filters = selectedFilters;
        // Presized to the number of filters when that is known.
        Collection criteria = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));
        for (Object item : filters) {
            GroupState it = (GroupState) item;
            InputDto inputDto = null;
            if (it instanceof ChipGroupState) {
                inputDto = mapGroupCriteria((ChipGroupState) it);
            } else if (it instanceof TextFilterState) {
                inputDto = mapTextCriteria((TextFilterState) it);
            } else if (it instanceof MultiSelectGroupState) {
                inputDto = mapValueCriteria((MultiSelectGroupState) it);
            }
            criteria.add(inputDto);
        }
        // Groups without a usable selection map to null and are dropped here.
        return CollectionsKt.filterNotNull((Iterable) criteria);
    }

    private final InputDto mapGroupCriteria(ChipGroupState chipGroupState) {
        // An empty chip selection gives no criterion; otherwise every selected id is copied into a
        // new list in the same order.
        if (!chipGroupState.getSelectedIds().isEmpty()) {
            String groupId = chipGroupState.getGroupId();
            Iterable selectedIds = chipGroupState.getSelectedIds();
            Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedIds, 10));
            for (Object item : selectedIds) {
                values.add((String) item);
            }
            return new ChipInputDto(groupId, (List) values);
        }
        return null;
    }

    private final InputDto mapTextCriteria(TextFilterState textFilterState) {
        String criteriaId = textFilterState.getGroupId();
        // Only non-empty text is sent: empty text gives null, while the text ab gives a
        // TextInputDto with the group id and ab.
        if (!(textFilterState.getText().length() > 0)) {
            return null;
        }
        return new TextInputDto(criteriaId, textFilterState.getText());
    }

    private final InputDto mapValueCriteria(MultiSelectGroupState multiSelectGroupState) {
        Iterable selectedIds = multiSelectGroupState.getSelectedIds();
        Collection values = new ArrayList();
        for (Object item : selectedIds) {
            String it = (String) item;
            // Every id equal to string table entry 8274 is left out of the values.
            if (!Intrinsics.areEqual(it, StringLookup.get(8274))) {
                values.add(item);
            }
        }
        // XOR with true negates isEmpty, so the DTO is built only when at least one value remains.
        // Ids [a, b] with neither excluded give both values, while ids made up only of excluded
        // entries give null.
        return values.isEmpty() ^ true ? new MultiSelectInputDto(multiSelectGroupState.getGroupId(), (List) values) : null;
    }
}
