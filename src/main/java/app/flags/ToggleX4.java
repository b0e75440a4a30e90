/*
 * A single shared instance passing boolean.class, StringLookup.get(2828) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleX4 extends ConfigConstant {
    public static final ToggleX4 INSTANCE = new ToggleX4();

    private ToggleX4() {
        super(boolean.class, StringLookup.get(2828), Boolean.TRUE);
    }
}
