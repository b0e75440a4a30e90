package overview.teaser;

import strings.StringLookup;

public abstract class TeaserOverviewKey {
    /**
     * Returns this screen's key text from the string table.
     */
    public static final String getKey() {
        return StringLookup.get(6822);
    }

    /**
     * The label that the teaser module provides: this screen's key.
     */
    public static final String provideLabel() {
        return getKey();
    }
}
