/*
 * Converts a TalvoVoStatus into one of the two ActivationState singletons.
 */
package app.talvovo;

import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class ActivationStateMapper {
  public ActivationStateMapper() {}

  public static final ActivationState toActivationState(TalvoVoStatus status) {
    // Null is rejected here, before the switch would otherwise throw on it.
    Intrinsics.checkNotNullParameter(status, StringLookup.get(4965));
    ActivationState result;

    switch (status) {
      case INACTIVE:
        result = ActivationState.InactiveState.instance;
        break;
      case ACTIVATION_ERROR:
        result = ActivationState.ActivationErrorState.instance;
        break;
      // Every status other than ACTIVATION_ERROR, INACTIVE included, ends up as InactiveState.
      default:
        result = ActivationState.InactiveState.instance;
        break;
    }
    return result;
  }
}
