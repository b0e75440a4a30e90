/*
 * Supplies the CreationExtras used to create the helper's view model. Extras from the optional
 * provider win when that provider returns a non-null value. Otherwise the owner's default extras
 * are used, and if the owner has no defaults the empty extras are used.
 */
package ralrinex;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 provider;
   final Lazy lazy;

   public CreationExtrasProvider(Function0 provider, Lazy lazy) {
      super(0);
      this.provider = provider;
      this.lazy = lazy;
   }

   @Override
   public final CreationExtras invoke() {
      // The helper passes null as the provider, so in that use the extras come from the owner.
      if (this.provider != null) {
         CreationExtras extras = (CreationExtras)this.provider.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // The first read resolves the shared owner lazy. An owner without a default factory gets
      // CreationExtras.Empty instead.
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
   }
}
