package app.ui.divider;

import ae.ArgumentsLookup;

import fe.ArgumentsProvider;

public abstract class ThirdPartyLookup implements ArgumentsProvider {
    public static String getLookupKey() {
        // A stored value that is not a String fails this cast.
        return (String) ArgumentsLookup.lookupArgument(ThirdPartyKeys.getKey());
    }
}
