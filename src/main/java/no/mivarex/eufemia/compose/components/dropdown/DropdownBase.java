package no.mivarex.eufemia.compose.components.dropdown;

/**
 * Base class for dropdown options.
 */
public abstract class DropdownBase {
    /**
     * Nested abstract subtype that adds no members of its own.
     */
    public static abstract class DropdownOption extends DropdownBase {
    }
}
