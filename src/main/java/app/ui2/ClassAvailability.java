/*
 * Reports whether Class.forName can load the class named by a looked-up string, and returns false
 * when it throws an Exception.
 */
package app.ui2;

import strings.StringLookup;

public final class ClassAvailability {

    public static final ClassAvailability INSTANCE = new ClassAvailability();

    private ClassAvailability() {}

    public final boolean isAvailable() {
        try {
            Class.forName(StringLookup.lookup(13123));
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
