/*
 * Two-case action, Confirm or Cancel, each a singleton behind a private constructor, so callers
 * match by identity or instanceof.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

public interface SimpleAction {
    final class Confirm implements SimpleAction {
        public static final SimpleAction.Confirm INSTANCE = new Confirm();
        private Confirm() {}
    }

    final class Cancel implements SimpleAction {
        public static final Cancel INSTANCE = new Cancel();
        private Cancel() {}
    }
}
