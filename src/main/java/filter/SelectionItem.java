/*
 * Contract for a titled, parcelable filter item that can remove itself from a selection state.
 */
package filter;

import android.os.Parcelable;

public interface SelectionItem extends Parcelable {

    String getTitle();

    String getId();

    FilterSelectionState removeFrom(FilterSelectionState filterSelectionState);

}
