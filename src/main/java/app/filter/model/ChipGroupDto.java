/*
 * Filter entry that groups chips under an id and turns itself into a view by handing itself to the
 * shared FilterViewMapper. Besides the chip list it carries a sorting order, which it reports
 * through the FilterItem contract, and a record count. Equality, hashing and toString cover all
 * four fields, so groups compare by value.
 */
package app.filter.model;

import java.util.List;

import app.filter.mapper.FilterViewMapper;
import app.resources.ResourceProvider;

import filter.FilterSelectionState;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.filter.view.BaseFilterViewComponent;

import strings.StringLookup;

public final class ChipGroupDto implements FilterItem {
    private final List<ChipDto> chips;
    private final String id;
    private final int sortingOrder;
    /**
     * Has no getter, but it takes part in equals and hashCode, so two groups that differ only in
     * this count are not equal.
     */
    private final int recordCount;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipGroupDto)) {
            return false;
        }
        ChipGroupDto chipGroupDto = (ChipGroupDto) other;
        if (!Intrinsics.areEqual(this.id, chipGroupDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chips, chipGroupDto.chips)) {
            return false;
        }
        if (this.sortingOrder != chipGroupDto.sortingOrder) {
            return false;
        }
        if (this.recordCount != chipGroupDto.recordCount) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are folded in the same order equals checks them (id, chips, sortingOrder,
        // recordCount), each step multiplying the running value by 31 before adding the next hash.
        return (((((this.id.hashCode() * 31) + this.chips.hashCode()) * 31) + Integer.hashCode(this.sortingOrder)) * 31) + Integer.hashCode(this.recordCount);
    }

    public String toString() {
        return "ChipGroupDto(id=" + this.id + ", chips=" + this.chips + ", sortingOrder=" + this.sortingOrder + ", recordCount=" + this.recordCount + ")";
    }

    public ChipGroupDto(String id, List<ChipDto> chips, int sortingOrder, int recordCount) {
        Intrinsics.checkNotNullParameter(id, StringLookup.get(11093));
        Intrinsics.checkNotNullParameter(chips, "chips");
        this.id = id;
        this.chips = chips;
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
        // Both arguments are null-checked first, and the check throws on null. The view is then
        // built by the mapper's buildFilterGroup from this group and the selection state.
        return FilterViewMapper.INSTANCE.buildFilterGroup(this, selectionState);
    }

    public final String getId() {
        return this.id;
    }

    public final List<ChipDto> getChips() {
        return this.chips;
    }
}
