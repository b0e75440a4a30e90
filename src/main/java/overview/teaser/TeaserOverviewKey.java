package overview.teaser;

import strings.StringLookup;

public abstract class TeaserOverviewKey {
    /**
     * Returns this screen's key text from the string table.
     */
    public static final String getKey() {
        return StringLookup.get(6822);
    }
}
