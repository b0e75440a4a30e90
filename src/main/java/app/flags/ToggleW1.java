/*
 * A single shared ConfigConstant with a private constructor, built from boolean.class,
 * StringLookup.get(2596) and Boolean.FALSE.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleW1 extends ConfigConstant {
    public static final ToggleW1 INSTANCE = new ToggleW1();

    private ToggleW1() {
        super(boolean.class, StringLookup.get(2596), Boolean.FALSE);
    }
}
