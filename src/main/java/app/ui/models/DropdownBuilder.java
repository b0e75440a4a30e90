package app.ui.models;

import android.widget.ArrayAdapter;

import kotlin.jvm.functions.Function1;

/**
 * Builder for a dropdown model.
 */

public interface DropdownBuilder {
    /**
     * At least one entry is required; any further entries follow as varargs.
     */
    DropdownBuilder setEntries(CharSequence entries, CharSequence... moreEntries);

    DropdownBuilder setLabel(String label);

    DropdownBuilder setHint(String hint);

    DropdownBuilder setOnSelectionListener(Function1 listener);

    DropdownBuilder setAdapter(ArrayAdapter adapter);

    DropdownBuilder setSelectedIndex(Integer selected);
}
