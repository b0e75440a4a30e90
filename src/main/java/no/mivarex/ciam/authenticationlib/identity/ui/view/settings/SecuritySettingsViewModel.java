/*
 * Holds the security settings screen state as three LiveData streams: biometric config, biometric
 * registration and PIN settings. Loading or changing PIN and biometric settings launches a
 * coroutine class from this package on the IO dispatcher in viewModelScope, each with a newly
 * built controller. Those classes write back through the static read* accessors, because the
 * LiveData fields are private. Nested immutable state types carry the events, and
 * SecuritySettingsScreenUIState.applyEvent merges one event into a screen state, changing only the
 * fields that event covers.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl;
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigControllerImpl;
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinConfigControllerImpl;
import no.mivarex.ciam.authenticationlib.identity.ui.contract.BiometricRegistrationContract;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SecuritySettingsViewModel extends ViewModel {
    /**
     * Written by BiometricConfigUpdate through readBiometricConfigLive with postValue, after a
     * biometric delete.
     */
    private final MutableLiveData biometricConfigLive;
    /**
     * Set synchronously by onBiometricRegistrationResult with setValue, so that method must be
     * called on the main thread.
     */
    private final MutableLiveData biometricRegistrationLive;
    private final IdentityLibInternalImpl identityLib;
    /**
     * Receives the PinSettingsState chosen by PinStatusLoad; it stays unchanged when the status
     * fetch fails.
     */
    private final MutableLiveData pinStateLive;

    /**
     * Marker for the two state types that applyEvent accepts; any other implementation makes
     * applyEvent throw NoWhenBranchMatchedException.
     */
    public interface SettingsUiEvent {
    }

    public SecuritySettingsViewModel() {
        // Every instance uses the library singleton, which supplies the services and config used
        // to build controllers.
        IdentityLibInternalImpl companion = IdentityLibInternalImpl.INSTANCE;
        this.identityLib = companion;
        this.biometricConfigLive = new MutableLiveData();
        this.biometricRegistrationLive = new MutableLiveData();
        this.pinStateLive = new MutableLiveData();
    }

    public final boolean isBiometricSupported() {
        // Delegates to the library singleton; BiometricConfigUpdate also reads this when a delete
        // fails.
        return this.identityLib.isBiometricEnabled();
    }

    public final void loadPinStatus() {
        // A new controller is built on each call from the singleton's service, secure preferences
        // and config. The coroutine runs in viewModelScope, so it is cancelled when the view model
        // is cleared.
        PinConfigControllerImpl controller = new PinConfigControllerImpl(this.identityLib.getCiamService(), this.identityLib.getSecureSharedPreferences(), this.identityLib.getAuthenticationLibConfig());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PinStatusLoad(controller, this, null));
    }

    public final void updatePinConfig() {
        PinConfigControllerImpl controller = new PinConfigControllerImpl(this.identityLib.getCiamService(), this.identityLib.getSecureSharedPreferences(), this.identityLib.getAuthenticationLibConfig());
        // Unregisters the PIN on the IO dispatcher; PinConfigUpdate then calls loadPinStatus,
        // which launches a second coroutine to refresh pinStateLive.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PinConfigUpdate(controller, this, null));
    }

    public final void refreshBiometricConfig(boolean isOptedIn) {
        // Deletes the biometric setup on the IO dispatcher; isOptedIn is carried through unchanged
        // into the state posted to biometricConfigLive.
        BiometricConfigControllerImpl controller = new BiometricConfigControllerImpl(this.identityLib.getGoogleService(), this.identityLib.getCiamService(), this.identityLib.getSecureSharedPreferences(), this.identityLib.getAuthenticationLibConfig());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new BiometricConfigUpdate(controller, this, isOptedIn, null));
    }

    public final void onBiometricRegistrationResult(BiometricRegistrationContract.Status result, boolean onBiometricCheckResult) {
        Intrinsics.checkNotNullParameter(result, StringLookup.get(6579));
        boolean biometricRegistered = false;
        // Success sets the registered flag to true and failure leaves it false; an enum constant
        // not listed here throws NoWhenBranchMatchedException.
        switch (result) {
            case BIOMETRIC_REGISTRATION_SUCCESS:
                biometricRegistered = true;
                break;
            case BIOMETRIC_REGISTRATION_FAILED:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Example: a failed registration with onBiometricCheckResult true sets
        // BiometricCheckedState(true, false).
        this.biometricRegistrationLive.setValue(new BiometricCheckedState(onBiometricCheckResult, biometricRegistered));
    }

    public final LiveData getBiometricRegistrationLive() {
        return this.biometricRegistrationLive;
    }

    public final LiveData getBiometricConfigLive() {
        return this.biometricConfigLive;
    }

    public final LiveData getPinStateLive() {
        return this.pinStateLive;
    }

    /**
     * PIN switch on, set-PIN blocked and the new-PIN button shown; used for BLOCKED.
     */
    private final PinSettingsState registeredBlockedPinState() {
        return new PinSettingsState(Boolean.TRUE, true, true);
    }

    /**
     * PIN switch off, with nothing blocked and no button shown; used for NOT_REGISTERED and
     * UNKNOWN.
     */
    private final PinSettingsState notRegisteredPinState() {
        return new PinSettingsState(Boolean.FALSE, false, false);
    }

    /**
     * PIN switch on, not blocked, new-PIN button shown; used for REGISTERED.
     */
    private final PinSettingsState registeredUnblockedPinState() {
        return new PinSettingsState(Boolean.TRUE, false, true);
    }

    /**
     * These static accessors let the coroutine classes in this package reach the private LiveData
     * fields and state factories.
     */
    public static final MutableLiveData readBiometricConfigLive(SecuritySettingsViewModel viewModel) {
        return viewModel.biometricConfigLive;
    }

    public static final MutableLiveData readPinStateLive(SecuritySettingsViewModel viewModel) {
        return viewModel.pinStateLive;
    }

    public static final PinSettingsState readBlockedPinState(SecuritySettingsViewModel viewModel) {
        return viewModel.registeredBlockedPinState();
    }

    public static final PinSettingsState readNotRegisteredPinState(SecuritySettingsViewModel viewModel) {
        return viewModel.notRegisteredPinState();
    }

    public static final PinSettingsState readRegisteredPinState(SecuritySettingsViewModel viewModel) {
        return viewModel.registeredUnblockedPinState();
    }

    /**
     * Immutable snapshot of the whole screen; every update produces a new instance through
     * applyEvent or copy.
     */
    public static final class SecuritySettingsScreenUIState {
        // Bits of mask select which values are taken over from the given state
        public static SecuritySettingsScreenUIState copy$default(SecuritySettingsScreenUIState state, boolean isBiometricSupported, boolean isBiometricChecked, Boolean isPinChecked, boolean isSetPinBlocked, boolean isSetNewPinButtonVisible, int mask, Object marker) {
            // Example: mask 28 is 4 + 8 + 16, so the three PIN fields come from state and only the
            // two biometric arguments are used; the marker argument is ignored.
            if ((mask & 1) != 0) {
                isBiometricSupported = state.isBiometricSupported;
            }
            if ((mask & 2) != 0) {
                isBiometricChecked = state.isBiometricChecked;
            }
            if ((mask & 4) != 0) {
                isPinChecked = state.isPinChecked;
            }
            if ((mask & 8) != 0) {
                isSetPinBlocked = state.isSetPinBlocked;
            }
            if ((mask & 16) != 0) {
                isSetNewPinButtonVisible = state.isSetNewPinButtonVisible;
            }
            return state.copy(isBiometricSupported, isBiometricChecked, isPinChecked, isSetPinBlocked, isSetNewPinButtonVisible);
        }

        /**
         * Merges one event into this state: a biometric event replaces only the biometric fields,
         * and a PIN event replaces only the PIN fields, leaving the rest as they were.
         */
        public final SecuritySettingsScreenUIState applyEvent(SettingsUiEvent uiEvent) {
            Intrinsics.checkNotNullParameter(uiEvent, StringLookup.get(14483));
            SecuritySettingsScreenUIState securitySettingsScreenUIState;
            if (uiEvent instanceof BiometricCheckedState) {
                // Mask 28 keeps isPinChecked, isSetPinBlocked and isSetNewPinButtonVisible from
                // this, so the null and false arguments are placeholders that copy$default
                // discards.
                securitySettingsScreenUIState = copy$default(this, ((BiometricCheckedState) uiEvent).isBiometricSupported(), ((BiometricCheckedState) uiEvent).isBiometricChecked(), null, false, false, 28, null);
            } else {
                if (!(uiEvent instanceof PinSettingsState)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Mask 3 is 1 + 2, so isBiometricSupported and isBiometricChecked are kept.
                // Example: applying PinSettingsState(FALSE, false, false) to a state with both
                // biometric flags true gives (true, true, FALSE, false, false).
                securitySettingsScreenUIState = copy$default(this, false, false, ((PinSettingsState) uiEvent).isPinChecked(), ((PinSettingsState) uiEvent).isSetPinBlocked(), ((PinSettingsState) uiEvent).isSetNewPinButtonVisible(), 3, null);
            }
            return securitySettingsScreenUIState;
        }

        /**
         * Builds a new instance from all five values; unlike copy$default, it takes nothing from
         * this.
         */
        public final SecuritySettingsScreenUIState copy(boolean isBiometricSupported, boolean isBiometricChecked, Boolean isPinChecked, boolean isSetPinBlocked, boolean isSetNewPinButtonVisible) {
            return new SecuritySettingsScreenUIState(isBiometricSupported, isBiometricChecked, isPinChecked, isSetPinBlocked, isSetNewPinButtonVisible);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SecuritySettingsScreenUIState)) {
                return false;
            }
            SecuritySettingsScreenUIState securitySettingsScreenUIState = (SecuritySettingsScreenUIState) other;
            // isPinChecked is compared with Intrinsics.areEqual, so two null values count as
            // equal.
            return this.isBiometricSupported == securitySettingsScreenUIState.isBiometricSupported && this.isBiometricChecked == securitySettingsScreenUIState.isBiometricChecked && Intrinsics.areEqual(this.isPinChecked, securitySettingsScreenUIState.isPinChecked) && this.isSetPinBlocked == securitySettingsScreenUIState.isSetPinBlocked && this.isSetNewPinButtonVisible == securitySettingsScreenUIState.isSetNewPinButtonVisible;
        }

        public int hashCode() {
            // Each field adds its part and the running sum is multiplied by 31, with true counting
            // 1 and a null isPinChecked counting 0. Example: all flags true with isPinChecked TRUE
            // (hash 1231) gives 2136335.
            int i = (this.isBiometricSupported ? 1 : 0) * 31;
            int i2 = (i + (this.isBiometricChecked ? 1 : 0)) * 31;
            Boolean bool = this.isPinChecked;
            int hashCode3 = (i2 + (bool == null ? 0 : bool.hashCode())) * 31;
            int i3 = (hashCode3 + (this.isSetPinBlocked ? 1 : 0)) * 31;
            return i3 + (this.isSetNewPinButtonVisible ? 1 : 0);
        }

        public String toString() {
            return "SecuritySettingsScreenUIState(isBiometricSupported=" + this.isBiometricSupported + ", isBiometricChecked=" + this.isBiometricChecked + ", isPinChecked=" + this.isPinChecked + ", isSetPinBlocked=" + this.isSetPinBlocked + ", isSetNewPinButtonVisible=" + this.isSetNewPinButtonVisible + ")";
        }

        private final boolean isBiometricSupported;
        private final boolean isBiometricChecked;
        /**
         * Nullable, unlike the other four fields; equals, hashCode and toString all accept null
         * here.
         */
        private final Boolean isPinChecked;
        private final boolean isSetPinBlocked;
        private final boolean isSetNewPinButtonVisible;

        public SecuritySettingsScreenUIState(boolean isBiometricSupported, boolean isBiometricChecked, Boolean isPinChecked, boolean isSetPinBlocked, boolean isSetNewPinButtonVisible) {
            this.isBiometricSupported = isBiometricSupported;
            this.isBiometricChecked = isBiometricChecked;
            this.isPinChecked = isPinChecked;
            this.isSetPinBlocked = isSetPinBlocked;
            this.isSetNewPinButtonVisible = isSetNewPinButtonVisible;
        }

        public final boolean isBiometricSupported() {
            return this.isBiometricSupported;
        }

        public final boolean isBiometricChecked() {
            return this.isBiometricChecked;
        }

        public final Boolean isPinChecked() {
            return this.isPinChecked;
        }

        public final boolean isSetPinBlocked() {
            return this.isSetPinBlocked;
        }

        public final boolean isSetNewPinButtonVisible() {
            return this.isSetNewPinButtonVisible;
        }
    }

    /**
     * Event for the biometric part of the screen, posted to biometricConfigLive and
     * biometricRegistrationLive and consumed by applyEvent.
     */
    public static final class BiometricCheckedState implements SettingsUiEvent {

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BiometricCheckedState)) {
                return false;
            }
            BiometricCheckedState biometricCheckedState = (BiometricCheckedState) other;
            // Equality covers both flags, matching hashCode below.
            return this.isBiometricSupported == biometricCheckedState.isBiometricSupported && this.isBiometricChecked == biometricCheckedState.isBiometricChecked;
        }

        public int hashCode() {
            // Example: supported true and checked false hashes to 31.
            int hashCode = (this.isBiometricSupported ? 1 : 0) * 31;
            return hashCode + (this.isBiometricChecked ? 1 : 0);
        }

        public String toString() {
            return StringLookup.get(14459) + this.isBiometricSupported + ", isBiometricChecked=" + this.isBiometricChecked + ")";
        }

        private final boolean isBiometricSupported;
        private final boolean isBiometricChecked;

        public BiometricCheckedState(boolean isBiometricSupported, boolean isBiometricChecked) {
            this.isBiometricSupported = isBiometricSupported;
            this.isBiometricChecked = isBiometricChecked;
        }

        public final boolean isBiometricSupported() {
            return this.isBiometricSupported;
        }

        public final boolean isBiometricChecked() {
            return this.isBiometricChecked;
        }
    }

    /**
     * Event for the PIN part of the screen; the view model's three private factories build these,
     * and applyEvent copies all three values unchanged.
     */
    public static final class PinSettingsState implements SettingsUiEvent {

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PinSettingsState)) {
                return false;
            }
            PinSettingsState pinSettingsState = (PinSettingsState) other;
            // isPinChecked may be null, so it is compared with Intrinsics.areEqual rather than ==.
            return Intrinsics.areEqual(this.isPinChecked, pinSettingsState.isPinChecked) && this.isSetPinBlocked == pinSettingsState.isSetPinBlocked && this.isSetNewPinButtonVisible == pinSettingsState.isSetNewPinButtonVisible;
        }

        public int hashCode() {
            Boolean bool = this.isPinChecked;
            // Example: PinSettingsState(TRUE, false, true) hashes to (1231 * 31 + 0) * 31 + 1 =
            // 1182992.
            int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
            int i = (hashCode + (this.isSetPinBlocked ? 1 : 0)) * 31;
            return i + (this.isSetNewPinButtonVisible ? 1 : 0);
        }

        public String toString() {
            return StringLookup.get(14497) + this.isPinChecked + ", isSetPinBlocked=" + this.isSetPinBlocked + ", isSetNewPinButtonVisible=" + this.isSetNewPinButtonVisible + ")";
        }

        private final Boolean isPinChecked;
        private final boolean isSetPinBlocked;
        private final boolean isSetNewPinButtonVisible;

        public PinSettingsState(Boolean isPinChecked, boolean isSetPinBlocked, boolean isSetNewPinButtonVisible) {
            this.isPinChecked = isPinChecked;
            this.isSetPinBlocked = isSetPinBlocked;
            this.isSetNewPinButtonVisible = isSetNewPinButtonVisible;
        }

        public final Boolean isPinChecked() {
            return this.isPinChecked;
        }

        public final boolean isSetPinBlocked() {
            return this.isSetPinBlocked;
        }

        public final boolean isSetNewPinButtonVisible() {
            return this.isSetNewPinButtonVisible;
        }
    }
}
