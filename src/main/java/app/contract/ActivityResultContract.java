/*
 * Base for contracts that turn a typed input into an Intent to launch, and turn the returned
 * result code and Intent back into an output, with an optional shortcut that answers without
 * launching.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract {

    /**
     * Wraps an answer given without launching; the wrapped value may itself be null.
     */
    public static final class SynchronousResult {
        private final Object value;

        public SynchronousResult(Object value) {
            this.value = value;
        }

        public final Object getValue() {
            return this.value;
        }
    }

    public abstract Intent createIntent(Context context, Object input);

    // Returns a result without launching anything, or null when the intent has to be launched.
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(1203));
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
