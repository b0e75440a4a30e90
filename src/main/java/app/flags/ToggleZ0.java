/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(2918) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleZ0 extends ConfigConstant {
    public static final ToggleZ0 INSTANCE = new ToggleZ0();

    private ToggleZ0() {
        super(boolean.class, StringLookup.get(2918), Boolean.TRUE);
    }
}
