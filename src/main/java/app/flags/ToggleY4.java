/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(2965) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleY4 extends ConfigConstant {
    public static final ToggleY4 INSTANCE = new ToggleY4();

    private ToggleY4() {
        super(boolean.class, StringLookup.get(2965), Boolean.TRUE);
    }
}
