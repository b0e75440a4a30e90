/*
 * A single shared instance passing boolean.class, StringLookup.get(2815) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleX2 extends ConfigConstant {
    public static final ToggleX2 INSTANCE = new ToggleX2();

    private ToggleX2() {
        super(boolean.class, StringLookup.get(2815), Boolean.TRUE);
    }
}
