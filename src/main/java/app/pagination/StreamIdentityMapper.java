/*
 * Identity mapper for the receipt download flow that returns the InputStream it is given without
 * reading it.
 */
package app.pagination;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * Passes a downloaded stream through unchanged.
 */
final class StreamIdentityMapper extends Lambda implements Function1 {
    public static final StreamIdentityMapper INSTANCE = new StreamIdentityMapper();

    StreamIdentityMapper() {
        super(1);
    }

    public final InputStream invoke(InputStream it) {
        // A null stream is rejected here, so the download flow never maps a missing stream to
        // null.
        Intrinsics.checkNotNullParameter(it, StringLookup.lookup(9174));
        return it;
    }

    @Override
    public Object invoke(Object it) {
        // Untyped entry point; a value that is not an InputStream, such as a BaseResponse, fails
        // at this cast.
        return invoke((InputStream) it);
    }
}
