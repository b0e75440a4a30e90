/*
 * Singleton one-argument function that ignores its String input and always returns an empty set.
 */
package no.mivarex.minbank.features.overview;

import java.util.Set;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class EmptySetProvider extends Lambda implements Function1 {
    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    EmptySetProvider() {
        super(1);
    }

    public final Set createEmptySet(String it) {
        return SetsKt.emptySet();
    }

    @Override
    public Object invoke(Object o) {
        return createEmptySet((String) o);
    }
}
