/*
 * Immutable chip value that pairs a display name with an int id. Equality and hashing cover both
 * fields, so two chips are equal only when name and id both match.
 */
package no.mivarex.eufemia.compose.components.chip;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ChipItem {
    private final String name;
    private final int id;

    public ChipItem(String name, int id) {
        // Rejects a null name, so name.hashCode() in hashCode never meets null.
        Intrinsics.checkNotNullParameter(name, StringLookup.get(7542));
        this.name = name;
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChipItem)) return false;
        ChipItem otherChip = (ChipItem) other;
        if (!Intrinsics.areEqual(name, otherChip.name)) return false;
        if (!(id == otherChip.id)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the name and then the id with factor 31: a name hashing to 97 with id 2 gives
        // 97*31+2 = 3009.
        return (name.hashCode() * 31 + Integer.hashCode(id));
    }

    @Override
    public String toString() {
        return "Chip(name=" + name + ", id=" + id + ")";
    }
}
