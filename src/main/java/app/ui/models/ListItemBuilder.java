/*
 * Builder interface whose four setters each return the builder so calls can be chained.
 */
package app.ui.models;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface ListItemBuilder {
  ListItemBuilder setListener(Function1 listener);

  ListItemBuilder setText5(CharSequence value);

  ListItemBuilder setLabel(String value);

  ListItemBuilder setItems(List value);
}
