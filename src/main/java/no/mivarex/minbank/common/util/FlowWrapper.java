/*
 * Wraps any flow in a ReadOnlyFlow, so callers receive the wrapper instead of the original flow
 * object.
 */
package no.mivarex.minbank.common.util;

import strings.StringLookup;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public abstract class FlowWrapper {
    public static final Flow wrapFlow(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, StringLookup.get(14552));
        return new ReadOnlyFlow(flow);
    }
}
