package modules;

import ae.d_2;
import fe.a_2;
import promotion.PromotionSession;

public abstract class RetryPolicyProvider implements a_2 {
    /**
     * Static form of provideRetryPolicy, giving a new PromotionSession per module call.
     */
    public static PromotionSession provide(AppServicesModule $this) {
        return (PromotionSession) d_2.d($this.provideRetryPolicy());
    }
}
