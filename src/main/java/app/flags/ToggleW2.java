/*
 * A single shared instance passing boolean.class, StringLookup.get(2601) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleW2 extends ConfigConstant {
    public static final ToggleW2 INSTANCE = new ToggleW2();

    private ToggleW2() {
        super(boolean.class, StringLookup.get(2601), Boolean.TRUE);
    }
}
