/*
 * Models the text an input holds together with its state: none, plain, rejected with an error,
 * failed, or accepted. Every kind answers getText, and getValue forwards to it. Only
 * InvalidInputText also carries a validation error. None of the kinds override equals, so two
 * instances holding the same text are still distinct.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

public interface InputText {
    String getText();

    /** The text under the name the Kotlin callers read ({@code aliasState.value}). */
    default String getValue() {
        return getText();
    }

    // Default implementation of getText() shared by implementations without text.
    abstract class InputTextHelper {
        /**
         * Ignores its argument and returns null, so EmptyInputText reports no text.
         */
        public static String resolveText(InputText inputText) {
            return null;
        }
    }

    final class EmptyInputText implements InputText {
        /**
         * The private constructor keeps this the only instance, so identity checks against it are
         * reliable.
         */
        public static final EmptyInputText INSTANCE = new EmptyInputText();

        private EmptyInputText() {
        }

        @Override
        public String getText() {
            return InputTextHelper.resolveText(this);
        }
    }

    final class PlainInputText implements InputText {
        private final String text;

        public PlainInputText(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return this.text;
        }
    }

    final class InvalidInputText implements InputText {
        private final String text;
        private final InputValidationError validationError;

        public InvalidInputText(String text, InputValidationError inputValidationError) {
            // The error is required and throws when null. The text may be null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputValidationError, StringLookup.get(4632));
            this.text = text;
            this.validationError = inputValidationError;
        }

        @Override
        public String getText() {
            return this.text;
        }

        public final InputValidationError getValidationError() {
            return this.validationError;
        }
    }

    /** Text whose save failed (LoadAccountDetailsCollector); shown again for a new try. */
    final class ErrorInputText implements InputText {
        private final String text;

        public ErrorInputText(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return this.text;
        }
    }

    final class ValidInputText implements InputText {
        private final String text;

        public ValidInputText(String text) {
            // Unlike the other kinds, a valid text must be non-null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, StringLookup.get(4621));
            this.text = text;
        }

        @Override
        public String getText() {
            return this.text;
        }
    }
}
