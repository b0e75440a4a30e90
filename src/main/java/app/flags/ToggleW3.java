/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(2608) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleW3 extends ConfigConstant {
    public static final ToggleW3 INSTANCE = new ToggleW3();

    private ToggleW3() {
        super(boolean.class, StringLookup.get(2608), Boolean.TRUE);
    }
}
