package modules;

import ae.d_2;
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher;
import fe.a_2;

public abstract class ApprovalLauncherProvider implements a_2 {
    /**
     * Static form of AuthModule.provideApprovalAuthenticationLauncher, taking the module instance
     * as its first argument.
     */
    public static ApprovalAuthenticationLauncher provide(AuthModule $this) {
        return (ApprovalAuthenticationLauncher) d_2.d($this.provideApprovalAuthenticationLauncher());
    }
}
