/*
 * A single shared ConfigConstant with a private constructor, built from boolean.class,
 * StringLookup.get(3118) and Boolean.FALSE.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleZ2 extends ConfigConstant {
    public static final ToggleZ2 INSTANCE = new ToggleZ2();

    private ToggleZ2() {
        super(boolean.class, StringLookup.get(3118), Boolean.FALSE);
    }
}
