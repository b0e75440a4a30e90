/*
 * Returns one fixed StringLookup entry, fetched again on each call.
 */
package app.profile;

import strings.StringLookup;

public abstract class ProfileStrings {

    public static String label() {
        return StringLookup.get(8164);
    }

}
