/*
 * Function object that StringUtils.normalizeWords passes to joinToString; for each word it returns
 * the word with its first character uppercased, and an empty word stays empty.
 */
package app.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

import kotlin.text.StringsKt;

final class WordTrimmer extends Lambda implements Function1 {
    public static final WordTrimmer INSTANCE = new WordTrimmer();

    WordTrimmer() {
        super(1);
    }

    public final CharSequence trimCharSequence(String it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.lookup(5394));
        return StringsKt.capitalize(it);
    }

    @Override
    public Object invoke(Object text) {
        return trimCharSequence((String) text);
    }
}
