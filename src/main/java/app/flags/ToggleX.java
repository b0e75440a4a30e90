/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(6512) and Boolean.FALSE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleX extends ConfigConstant {
    public static final ToggleX INSTANCE = new ToggleX();

    private ToggleX() {
        super(boolean.class, StringLookup.get(6512), Boolean.FALSE);
    }
}
