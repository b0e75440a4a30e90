/*
 * Filter entry for free-text search that carries only an id and a sorting order. Its view is built
 * by handing the entry and the selection state to the shared FilterViewMapper's buildSearchText.
 * Equality and hashing cover both fields.
 */
package app.filter.model;

import app.filter.mapper.FilterViewMapper;
import app.resources.ResourceProvider;

import filter.FilterSelectionState;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.filter.view.BaseFilterViewComponent;

import strings.StringLookup;

public final class SearchTextDto implements FilterItem {
    private final int sortingOrder;
    private final String id;

    public SearchTextDto(String id, int sortingOrder) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(11044));
        this.id = id;
        this.sortingOrder = sortingOrder;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public int getSortingOrder() {
        return this.sortingOrder;
    }

    @Override
    public BaseFilterViewComponent createFilterView(FilterSelectionState selectionState, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        // Both arguments are null-checked before delegating, but only this entry and the selection
        // state reach the mapper.
        return FilterViewMapper.INSTANCE.buildSearchText(this, selectionState);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchTextDto)) {
            return false;
        }
        SearchTextDto searchTextDto = (SearchTextDto) other;
        if (!Intrinsics.areEqual(this.id, searchTextDto.id)) {
            return false;
        }
        return this.sortingOrder == searchTextDto.sortingOrder;
    }

    public int hashCode() {
        // For id "a" (97) and sortingOrder 2 this gives 97 * 31 + 2 = 3009.
        return (this.id.hashCode() * 31) + Integer.hashCode(this.sortingOrder);
    }

    public String toString() {
        return "SearchTextDto(id=" + this.id + ", sortingOrder=" + this.sortingOrder + ")";
    }
}
