/*
 * Function0 singleton that always yields true. createActionItem passes it as the last FabAction
 * argument for the claim-URL action.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrueSupplier extends Lambda implements Function0 {
    public static final AlwaysTrueSupplier INSTANCE = new AlwaysTrueSupplier();

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }

    AlwaysTrueSupplier() {
        super(0);
    }
}
