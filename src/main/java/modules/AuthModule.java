/*
 * Dagger module for authentication: it builds the identity library from the app's authentication
 * config, picks a session manager for the current environment, and creates approval launchers. The
 * identity library must exist before the session manager, because provideAuthRepository takes it
 * as an argument. provideIdentityLib initializes the library singleton, sets the activity shown
 * after a successful login, then returns that same singleton.
 */
package modules;

import android.app.Application;

import app.auth.config.AuthenticationConfig;
import app.clock.Clock;
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibImpl;
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher;
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncherImpl;
import no.mivarex.common.environment.Environment;
import no.mivarex.minbank.MainActivity;
import no.mivarex.minbank.models.cache.CacheService;
import app.payments.entry.PaymentsEntryPoint;
import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AuthModule {
    public final ApprovalAuthenticationLauncher provideApprovalAuthenticationLauncher() {
        // A new launcher on each call; nothing is cached here.
        return new ApprovalAuthenticationLauncherImpl();
    }

    public final SessionManager provideAuthRepository(Environment env, Clock secureClock, CacheService cacheService, IdentityLib identityLib) {
        Intrinsics.checkNotNullParameter(env, StringLookup.get(403));
        Intrinsics.checkNotNullParameter(secureClock, "secureClock");
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        Intrinsics.checkNotNullParameter(identityLib, "identityLib");
        // The registry returns a shared no-op manager for MOCK and one cached real manager for the
        // other environments.
        return AuthRepositoryRegistry.INSTANCE.getRepository(env, secureClock, cacheService, identityLib);
    }

    public final IdentityLib provideIdentityLib(Application application, PaymentsEntryPoint mobilebankConfig) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mobilebankConfig, "mobilebankConfig");
        // The ten parts of this AuthenticationConfig are passed in order to the library config
        // constructor below.
        AuthenticationConfig config = mobilebankConfig.getAnalytics();
        AuthenticationLibConfig authenticationLibConfig = new AuthenticationLibConfig(config.getBootstrapConfig(), config.getBankIdConfig(), config.getBiometricConfig(), config.getTransactionApprovalConfig(), config.getPinConfig(), config.getAppConfig(), config.getLongLivedTokenConfig(), config.getSsoConfig(), config.getDebugConfig(), config.getConsentConfig());
        IdentityLibImpl identityLibImpl = IdentityLibImpl.INSTANCE;
        // Each call re-runs initialize on the same singleton; the login destination is set after
        // it.
        identityLibImpl.initialize(application, authenticationLibConfig);
        identityLibImpl.setDestinationLoginSuccess(MainActivity.class);
        return identityLibImpl;
    }
}
