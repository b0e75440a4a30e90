/*
 * Chainable setters for a content row: title, spans, span-size override and maximum line count,
 * each returning the builder.
 */
package app.ui.models;

public interface ContentModelBuilder {

  ContentModelBuilder setTitle(CharSequence title);
  ContentModelBuilder setSpans(Number... spans);
  ContentModelBuilder setSpanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
  ContentModelBuilder setMaxLines(int maxLines);
}
