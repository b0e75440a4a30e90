/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(2812) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleX1 extends ConfigConstant {
    public static final ToggleX1 INSTANCE = new ToggleX1();

    private ToggleX1() {
        super(boolean.class, StringLookup.get(2812), Boolean.TRUE);
    }
}
