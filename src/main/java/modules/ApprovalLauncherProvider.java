package modules;

import dagger.internal.Preconditions;
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher;
import dagger.internal.Factory;

public abstract class ApprovalLauncherProvider implements Factory {
    /**
     * Static form of AuthModule.provideApprovalAuthenticationLauncher, taking the module instance
     * as its first argument.
     */
    public static ApprovalAuthenticationLauncher provide(AuthModule $this) {
        return Preconditions.checkNotNullFromProvides($this.provideApprovalAuthenticationLauncher());
    }
}
