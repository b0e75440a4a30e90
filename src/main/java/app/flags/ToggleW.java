/*
 * A single shared instance passing boolean.class, StringLookup.get(6502) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleW extends ConfigConstant {
    public static final ToggleW INSTANCE = new ToggleW();

    private ToggleW() {
        super(boolean.class, StringLookup.get(6502), Boolean.TRUE);
    }
}
