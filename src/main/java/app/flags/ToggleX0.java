/*
 * A single shared instance passing boolean.class, StringLookup.get(2805) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleX0 extends ConfigConstant {
    public static final ToggleX0 INSTANCE = new ToggleX0();

    private ToggleX0() {
        super(boolean.class, StringLookup.get(2805), Boolean.TRUE);
    }
}
