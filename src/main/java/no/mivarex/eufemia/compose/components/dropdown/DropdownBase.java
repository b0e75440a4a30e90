package no.mivarex.eufemia.compose.components.dropdown;

/**
 * Base class for dropdown options.
 */
public abstract class DropdownBase {
    /**
     * Nested abstract subtype: one option of the dropdown, shown by its title.
     */
    public static abstract class DropdownOption extends DropdownBase {
        public abstract String getTitle();
    }
}
