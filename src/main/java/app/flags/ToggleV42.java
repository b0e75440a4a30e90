/*
 * A single shared ConfigConstant with a private constructor, built from boolean.class,
 * StringLookup.get(2437) and Boolean.TRUE.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class ToggleV42 extends ConfigConstant {
    public static final ToggleV42 INSTANCE = new ToggleV42();

    private ToggleV42() {
        super(boolean.class, StringLookup.get(2437), Boolean.TRUE);
    }
}
