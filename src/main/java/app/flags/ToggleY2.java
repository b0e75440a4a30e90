/*
 * A single shared ConfigConstant with a private constructor, built from boolean.class,
 * StringLookup.get(2954) and Boolean.FALSE.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleY2 extends ConfigConstant {
    public static final ToggleY2 INSTANCE = new ToggleY2();

    private ToggleY2() {
        super(boolean.class, StringLookup.get(2954), Boolean.FALSE);
    }
}
