/*
 * Declares the chained setters used to configure a header model. Each returns the builder so calls
 * can follow one another, and the header model implements them by calling onMutation and storing
 * the value.
 */
package ui.models;

import com.airbnb.epoxy.EpoxyModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Builder for the [ProfileHeaderBaseModel].
 */
public interface ProfileHeaderModelBuilder {
  // Attributes
  ProfileHeaderModelBuilder title(String title);
  ProfileHeaderModelBuilder subTitle(String subTitle);
  ProfileHeaderModelBuilder initials(String initials);
  ProfileHeaderModelBuilder accessibilityText(String accessibilityText);
  ProfileHeaderModelBuilder accessibilityTitleActionText(String accessibilityTitleActionText);
  ProfileHeaderModelBuilder imageUrl(String imageUrl);
  ProfileHeaderModelBuilder backgroundRes(Integer backgroundRes);
  ProfileHeaderModelBuilder backgroundColor(int backgroundColor);
  ProfileHeaderModelBuilder showBottomSeparator(boolean showBottomSeparator);

  // Click-listeners
  ProfileHeaderModelBuilder onClick(Function0<Unit> onClick);
  ProfileHeaderModelBuilder onSecondaryClick(Function0<Unit> onSecondaryClick);
  ProfileHeaderModelBuilder onDeleteClick(Function0<Unit> onDeleteClick);

  //
  // Methods
  //

  ProfileHeaderModelBuilder id(CharSequence id, CharSequence... idStrings);
  /**
   * Exposes Epoxy's span-size hook so it can be chained with the attribute setters.
   */
  ProfileHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
