/*
 * Turns filter DTOs plus the current FilterSelectionState into view components for a filter
 * screen. Each builder looks up stored state by the DTO's id through findByGroupId and casts it to
 * the state type that kind of group uses. It then derives selection or text from that state,
 * treating a missing state as nothing selected or empty text. buildFilterSection drives the whole
 * list: each FilterItem builds its own component, text filter components are then dropped, and the
 * rest are ordered ascending by sort order with FilterItemComparator. The mapper holds no state,
 * and all access goes through the shared INSTANCE.
 */
package app.filter.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import app.filter.model.ChipDto;
import app.filter.model.ChipGroupDto;
import app.filter.model.FilterItem;
import app.filter.model.MultiSelectGroupDto;
import app.filter.model.MultiSelectItemDto;
import app.filter.model.SearchTextDto;
import app.resources.ResourceProvider;

import filter.ChipGroupState;
import filter.FilterSelectionState;
import filter.MultiSelectGroupState;
import filter.TextFilterState;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import no.mivarex.minbank.common.util.AccountNumberMasker;
import no.mivarex.minbank.features.filter.view.BaseFilterViewComponent;
import no.mivarex.minbank.features.filter.view.ChipGroupViewComponent;
import no.mivarex.minbank.features.filter.view.FilterChipViewComponent;
import no.mivarex.minbank.features.filter.view.FilterViewComponents;
import no.mivarex.minbank.features.filter.view.MultiSelectGroupViewComponent;
import no.mivarex.minbank.features.filter.view.MultiSelectItemViewComponent;
import no.mivarex.minbank.features.filter.view.TextFilterViewComponent;

import strings.StringKey;

/**
 * Mapper for filter-related DTOs to view components.
 */
public final class FilterViewMapper {
    /**
     * Single shared instance; the constructor is private, so callers use this field.
     */
    public static final FilterViewMapper INSTANCE = new FilterViewMapper();

    /**
     * Builds a chip group where each chip is selected only if the stored ChipGroupState contains
     * the chip's id. The cast throws ClassCastException if the state stored under this group id is
     * of another type. Chip order follows the DTO, and the group's sorting order is carried over
     * unchanged for later sorting.
     */
    public final ChipGroupViewComponent buildFilterGroup(ChipGroupDto chipGroupDto, FilterSelectionState selectionState) {
        Intrinsics.checkNotNullParameter(chipGroupDto, StringLookup.get(6870));
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        ChipGroupState groupState = (ChipGroupState) selectionState.findByGroupId(chipGroupDto.getId());
        ArrayList chips;
        if (groupState != null) {
            Iterable chipDtos = (Iterable) chipGroupDto.getChips();
            // collectionSizeOrDefault only sizes the list: it uses the collection's size, or 10
            // when the chips are a plain Iterable.
            chips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chipDtos, 10));
            for (ChipDto chipDto : (Iterable<ChipDto>) chipDtos) {
                chips.add(new FilterChipViewComponent(chipDto.getId(), chipDto.getDisplayValue(),
                        groupState.containsItem(chipDto.getId()), null));
            }
        } else {
            // Without a stored state no chip is selected
            Iterable chipDtos = (Iterable) chipGroupDto.getChips();
            chips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chipDtos, 10));
            for (ChipDto chipDto : (Iterable<ChipDto>) chipDtos) {
                chips.add(new FilterChipViewComponent(chipDto.getId(), chipDto.getDisplayValue(), false, null));
            }
        }
        return new ChipGroupViewComponent(chipGroupDto.getId(), chips, chipGroupDto.getSortingOrder());
    }

    /**
     * Map pure DTOs to view components using state from FilterSelectionState.
     * Text filter components are left out and the rest is sorted by sort order.
     */
    public final FilterViewComponents buildFilterSection(FilterSelectionState selectionState, List componentDtos,
            int hashCode, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        Intrinsics.checkNotNullParameter(componentDtos, "componentDtos");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        Iterable dtos = componentDtos;
        // One view component per DTO, in input order; each DTO maps itself through createFilterView.
        ArrayList mappedComponents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dtos, 10));
        for (FilterItem componentDto : (Iterable<FilterItem>) dtos) {
            mappedComponents.add(componentDto.createFilterView(selectionState, applicationContextService));
        }
        // Text filter components are built along with the rest and only removed here, so a
        // FilterItem's createFilterView still runs for them.
        Collection visibleComponents = new ArrayList<>();
        for (Object component : mappedComponents) {
            if (!(component instanceof TextFilterViewComponent)) {
                visibleComponents.add(component);
            }
        }
        // sortedWith returns a new list and is stable: sort orders 2, 1, 2 come out as 1, 2, 2,
        // with the two 2s kept in mapping order.
        List filterComponents = CollectionsKt.sortedWith(visibleComponents, new FilterItemComparator());
        // hashCode is not computed here; the caller's value is passed through to
        // FilterViewComponents unchanged.
        return new FilterViewComponents(filterComponents, hashCode);
    }

    /**
     * Build UI view model from DTO using state from FilterSelectionState.
     * An "All" option is placed in front of the DTO's items.
     */
    public final MultiSelectGroupViewComponent buildFilterComponent(MultiSelectGroupDto filterComponentDto,
            FilterSelectionState selectionState, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(filterComponentDto, "filterComponentDto");
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        Iterable itemDtos = (Iterable) filterComponentDto.getItems();
        Collection itemOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemDtos, 10));
        for (MultiSelectItemDto itemDto : (Iterable<MultiSelectItemDto>) itemDtos) {
            // The raw display value is always run through the account number formatter, whether it
            // ends up as the main label or the secondary one.
            String displayValue = AccountNumberMasker.INSTANCE.formatAccountNumber(itemDto.getDisplayValue());
            String label = itemDto.getDisplayLabel();
            // Example: with display label "Savings" the row shows "Savings" over the formatted
            // value; with no display label the formatted value becomes the label and the secondary
            // label stays null.
            if (label == null) {
                label = displayValue;
            }
            String secondaryLabel = null;
            if (itemDto.getDisplayLabel() != null) {
                secondaryLabel = displayValue;
            }
            // Looked up once per item; a missing group state leaves every item unselected, and a
            // state of another type makes the cast throw.
            MultiSelectGroupState groupState =
                    (MultiSelectGroupState) selectionState.findByGroupId(filterComponentDto.getId());
            itemOptions.add(new MultiSelectItemViewComponent(itemDto.getId(), label, secondaryLabel,
                    groupState != null ? groupState.containsItem(itemDto.getId()) : false));
        }
        MultiSelectGroupState allGroupState =
                (MultiSelectGroupState) selectionState.findByGroupId(filterComponentDto.getId());
        // The "All" option is placed ahead of the mapped items, with its text taken from the
        // resources and no secondary label. Its id is the literal "All", so it counts as selected
        // when the stored group state holds that id, the same way as any other item.
        List options = CollectionsKt.plus((Collection) CollectionsKt.listOf(new MultiSelectItemViewComponent("All",
                applicationContextService.getString(StringKey.FILTER_ALL_OPTION), null,
                allGroupState != null ? allGroupState.containsItem("All") : false)), (Iterable) itemOptions);
        return new MultiSelectGroupViewComponent(filterComponentDto.getId(), filterComponentDto.getLabel(), options,
                filterComponentDto.getSortingOrder());
    }

    /**
     * Map a text filter DTO to a view component using state from FilterSelectionState.
     */
    public final TextFilterViewComponent buildSearchText(SearchTextDto searchTextDto,
            FilterSelectionState selectionState) {
        Intrinsics.checkNotNullParameter(searchTextDto, "searchTextDto");
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        String id = searchTextDto.getId();
        // Same lookup-and-cast pattern as the other builders; a stored state of another type under
        // this id throws ClassCastException.
        TextFilterState textState = (TextFilterState) selectionState.findByGroupId(id);
        String storedText;
        if (textState != null) {
            storedText = textState.getText();
        } else {
            storedText = null;
        }
        // A missing state and a state with null text both yield an empty string, so the component
        // never carries null text.
        String currentText = storedText == null ? "" : storedText;
        return new TextFilterViewComponent(id, currentText, true, searchTextDto.getSortingOrder());
    }

    private FilterViewMapper() {}

    /**
     * Comparator for FilterViewComponents to allow for sorting by sort order (ascending).
     */
    public static final class FilterItemComparator implements Comparator<BaseFilterViewComponent> {
        /**
         * compareValues orders ascending by sort order and, per Kotlin, places a null before any
         * non-null value.
         */
        @Override
        public final int compare(BaseFilterViewComponent a, BaseFilterViewComponent b) {
            return ComparisonsKt.compareValues(a.getSortOrder(), b.getSortOrder());
        }
    }
}
