/*
 * Immutable value describing one selectable account entry: an identifier, a title, an optional
 * description, an icon resource number and a no-argument callback held as a Kotlin Function0. The
 * constructor rejects null for everything except description, and equals, hashCode and toString
 * cover all five fields.
 */
package app.mitatec;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * A selectable account item
 */
public final class AccountSelection {
  /**
   * Read only by equals, hashCode and toString; no getter exposes it.
   */
  private final String identifier;
  private final String title;
  private final String description;
  private final int iconRes;
  /**
   * Part of equality, so two items with the same text compare equal only if their callbacks are
   * also equal by the callback's own equals.
   */
  private final Function0 onSelectItem;

  public AccountSelection(
    String identifier,
    String title,
    String description,
    int iconRes,
    Function0 onSelectItem
  ) {
    Intrinsics.checkNotNullParameter(identifier, StringLookup.get(12512));
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(onSelectItem, "onSelectItem");
    this.identifier = identifier;
    this.title = title;
    this.description = description;
    this.iconRes = iconRes;
    this.onSelectItem = onSelectItem;
  }

  public final String getDescription() {
    return description;
  }

  public final int getIconRes() {
    return iconRes;
  }

  public final Function0 getOnSelectItem() {
    return onSelectItem;
  }

  public final String getTitle() {
    return title;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof AccountSelection)) {
      return false;
    } else {
      AccountSelection that = (AccountSelection) obj; // safe cast
      return Intrinsics.areEqual(this.identifier, that.identifier) &&
             Intrinsics.areEqual(this.title, that.title) &&
             Intrinsics.areEqual(this.description, that.description) &&
             this.iconRes == that.iconRes &&
             Intrinsics.areEqual(this.onSelectItem, that.onSelectItem);
    }
  }

  public int hashCode() {
    int id = this.identifier.hashCode();
    int ti = this.title.hashCode();
    String desc = this.description;
    int descHash = desc == null ? 0 : desc.hashCode();
    int icon = Integer.hashCode(this.iconRes);
    int click = this.onSelectItem.hashCode();
    // Expands to the usual chain (((id*31+ti)*31+descHash)*31+icon)*31+click, with int overflow
    // wrapping around; a null description contributes 0.
    return ((id * 31 + ti) * 31 + descHash) * 31 * 31 + icon * 31 + click;
  }

  public String toString() {
    return "AccountSelection(" +
           "identifier=" + this.identifier +
           ", title=" + this.title +
           ", description=" + this.description +
           ", iconRes=" + this.iconRes +
           ", onSelectItem=" + this.onSelectItem + ")";
  }
}
