/*
 * A single shared instance passing boolean.class, StringLookup.get(2937) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleY0 extends ConfigConstant {
    public static final ToggleY0 INSTANCE = new ToggleY0();

    private ToggleY0() {
        super(boolean.class, StringLookup.get(2937), Boolean.TRUE);
    }
}
