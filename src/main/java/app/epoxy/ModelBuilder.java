/*
 * Fluent setter contract for header-style models; each method returns a ModelBuilder so calls can
 * be chained, and the property names match the fields HeaderModelBase holds. id takes a text key
 * and setIds takes any number of Number values.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ModelBuilder {
  ModelBuilder setHeaderText(String headerText);

  ModelBuilder setButtonListener(Function0<Unit> buttonListener);

  ModelBuilder setShowBackground(boolean showBackground);

  ModelBuilder setShowTopSeparator(boolean showTopSeparator);

  ModelBuilder setShowBottomSeparator(boolean showBottomSeparator);

  ModelBuilder setInfoText(String infoText);

  ModelBuilder setHeaderContentDescription(String headerContentDescription);

  ModelBuilder setShowSpinner(boolean showSpinner);

  ModelBuilder setUseMarginsFromLayout(boolean useMarginsFromLayout);

  ModelBuilder id(CharSequence id);

  ModelBuilder setIds(Number... ids);

  ModelBuilder setButtonText(String buttonText);

  ModelBuilder setButtonContentDescription(String buttonContentDescription);

  ModelBuilder setButtonTooltip(String buttonTooltip);
}
