package navigation2;

import java.lang.annotation.Annotation;

import navargs.NavArgsKey;

import strings.StringLookup;

import we.o0_2;
import we.s_2;

public final class NavArgsKeyImpl implements NavArgsKey {

    private final Class value;

    public NavArgsKeyImpl(df.d_2 navigationArgs) {
        s_2.i(navigationArgs, StringLookup.get(2806));
        this.value = ue.a_2.b(navigationArgs);
    }

    @Override
    public Class value() {
        return this.value;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return NavArgsKey.class;
    }

    /**
     * Matches any NavArgsKey with an equal value class, not only this type, so keys made elsewhere
     * still find map entries.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NavArgsKey)) {
            return false;
        }
        return s_2.d(o0_2.b(value()), o0_2.b(((NavArgsKey) other).value()));
    }

    @Override
    public int hashCode() {
        // The hash depends only on value, which keeps it consistent with equals.
        return this.value.hashCode() ^ 0x4f9c270f;
    }

    @Override
    public String toString() {
        return "@no.mivarex.navigationutil.annotation.NavArgsKey(value=" + this.value + ")";
    }
}
