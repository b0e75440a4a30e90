/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(2590) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleW0 extends ConfigConstant {
    public static final ToggleW0 INSTANCE = new ToggleW0();

    private ToggleW0() {
        super(boolean.class, StringLookup.get(2590), Boolean.TRUE);
    }
}
