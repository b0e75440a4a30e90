/*
 * Carousel entry that wraps a list of further carousel entries, keeps the given list by reference,
 * and compares and hashes by the list's contents.
 */
package app.items;

import java.util.List;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CardList extends CarouselDefaults {
  private final List items;

  public CardList(List items) {
    super();
    // Rejects a null list up front; hashCode depends on this because it calls items.hashCode()
    // with no null check.
    Intrinsics.checkNotNullParameter(items, StringLookup.get(11066));
    this.items = items;
  }

  /**
   * Returns the stored list itself, so changes made through it also change this entry's equals and
   * hashCode results.
   */
  public final List<CarouselDefaults> getItems() {
    return this.items;
  }
  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof CardList)) {
      return false;
    }
    CardList other = (CardList) that;
    if (!Intrinsics.areEqual(this.items, other.items)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.items.hashCode();}
  @Override
  public String toString() {
    return "Card(items=" + this.items + ")";}
}
