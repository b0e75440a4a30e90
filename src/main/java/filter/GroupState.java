/*
 * Common view of a filter group: its id, selected ids, and selection presence.
 */
package filter;

import android.os.Parcelable;

import java.util.List;

public interface GroupState extends Parcelable {

    String getGroupId();

    List<String> getSelectedIds();

    boolean hasSelection();

}
