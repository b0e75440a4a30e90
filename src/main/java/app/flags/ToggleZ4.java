/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(3132) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleZ4 extends ConfigConstant {
    public static final ToggleZ4 INSTANCE = new ToggleZ4();

    private ToggleZ4() {
        super(boolean.class, StringLookup.get(3132), Boolean.TRUE);
    }
}
