/*
 * A single shared instance passing boolean.class, StringLookup.get(2926) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleZ1 extends ConfigConstant {
    public static final ToggleZ1 INSTANCE = new ToggleZ1();

    private ToggleZ1() {
        super(boolean.class, StringLookup.get(2926), Boolean.TRUE);
    }
}
