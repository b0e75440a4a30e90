/*
 * Declares the chained setters that RalneZoModel implements with RalneZoModel return types, so
 * calls for bubbles, graphConfig, key and loadingState can be chained.
 */
package app.transaction;

import kotlin.jvm.functions.Function1;

import java.util.List;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

public interface RalneZoModelBuilder {
    RalneZoModelBuilder bubbles(List list);

    RalneZoModelBuilder graphConfig(Function1 function1);

    RalneZoModelBuilder key(CharSequence charSequence);

    RalneZoModelBuilder loadingState(LoadingState loadingState);
}
