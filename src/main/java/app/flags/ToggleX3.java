/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(2821) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleX3 extends ConfigConstant {
    public static final ToggleX3 INSTANCE = new ToggleX3();

    private ToggleX3() {
        super(boolean.class, StringLookup.get(2821), Boolean.TRUE);
    }
}
