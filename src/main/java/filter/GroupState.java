package filter;

import java.util.List;

public interface GroupState {

    String getGroupId();

    List<String> getSelectedIds();

    /**
     * False makes SelectionStates drop the group from the filter list.
     */
    boolean hasSelection();

}
