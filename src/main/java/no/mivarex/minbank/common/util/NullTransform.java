/*
 * A one-argument function that ignores its input and always returns null, shared through INSTANCE.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullTransform extends Lambda implements Function1 {
    public static final NullTransform INSTANCE = new NullTransform();

    @Override
    public final Void invoke(Object value) {
        return null;
    }

    public NullTransform() {
        super(1);
    }
}
