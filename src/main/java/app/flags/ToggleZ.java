/*
 * A single shared instance passing boolean.class, StringLookup.get(6552) and Boolean.FALSE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleZ extends ConfigConstant {
    public static final ToggleZ INSTANCE = new ToggleZ();

    private ToggleZ() {
        super(boolean.class, StringLookup.get(6552), Boolean.FALSE);
    }
}
