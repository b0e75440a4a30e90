/*
 * Describes what a screen shows in its header: a title, which of the back, clear and action
 * buttons are visible, and the action button's text. There are two nested implementations. The
 * loading state hides every button and carries only a title. The success state also carries the
 * FilterContent model and takes each flag from its constructor. Both are immutable values whose
 * equals and hashCode compare all their fields.
 */
package app.mitatec;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Sealed interface representing the state of a screen
 */
public interface ScreenState {
  String getTitle();

  /**
   * The loading state returns an empty string here, alongside a hidden action button.
   */
  String getActionButtonText();

  boolean isBackButtonVisible();

  boolean isClearButtonVisible();

  boolean isActionButtonVisible();

  /**
   * Title-only state; the three visibility methods always return false, and equality and hashing
   * depend on the title alone.
   */
  final class LoadingState2 implements ScreenState {
    private final String title;

    public LoadingState2(String title) {
      Intrinsics.checkNotNullParameter(title, StringLookup.get(4031));
      this.title = title;
    }

    public String getTitle() {
      return this.title;
    }

    public boolean isBackButtonVisible() {
      return false;
    }

    public boolean isClearButtonVisible() {
      return false;
    }

    public boolean isActionButtonVisible() {
      return false;
    }

    public String getActionButtonText() {
      return "";
    }

    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof LoadingState2)) return false;
      LoadingState2 that = (LoadingState2) o; // safe cast
      return Intrinsics.areEqual(this.title, that.title);
    }

    public int hashCode() {
      return this.title.hashCode();
    }

    /**
     * Prints under the label Loading rather than the class name.
     */
    public String toString() {
      return "Loading(" +
        "title=" + this.title + ")";
    }
  }

  /**
   * Ready state holding the FilterContent model plus the caller-chosen title, button flags and
   * action text; the model, title and action text must be non-null.
   */
  final class SuccessState implements ScreenState {
    private final FilterContent model;
    private final String title;
    private final boolean backButtonVisible;
    private final boolean clearButtonVisible;
    private final boolean actionButtonVisible;
    private final String actionButtonText;

    public SuccessState(
      FilterContent model,
      String title,
      boolean backButtonVisible,
      boolean clearButtonVisible,
      boolean actionButtonVisible,
      String actionButtonText
    ) {
      Intrinsics.checkNotNullParameter(model, StringLookup.get(4040));
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(actionButtonText, "actionButtonText");
      this.model = model;
      this.title = title;
      this.backButtonVisible = backButtonVisible;
      this.clearButtonVisible = clearButtonVisible;
      this.actionButtonVisible = actionButtonVisible;
      this.actionButtonText = actionButtonText;
    }

    /**
     * Returns the same model reference the constructor stored.
     */
    public final FilterContent getModel() {
      return this.model;
    }

    public String getTitle() {
      return this.title;
    }

    public boolean isBackButtonVisible() {
      return this.backButtonVisible;
    }

    public boolean isClearButtonVisible() {
      return this.clearButtonVisible;
    }

    public boolean isActionButtonVisible() {
      return this.actionButtonVisible;
    }

    public String getActionButtonText() {
      return this.actionButtonText;
    }

    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof SuccessState)) return false;
      SuccessState that = (SuccessState) o; // safe cast
      return Intrinsics.areEqual(this.model, that.model) &&
             Intrinsics.areEqual(this.title, that.title) &&
             this.backButtonVisible == that.backButtonVisible &&
             this.clearButtonVisible == that.clearButtonVisible &&
             this.actionButtonVisible == that.actionButtonVisible &&
             Intrinsics.areEqual(this.actionButtonText, that.actionButtonText);
    }

    public int hashCode() {
      int result = this.model.hashCode();
      result = result * 31 + this.title.hashCode();
      // Booleans count as 1 or 0 in the 31-multiplier chain; no field here is nullable, so no null
      // branches are needed.
      result = result * 31 + (this.backButtonVisible ? 1 : 0);
      result = result * 31 + (this.clearButtonVisible ? 1 : 0);
      result = result * 31 + (this.actionButtonVisible ? 1 : 0);
      result = result * 31 + this.actionButtonText.hashCode();
      return result;
    }

    /**
     * Labelled Success, not SuccessState, in the printed form.
     */
    public String toString() {
      return "Success(" +
        "model=" + this.model + ", " +
        "title=" + this.title + ", " +
        "backButtonVisible=" + this.backButtonVisible + ", " +
        "clearButtonVisible=" + this.clearButtonVisible + ", " +
        "actionButtonVisible=" + this.actionButtonVisible + ", " +
        "actionButtonText=" + this.actionButtonText + ")";
    }
  }
}
