/*
 * Fluent builder contract for the toggle-group model. Each method sets one property that
 * ToggleButtonGroupBaseModel stores, or the model id, and returns the builder so calls can be
 * chained.
 */
package app.epoxy;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface ToggleButtonGroupModelBuilder {
   ToggleButtonGroupModelBuilder singleSelection(boolean singleSelection);

   ToggleButtonGroupModelBuilder buttonMap(Map buttonMap);

   ToggleButtonGroupModelBuilder onButtonClick(Function1 onButtonClick);

   ToggleButtonGroupModelBuilder id(CharSequence id);

   ToggleButtonGroupModelBuilder orientation(int orientation);

   ToggleButtonGroupModelBuilder title(String title);

   ToggleButtonGroupModelBuilder onGroupSelectionChanged(Function1 onGroupSelectionChanged);
}
