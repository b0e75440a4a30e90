/*
 * Builds a runtime instance of the NavArgsKey annotation around a Kotlin class so it can serve as
 * a map key. NavigatorImpl creates one from a navigation's args class to find the route bound to
 * that class.
 */
package navigation2;

import java.lang.annotation.Annotation;

import navargs.NavArgsKey;

import strings.StringLookup;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class NavArgsKeyImpl implements NavArgsKey {

    private final Class value;

    public NavArgsKeyImpl(kotlin.reflect.KClass navigationArgs) {
        Intrinsics.checkNotNullParameter(navigationArgs, StringLookup.get(2806));
        // The KClass is stored as its Java class, which value() returns as is.
        this.value = kotlin.jvm.JvmClassMappingKt.getJavaClass(navigationArgs);
    }

    @Override
    public Class value() {
        return this.value;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return NavArgsKey.class;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NavArgsKey)) {
            return false;
        }
        // Any NavArgsKey implementation matches if its value names the same class once both are
        // wrapped as Kotlin classes.
        return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(value()), Reflection.getOrCreateKotlinClass(((NavArgsKey) other).value()));
    }

    @Override
    public int hashCode() {
        // Only the wrapped class feeds the hash, so keys for one args class hash alike.
        return this.value.hashCode() ^ 0x4f9c270f;
    }

    @Override
    public String toString() {
        return "@no.mivarex.navigationutil.annotation.NavArgsKey(value=" + this.value + ")";
    }
}
