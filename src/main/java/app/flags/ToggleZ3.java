/*
 * A single shared ConfigConstant with a private constructor, built from boolean.class,
 * StringLookup.get(3126) and Boolean.FALSE.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleZ3 extends ConfigConstant {
    public static final ToggleZ3 INSTANCE = new ToggleZ3();

    private ToggleZ3() {
        super(boolean.class, StringLookup.get(3126), Boolean.FALSE);
    }
}
