/*
 * Static helpers that build a new FilterSelectionState from an old one by editing one group, found
 * by its id. removeItem filters one id out of a multi-select group, and updateGroup stores a whole
 * group. Both end in replaceGroupState, which chooses between dropping, replacing and appending.
 * Each result comes from FilterSelectionState.copy with a newly built list.
 */
package filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public abstract class SelectionStates {

    private static final FilterSelectionState removeItemInGroup(String groupId, String itemId, FilterSelectionState filterSelectionState) {
        // The cast requires the stored group to be a MultiSelectGroupState; if no group has this
        // id, the state is returned unchanged.
        MultiSelectGroupState multiSelectGroupState = (MultiSelectGroupState) filterSelectionState.findByGroupId(groupId);
        if (multiSelectGroupState == null) {
            return filterSelectionState;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        for (String str : multiSelectGroupState.getSelectedIds()) {
            if (!Intrinsics.areEqual(str, itemId)) {
                arrayList.add(str);
            }
        }
        // Mask 1 keeps the group id. For example, [All, a] without All becomes [a], while [a]
        // without a becomes empty and the group is dropped.
        return replaceGroupState(filterSelectionState, MultiSelectGroupState.copyWithDefaults(multiSelectGroupState, null, arrayList, 1, null), groupId);
    }

    // Drops the group when nothing is selected, otherwise replaces it or appends it.
    private static final FilterSelectionState replaceGroupState(FilterSelectionState filterSelectionState, GroupState groupState, String groupId) {
        if (!groupState.hasSelection()) {
            List<GroupState> arrayList = new ArrayList<>();
            for (Object obj : filterSelectionState.getSelectedFilters()) {
                if (!Intrinsics.areEqual(((GroupState) obj).getGroupId(), groupId)) {
                    arrayList.add((GroupState) obj);
                }
            }
            return filterSelectionState.copy(arrayList);
        }
        // Only checks whether any group carries this id; the first match is enough to choose the
        // replace branch.
        Object match = null;
        Iterator it = filterSelectionState.getSelectedFilters().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((GroupState) next).getGroupId(), groupId)) {
                match = next;
                break;
            }
        }
        List selectedFilters;
        if (match == null) {
            // Appending puts a new group after all existing ones.
            selectedFilters = CollectionsKt.plus(filterSelectionState.getSelectedFilters(), CollectionsKt.listOf(groupState));
        } else {
            // Keeps list order and size; if more than one group has this id, each of them is
            // swapped for the new state.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filterSelectionState.getSelectedFilters(), 10));
            for (GroupState groupState2 : filterSelectionState.getSelectedFilters()) {
                if (Intrinsics.areEqual(groupState2.getGroupId(), groupId)) {
                    groupState2 = groupState;
                }
                arrayList.add(groupState2);
            }
            selectedFilters = arrayList;
        }
        return filterSelectionState.copy(selectedFilters);
    }

    public static final FilterSelectionState updateGroup(FilterSelectionState filterSelectionState, GroupState groupState, String groupId) {
        return replaceGroupState(filterSelectionState, groupState, groupId);
    }

    public static final FilterSelectionState removeItem(String groupId, String itemId, FilterSelectionState filterSelectionState) {
        return removeItemInGroup(groupId, itemId, filterSelectionState);
    }
}
