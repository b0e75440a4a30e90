/*
 * Holds one f_2 name paired with one j_2 type, both fixed at construction and never reassigned.
 * The method a tests a name against the stored one, b returns the pair as a one-element list, and
 * toString prints both fields.
 */
package descriptors;

import java.util.List;

import hh.j_2;
import lg.f_2;
import descriptors.h1_2;
import strings.StringLookup;

public final class InlineClassRepresentation extends h1_2
{
    private final f_2 underlyingPropertyName;
    private final j_2 underlyingType;

    public InlineClassRepresentation(f_2 underlyingPropertyName, j_2 underlyingType) {
        // super receives null. Both arguments go through Intrinsics.checkNotNullParameter before they are stored.
        super(null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(underlyingPropertyName, StringLookup.get(13859));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    @Override
    public boolean a(f_2 name) {
        // A null name fails this check before any comparison; otherwise Intrinsics.areEqual
        // compares through the stored name's equals.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        return kotlin.jvm.internal.Intrinsics.areEqual(this.underlyingPropertyName, name);
    }

    @Override
    public List b() {
        // TuplesKt.to builds a Kotlin Pair of (name, type), and listOf wraps it in a list of size
        // one.
        return kotlin.collections.CollectionsKt.listOf(kotlin.TuplesKt.to(this.underlyingPropertyName, this.underlyingType));
    }

    public final f_2 getUnderlyingPropertyName() {
        return this.underlyingPropertyName;
    }

    public final j_2 getUnderlyingType() {
        return this.underlyingType;
    }

    @Override
    public String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ')';
    }
}
