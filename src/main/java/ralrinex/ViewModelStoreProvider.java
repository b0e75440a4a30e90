/*
 * Returns the ViewModelStore of the owner held in the lazy, so the view model is kept in that
 * owner's store and lasts as long as it does. The first call resolves the shared lazy.
 */
package ralrinex;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final Lazy lazy;

   public ViewModelStoreProvider(Lazy lazy) {
      super(0);
      this.lazy = lazy;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
   }
}
