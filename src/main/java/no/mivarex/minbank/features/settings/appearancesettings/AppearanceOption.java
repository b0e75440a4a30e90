/*
 * Two stateless option markers share this interface; each keeps one shared INSTANCE behind a
 * private constructor, so reference equality tells them apart.
 */
package no.mivarex.minbank.features.settings.appearancesettings;

public interface AppearanceOption {

    final class FirstOption implements AppearanceOption {
        public static final FirstOption INSTANCE = new FirstOption();

        private FirstOption() {
        }
    }

    final class SecondOption implements AppearanceOption {
        public static final SecondOption INSTANCE = new SecondOption();

        private SecondOption() {
        }
    }
}
