/*
 * State type for a currency choice. Its one variant, Selected, is an immutable value holder around
 * a CurrencyItem that may be null, with equals, hashCode and toString based on that item.
 */
package payments.newrecipient.state;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem;

import strings.StringLookup;

public interface CurrencyItemState {

    public static final class Selected implements CurrencyItemState {

        public Selected(CurrencyItem item) {
            this.item = item;
        }

        public final CurrencyItem getItem() {
            return item;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Selected)) return false;
            Selected that = (Selected) other;
            // areEqual is null-safe, so two Selected holding null are equal; hashCode matches this
            // by giving 0 for null.
            if (!Intrinsics.areEqual(item, that.item)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return item != null ? item.hashCode() : 0;
        }

        @Override
        public String toString() {
            // The prefix comes from the shared string table, followed by the item's own toString
            // and a closing parenthesis.
            return StringLookup.lookup(5872) + item + ")";
        }

        private final CurrencyItem item;
    }
}
