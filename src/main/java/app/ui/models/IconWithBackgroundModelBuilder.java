/*
 * Declares chainable setters for an icon drawn over a background. Most take boxed Integer values;
 * the others take a boolean, a Character, a String, Number varargs or a long id.
 */
package app.ui.models;

/**
 * Chained setters of IconWithBackgroundModel; each returns the builder.
 */
public interface IconWithBackgroundModelBuilder {
    IconWithBackgroundModelBuilder setStartValue(Integer iconResource);
    IconWithBackgroundModelBuilder setRadius(Integer backgroundColor);
    IconWithBackgroundModelBuilder setEndValue(Integer backgroundImage);
    /**
     * Apart from id, this is the only setter with a primitive parameter.
     */
    IconWithBackgroundModelBuilder setEnabled(boolean canUseInitial);
    IconWithBackgroundModelBuilder setHeight(Integer iconBackgroundResource);
    IconWithBackgroundModelBuilder setMarginBottom(Integer iconBackgroundTint);
    IconWithBackgroundModelBuilder setMarginTop(Integer iconResource);
    IconWithBackgroundModelBuilder setPaddingEnd(Integer iconTint);
    IconWithBackgroundModelBuilder id(long id);
    /**
     * Takes variadic Number values; a call with no arguments passes an empty array.
     */
    IconWithBackgroundModelBuilder setValues(Number... value);
    /**
     * The Character is boxed, so null can be passed where a primitive char could not.
     */
    IconWithBackgroundModelBuilder setSymbol(Character initialCharacter);
    IconWithBackgroundModelBuilder setPaddingStart(Integer itemBackgroundColor);
    IconWithBackgroundModelBuilder setContentDescription(String initial);
    IconWithBackgroundModelBuilder setWidth(Integer padding);
}
