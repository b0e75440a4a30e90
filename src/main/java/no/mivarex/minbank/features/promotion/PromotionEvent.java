/*
 * Two promotion events, primary and secondary action, each a singleton reached through INSTANCE
 * because its constructor is private.
 */
package no.mivarex.minbank.features.promotion;

public interface PromotionEvent {

    final class PrimaryAction implements PromotionEvent {

        public static final PrimaryAction INSTANCE = new PrimaryAction();

        private PrimaryAction() {}
    }

    final class SecondaryAction implements PromotionEvent {

        public static final SecondaryAction INSTANCE = new SecondaryAction();

        private SecondaryAction() {}
    }

}
