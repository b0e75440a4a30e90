/*
 * Fluent setter contract for a numeric model with start and end values, sizes, margins, padding, a
 * corner radius, a symbol, an enabled flag and a content description; each call returns the
 * builder.
 */
package app.ui.models;

public interface NumberModelBuilder {
  /**
   * Boxed parameters here and below let callers pass null.
   */
  NumberModelBuilder setStartValue(Integer startValue);
  NumberModelBuilder setEndValue(Integer endValue);
  NumberModelBuilder setMarginTop(Integer marginTop);
  NumberModelBuilder setMarginBottom(Integer marginBottom);
  NumberModelBuilder setEnabled(boolean enabled);
  NumberModelBuilder setPaddingStart(Integer paddingStart);
  NumberModelBuilder setPaddingEnd(Integer paddingEnd);
  /**
   * Takes any number of Number values, including none.
   */
  NumberModelBuilder setValues(Number... values);
  NumberModelBuilder setRadius(Integer radius);
  NumberModelBuilder setSymbol(Character symbol);
  NumberModelBuilder setWidth(Integer width);
  NumberModelBuilder setHeight(Integer height);
  NumberModelBuilder setContentDescription(String contentDescription);
}
