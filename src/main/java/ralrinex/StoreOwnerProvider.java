/*
 * Adapts a function that returns any object into one that returns a ViewModelStoreOwner by casting
 * the result. A result that is not an owner throws ClassCastException on invoke.
 */
package ralrinex;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
   final Function0 provider;

   public StoreOwnerProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.provider.invoke();
   }
}
