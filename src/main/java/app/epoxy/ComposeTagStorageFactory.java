/*
 * Lazy initializer for ComposeViewModel's tag storage. Each invoke returns a new SparseArray with
 * initial capacity 2, and the single INSTANCE is what LazyKt.lazy receives.
 */
package app.epoxy;

import android.util.SparseArray;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ComposeTagStorageFactory extends Lambda implements Function0 {
   public static final ComposeTagStorageFactory INSTANCE = new ComposeTagStorageFactory();

   ComposeTagStorageFactory() {
      super(0);
   }

   @Override
   public final SparseArray invoke() {
      return new SparseArray(2);
   }
}
