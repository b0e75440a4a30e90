/*
 * Turns a filter screen's selection state into display data. sortByFilterOrder walks the dynamic
 * view components and resolves each chip group or multi-select group against the selection state.
 * The results are ChipSelection or MultiSelection items carrying the component titles, which it
 * orders by the sequence of ids in the selected filters. selectionLabel builds the summary text
 * for one multi-select group from the number of ids selected in it. The mapper is a stateless
 * singleton, and every lookup is a linear search by id.
 */
package search.mapping;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import filter.ChipGroupState;
import filter.ChipSelection;
import filter.FilterSelectionState;
import filter.FilterState;
import filter.GroupState;
import filter.MultiSelectGroupState;
import filter.MultiSelection;
import filter.SelectionItem;

import no.mivarex.minbank.features.filter.view.BaseFilterViewComponent;
import no.mivarex.minbank.features.filter.view.ChipGroupViewComponent;
import no.mivarex.minbank.features.filter.view.FilterChipViewComponent;
import no.mivarex.minbank.features.filter.view.FilterViewComponents;
import no.mivarex.minbank.features.filter.view.MultiSelectGroupViewComponent;
import no.mivarex.minbank.features.filter.view.MultiSelectItemViewComponent;

import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class FilterSelectionMapper {
    /**
     * The private constructor leaves this as the only instance.
     */
    public static final FilterSelectionMapper INSTANCE = new FilterSelectionMapper();

    private FilterSelectionMapper() {
    }

    /**
     * Worked example: if the selected filters hold group A with ids [x, y] and group B with [z],
     * the filter order is [x, y, z]. If collection produced items z then x, sorting yields x
     * (index 0) then z (index 2). sortedWith is stable, so items with equal indexes keep their
     * collection order.
     */
    public final List<SelectionItem> sortByFilterOrder(FilterViewComponents filterViewComponents, FilterSelectionState selectionState) {
        Intrinsics.checkNotNullParameter(filterViewComponents, StringLookup.get(8208));
        Intrinsics.checkNotNullParameter(selectionState, "selectionState");
        List allSelectedItems = collectSelections(filterViewComponents, selectionState);
        Iterable selectedFilters = selectionState.getSelectedFilters();
        ArrayList filterOrder = new ArrayList();
        for (Object item : selectedFilters) {
            GroupState groupState = (GroupState) item;
            // Ids are concatenated across groups in selected-filter order; an id repeated in
            // several groups takes the position of its first appearance, because the comparator
            // uses indexOf.
            CollectionsKt.addAll(filterOrder, (Iterable) groupState.getSelectedIds());
        }
        return CollectionsKt.sortedWith((Iterable) allSelectedItems, new SelectionOrderComparator(filterOrder));
    }

    /**
     * Returns an empty list when no state exists for the group. The state found for the group id
     * is cast to ChipGroupState, so a state of another type under that id throws
     * ClassCastException.
     */
    private final List<ChipSelection> resolveSingleSelection(FilterSelectionState selectionState, ChipGroupViewComponent chipGroup) {
        String groupId = chipGroup.getId();
        ChipGroupState chipGroupState = (ChipGroupState) selectionState.findByGroupId(groupId);
        if (chipGroupState == null) {
            return CollectionsKt.emptyList();
        }
        Iterable<String> selectedIds = chipGroupState.getSelectedIds();
        // Sized to the number of selected ids when that is known, and to 10 otherwise.
        Collection selections = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedIds, 10));
        for (String selectedId : selectedIds) {
            Iterable chips = (Iterable) chipGroup.getChips();
            Object match = null;
            // Linear search for the first chip with this id, so the cost grows with selected ids
            // times chips.
            for (Object element : chips) {
                if (Intrinsics.areEqual(((FilterChipViewComponent) element).getId(), selectedId)) {
                    match = element;
                    break;
                }
            }
            FilterChipViewComponent chip = (FilterChipViewComponent) match;
            // An id with no matching chip adds null, which filterNotNull below removes; each match
            // is marked selected and carries the chip's title.
            selections.add(chip != null ? new ChipSelection(selectedId, groupId, true, chip.getTitle()) : null);
        }
        return CollectionsKt.filterNotNull((Iterable) selections);
    }

    private final List<MultiSelection> resolveMultiSelection(FilterSelectionState selectionState, MultiSelectGroupViewComponent multiSelectGroup) {
        // The same cast rule as in the chip case applies here, for MultiSelectGroupState.
        MultiSelectGroupState multiSelectGroupState = (MultiSelectGroupState) selectionState.findByGroupId(multiSelectGroup.getId());
        if (multiSelectGroupState == null) {
            return CollectionsKt.emptyList();
        }
        Iterable<String> selectedIds = multiSelectGroupState.getSelectedIds();
        // A group state with a null id list is treated the same as no selection.
        if (selectedIds == null) {
            return CollectionsKt.emptyList();
        }
        Collection selections = new ArrayList();
        for (String selectedId : selectedIds) {
            Iterable items = (Iterable) multiSelectGroup.getMultiSelectItemViewComponents();
            MultiSelection multiSelection = null;
            Object match = null;
            for (Object element : items) {
                if (Intrinsics.areEqual(((MultiSelectItemViewComponent) element).getId(), selectedId)) {
                    match = element;
                    break;
                }
            }
            MultiSelectItemViewComponent multiSelectItem = (MultiSelectItemViewComponent) match;
            // Unmatched ids are skipped here rather than filtered afterwards; the result order
            // follows the selected ids, not the item order.
            if (multiSelectItem != null) {
                multiSelection = new MultiSelection(selectedId, multiSelectGroup.getId(), true, multiSelectItem.getTitle());
            }
            if (multiSelection != null) {
                selections.add(multiSelection);
            }
        }
        return (List) selections;
    }

    private final List collectSelections(FilterViewComponents filterViewComponents, FilterSelectionState selectionState) {
        // Output order follows the dynamic components, and each group's selections stay together
        // after flattening.
        Iterable components = filterViewComponents.getDynamicComponents();
        Collection selections = new ArrayList();
        for (Object item : components) {
            BaseFilterViewComponent component = (BaseFilterViewComponent) item;
            List list;
            if (component instanceof ChipGroupViewComponent) {
                list = resolveSingleSelection(selectionState, (ChipGroupViewComponent) component);
            } else if (component instanceof MultiSelectGroupViewComponent) {
                list = resolveMultiSelection(selectionState, (MultiSelectGroupViewComponent) component);
            } else {
                // Component types other than chip groups and multi-select groups contribute
                // nothing.
                list = null;
            }
            if (list != null) {
                selections.add(list);
            }
        }
        // Example: a chip group yielding [c1] followed by a multi-select group yielding [m1, m2]
        // flattens to [c1, m1, m2].
        return CollectionsKt.flatten(selections);
    }

    /* Orders selection items by the position of their id in the selected filters. */
    public static final class SelectionOrderComparator implements Comparator {
        /**
         * Holds the list passed in, not a copy, and searches it with indexOf on every comparison.
         */
        private final List selectedIds;

        public SelectionOrderComparator(List filterOrder) {
            this.selectedIds = filterOrder;
        }

        @Override
        public final int compare(Object a, Object b) {
            SelectionItem first = (SelectionItem) a;
            // An absent id gets -1 and so sorts before every present id; with order [x, y], an
            // item with id q sorts before x.
            Integer firstIndex = this.selectedIds.indexOf(first.getId());
            SelectionItem second = (SelectionItem) b;
            return ComparisonsKt.compareValues(firstIndex, this.selectedIds.indexOf(second.getId()));
        }
    }

    public final String selectionLabel(FilterState state, MultiSelectGroupViewComponent multiSelectComponent, ResourceProvider applicationContextService) {
        List selectedIds;
        int numberOfSelections;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(multiSelectComponent, "multiSelectComponent");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        MultiSelectGroupState multiSelectGroupState = (MultiSelectGroupState) state.getSelectionState().findByGroupId(multiSelectComponent.getId());
        // A missing group state or a null id list counts as zero selections.
        if (multiSelectGroupState != null && (selectedIds = multiSelectGroupState.getSelectedIds()) != null) {
            numberOfSelections = ((Collection) selectedIds).size();
        } else {
            numberOfSelections = 0;
        }
        // Example: three selected ids give the selectedCount string formatted with 3.
        if (numberOfSelections > 1) {
            return applicationContextService.getFormattedString(SlotConstants.selectedCount, numberOfSelections);
        }
        // Zero selections produce null, so callers must handle a missing label.
        if (numberOfSelections != 1) {
            return null;
        }
        List selectedIds2 = multiSelectGroupState != null ? multiSelectGroupState.getSelectedIds() : null;
        String selectedId = selectedIds2 != null ? (String) CollectionsKt.first(selectedIds2) : null;
        // With exactly one selection, the literal id All maps to the allSelected string instead of
        // an item title.
        if (Intrinsics.areEqual(selectedId, "All")) {
            return applicationContextService.getString(SlotConstants.allSelected);
        }
        // Otherwise the label is the matching item's title, or null when no item has that id.
        Iterable items = (Iterable) multiSelectComponent.getMultiSelectItemViewComponents();
        Object match = null;
        for (Object element : items) {
            if (Intrinsics.areEqual(((MultiSelectItemViewComponent) element).getId(), selectedId)) {
                match = element;
                break;
            }
        }
        MultiSelectItemViewComponent filterMultiSelectItem = (MultiSelectItemViewComponent) match;
        if (filterMultiSelectItem != null) {
            return filterMultiSelectItem.getTitle();
        }
        return null;
    }
}
