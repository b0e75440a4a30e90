/*
 * Result mapper that returns its argument unchanged, cast to Unit; LogRepository.spareLog hands
 * its single INSTANCE to RemoteResponseMapper.remoteFlow.
 */
package app.clientlog.repository;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IdentityMapper extends Lambda implements Function1 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    IdentityMapper() {
        super(1);
    }

    public final Unit map(Unit it) {
        return it;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object it) {
        return map((Unit) it);
    }
}
