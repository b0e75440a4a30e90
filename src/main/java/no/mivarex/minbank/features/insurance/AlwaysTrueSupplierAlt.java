/*
 * Function0 singleton that always yields true. createActionItem passes it as the last FabAction
 * argument for the claim-phone action.
 */
package no.mivarex.minbank.features.insurance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrueSupplierAlt extends Lambda implements Function0 {
    public static final AlwaysTrueSupplierAlt INSTANCE = new AlwaysTrueSupplierAlt();

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }

    AlwaysTrueSupplierAlt() {
        super(0);
    }
}
