/*
 * Chainable setters for a title and subtitle row with an accessibility description; setKeys takes
 * one required key plus any further keys.
 */
package app.ui.models;

public interface SimpleTextModelBuilder {
    SimpleTextModelBuilder accessibilityContentDescription(String accessibilityContentDescription);
    SimpleTextModelBuilder id(long id);
    SimpleTextModelBuilder setKeys(CharSequence key, CharSequence... otherKeys);
    SimpleTextModelBuilder titleText(String title);
    SimpleTextModelBuilder subTitleText(String subTitle);
}
