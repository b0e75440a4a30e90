/*
 * Wraps a single int value. Equality compares that value, and the hash is Integer.hashCode(value),
 * which is the value itself.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

public final class SingleValueModel extends CarouselDefaults {
    private final int value;

    public SingleValueModel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Reached only when obj is not this object. The result is true only for another
            // SingleValueModel with the same int.
            return (obj instanceof SingleValueModel) && this.value == ((SingleValueModel) obj).value;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        int value = this.value;
        // Takes the prefix from StringLookup and appends the value and a closing parenthesis.
        return StringLookup.get(11264) + value + ")";
    }
}
