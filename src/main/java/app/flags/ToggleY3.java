/*
 * A single shared instance passing boolean.class, StringLookup.get(2959) and Boolean.TRUE to
 * ConfigConstant.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleY3 extends ConfigConstant {
    public static final ToggleY3 INSTANCE = new ToggleY3();

    private ToggleY3() {
        super(boolean.class, StringLookup.get(2959), Boolean.TRUE);
    }
}
