package app.ui.models;

public interface ContentModelBuilder {

  ContentModelBuilder setTitle(CharSequence title);
  ContentModelBuilder setSpans(Number... spans);
  ContentModelBuilder setSpanSizeOverride(com.airbnb.epoxy.u_2.b_2 spanSizeOverride);
  ContentModelBuilder setMaxLines(int maxLines);
}
