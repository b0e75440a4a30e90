package app.util;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import strings.StringLookup;

import text.TextUtils;

/**
 * A stateless per-word transform for normalizeWords' joinToString; one shared INSTANCE serves
 * every call.
 */
final class WordTrimmer extends Lambda implements Function1 {
    public static final WordTrimmer INSTANCE = new WordTrimmer();

    WordTrimmer() {
        super(1);
    }

    public final CharSequence trimCharSequence(String it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.lookup(5394));
        return TextUtils.formatWord(it);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-String argument fails here with ClassCastException.
        return trimCharSequence((String) p1);
    }
}
