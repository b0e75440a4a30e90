/*
 * Recipient state with a single variant, Empty, a singleton compared by identity.
 */
package recipient;

public interface RecipientState {
    final class Empty implements RecipientState {
        public static final Empty INSTANCE = new Empty();
        private Empty() {}
    }
}
