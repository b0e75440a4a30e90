/*
 * Immutable value object that bundles a string id, a Resource and a Kotlin KClass, all three
 * required non-null at construction and together defining equality, hashing and the string form.
 * Only id and networkResource have getters, so type is read only through equals, hashCode and
 * toString.
 */
package app.combine;

import kotlin.reflect.KClass;

import status.Resource;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class Combine {
    private final String id;
    private final Resource networkResource;
    private final KClass type;

    public Combine(String id, Resource networkResource, KClass type) {
        // The parameter name reported when id is null comes from StringLookup instead of a
        // literal; the other two checks name their parameters directly.
        Intrinsics.checkNotNullParameter(id, StringLookup.lookup(508));
        Intrinsics.checkNotNullParameter(networkResource, "networkResource");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.networkResource = networkResource;
        this.type = type;
    }

    public final String getId() {
        return this.id;
    }

    public final Resource getNetworkResource() {
        return this.networkResource;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Combine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, ((Combine) other).id) ||
            !Intrinsics.areEqual(this.networkResource, ((Combine) other).networkResource) ||
            !Intrinsics.areEqual(this.type, ((Combine) other).type)
        ) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier hash over the same three fields that equals compares, so equal objects
        // hash equal; with field hashes 1, 2 and 3 the result is (1*31+2)*31+3 = 1026.
        return (((this.id.hashCode() * 31) + this.networkResource.hashCode()) * 31) + this.type.hashCode();
    }

    public String toString() {
        return "Combine(id=" + this.id + ", networkResource=" + this.networkResource + ", type=" + this.type + ')';
    }
}
