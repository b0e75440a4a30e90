/*
 * Single shared Boolean ConfigConstant, built from a looked-up string and the fixed value true.
 */
package app.flags;

import app.core.ConfigConstant;

import strings.StringLookup;

public final class FlagE3On extends ConfigConstant<Boolean> {
    public static final FlagE3On INSTANCE = new FlagE3On();

    private FlagE3On() {
        super(boolean.class, StringLookup.decode(13467), true);
    }
}
