/*
 * Declares the chainable setters for a list row with a title, an optional description or error
 * line, an optional icon and a text button on the right. Each method returns the builder so calls
 * can be chained. The model class implements it and runs a mutation check before storing each
 * value. Parameters marked Nullable may be cleared by passing null.
 */
package ui.models;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function0;

public interface TextWithTextButtonRightBuilder {
    TextWithTextButtonRightBuilder withId(@org.jetbrains.annotations.Nullable CharSequence key);

    TextWithTextButtonRightBuilder withTitle(String text);

    TextWithTextButtonRightBuilder withDescription(@org.jetbrains.annotations.Nullable String text);

    TextWithTextButtonRightBuilder withErrorMessage(@org.jetbrains.annotations.Nullable String errorMessage);

    TextWithTextButtonRightBuilder withIcon(@org.jetbrains.annotations.Nullable Integer drawableId);

    TextWithTextButtonRightBuilder withTextButtonText(String textButtonText);

    TextWithTextButtonRightBuilder withTextButtonAccessibilityText(@org.jetbrains.annotations.Nullable String accessibilityText);

    TextWithTextButtonRightBuilder withTextButtonActionAccessibilityText(@org.jetbrains.annotations.Nullable String accessibilityActionText);

    TextWithTextButtonRightBuilder withEllipsizeButtonText(boolean ellipsize);

    TextWithTextButtonRightBuilder withTextButtonActiveColor(int colorId);

    TextWithTextButtonRightBuilder withTextButtonInactiveColor(int colorId);

    /**
     * A null listener leaves the button without a click handler and draws its text in the inactive
     * colour instead of the active one.
     */
    TextWithTextButtonRightBuilder withTextButtonListener(@org.jetbrains.annotations.Nullable Function0 textButtonListener);

    TextWithTextButtonRightBuilder withShowTextButtonProgressBar(boolean showTextButtonProgressBar);

    TextWithTextButtonRightBuilder withLoadingState(LoadingState loadingState);
}
