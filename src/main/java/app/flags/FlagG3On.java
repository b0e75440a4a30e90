/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagG3On extends ConfigConstant<Boolean> {
    public static final FlagG3On INSTANCE = new FlagG3On();

    private FlagG3On() {
        super(boolean.class, StringLookup.decode(13935), true);
    }
}
