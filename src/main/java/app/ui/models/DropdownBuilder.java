/*
 * Declares chainable setters for a dropdown model. Each returns the builder, and setEntries takes
 * one required first entry followed by any number of further entries as varargs.
 */
package app.ui.models;

import android.widget.ArrayAdapter;

/**
 * Builder for a dropdown model.
 */
public interface DropdownBuilder {
    DropdownBuilder setAdapter3(ArrayAdapter adapter);
    DropdownBuilder setSelectedIndex(Integer index);
    DropdownBuilder setLabel(String label);
    DropdownBuilder id(long id);
    DropdownBuilder setEntries(CharSequence charSequence, CharSequence... charSequenceArr);
    DropdownBuilder setOnSelectionListener(kotlin.jvm.functions.Function1 onSelectionListener);
    DropdownBuilder setHint(String hint);
}
