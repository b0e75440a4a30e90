/*
 * Returns a tag string fetched from the string table on every call.
 */
package settings.privacy;

import strings.StringLookup;

public abstract class PrivacyTagKeys {
    public static String getTag() {
        return StringLookup.get(4173);
    }
}
