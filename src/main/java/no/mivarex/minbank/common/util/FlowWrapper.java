package no.mivarex.minbank.common.util;

import strings.StringLookup;
import app.flow.i_2;
import we.Intrinsics;

public abstract class FlowWrapper {
    /**
     * Returns a new ReadOnlyFlow around the given flow on every call.
     */
    public static final i_2 wrapFlow(i_2 flow) {
        Intrinsics.checkNotNullParameter(flow, StringLookup.get(14552));
        return new ReadOnlyFlow(flow);
    }
}
