/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(2945) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleY1 extends ConfigConstant {
    public static final ToggleY1 INSTANCE = new ToggleY1();

    private ToggleY1() {
        super(boolean.class, StringLookup.get(2945), Boolean.TRUE);
    }
}
