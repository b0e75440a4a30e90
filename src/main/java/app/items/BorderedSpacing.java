/*
 * Immutable carousel entry that holds an int size and a BorderInset and compares by value, so two
 * entries built from the same pair are equal and hash alike.
 */
package app.items;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import no.mivarex.minbank.common.view.epoxy.data.BorderInset;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class BorderedSpacing extends CarouselDefaults {
  private final int size;

  /**
   * May be null: the constructor does not check it, and both equals and hashCode handle a null
   * inset.
   */
  private final BorderInset borderInset;

  public BorderedSpacing(int size, BorderInset borderInset) {
    super();
    this.size = size;
    this.borderInset = borderInset;
  }

  public final int getSize() {
    return this.size;
  }

  public final BorderInset getBorderInset() {
    return this.borderInset;
  }
  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    }
    if (!(that instanceof BorderedSpacing)) {
      return false;
    }
    BorderedSpacing other = (BorderedSpacing) that;
    if (this.size != other.size) {
      return false;
    }
    // Intrinsics.areEqual is null-safe, so two entries with equal sizes and null insets count as
    // equal.
    if (!Intrinsics.areEqual(this.borderInset, other.borderInset)) {
      return false;
    }
    return true;
  }

  /**
   * Computes size*31 plus the inset's hash, using 0 for a null inset; for example, size 8 with no
   * inset gives 8*31 + 0 = 248.
   */
  @Override
  public int hashCode() {
    int result = Integer.hashCode(this.size);
    result = result * 31 + (this.borderInset == null ? 0 : this.borderInset.hashCode());
    return result;}
  @Override
  public String toString() {
    return StringLookup.get(10979) + this.size + ", borderInset=" + this.borderInset + ")";}
}
