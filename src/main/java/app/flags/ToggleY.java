/*
 * The INSTANCE singleton passes boolean.class, StringLookup.get(6546) and Boolean.TRUE to the
 * ConfigConstant constructor.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleY extends ConfigConstant {
    public static final ToggleY INSTANCE = new ToggleY();

    private ToggleY() {
        super(boolean.class, StringLookup.get(6546), Boolean.TRUE);
    }
}
