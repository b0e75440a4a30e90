/*
 * Static provider that returns a new PromotionSession from AppServicesModule and throws if it is
 * null.
 */
package modules;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import promotion.PromotionSession;

public abstract class RetryPolicyProvider implements Factory {
    public static PromotionSession provide(AppServicesModule $this) {
        return Preconditions.checkNotNullFromProvides($this.provideRetryPolicy());
    }
}
