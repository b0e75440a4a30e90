/*
 * Filter entry for a labelled group of selectable items. It implements FilterItem by reporting its
 * sorting order and passing itself, the selection state and the resource provider to the shared
 * FilterViewMapper, which builds the view. Id, label and item list must not be null. Equality and
 * hashing are by value over every field, including the record count.
 */
package app.filter.model;

import java.util.List;

import app.filter.mapper.FilterViewMapper;
import app.resources.ResourceProvider;

import filter.FilterSelectionState;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.filter.view.BaseFilterViewComponent;

import strings.StringLookup;

public final class MultiSelectGroupDto implements FilterItem {
    private final String id;
    private final List<MultiSelectItemDto> items;
    private final String label;
    private final int sortingOrder;
    private final int recordCount;

    /**
     * The items list is stored as the reference passed in, so equals and hashCode depend on that
     * list's contents at the time they are called.
     */
    public MultiSelectGroupDto(String id, String label, List<MultiSelectItemDto> items, int sortingOrder, int recordCount) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(11071));
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.label = label;
        this.items = items;
        this.sortingOrder = sortingOrder;
        this.recordCount = recordCount;
    }

    @Override
    public int getSortingOrder() {
        return this.sortingOrder;
    }

    @Override
    public BaseFilterViewComponent createFilterView(FilterSelectionState selectionState, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        // Unlike the other filter entries' calls, buildFilterComponent receives the resource
        // provider as well as this group and the selection state.
        return FilterViewMapper.INSTANCE.buildFilterComponent(this, selectionState, applicationContextService);
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List<MultiSelectItemDto> getItems() {
        return this.items;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultiSelectGroupDto)) {
            return false;
        }
        MultiSelectGroupDto multiSelectGroupDto = (MultiSelectGroupDto) other;
        if (!Intrinsics.areEqual(this.id, multiSelectGroupDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, multiSelectGroupDto.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, multiSelectGroupDto.items)) {
            return false;
        }
        if (this.sortingOrder != multiSelectGroupDto.sortingOrder) {
            return false;
        }
        // The checks run in the order id, label, items, sortingOrder, recordCount, and the first
        // mismatch returns false. Two groups with equal items but different labels are therefore
        // unequal.
        return this.recordCount == multiSelectGroupDto.recordCount;
    }

    public int hashCode() {
        return (((((((this.id.hashCode() * 31) + this.label.hashCode()) * 31) + this.items.hashCode()) * 31) + Integer.hashCode(this.sortingOrder)) * 31)
                + Integer.hashCode(this.recordCount);
    }

    public String toString() {
        return "MultiSelectGroupDto(id=" + this.id + ", label=" + this.label + ", items=" + this.items + ", sortingOrder=" + this.sortingOrder
                + ", recordCount=" + this.recordCount + ")";
    }
}
