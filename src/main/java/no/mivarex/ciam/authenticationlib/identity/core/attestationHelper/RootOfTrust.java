/*
 * Holds a device's verified-boot data in public fields: the boot key and hash bytes, a lock flag
 * and the boot state.
 */
package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper;

/** Root of trust struct. */
public class RootOfTrust {

  public enum VerifiedBootState {
    VERIFIED,
    SELF_SIGNED,
    UNVERIFIED,
    FAILED,
  }

  public byte[] verifiedBootKey;
  public boolean deviceLocked;
  public VerifiedBootState verifiedBootState;
  public byte[] verifiedBootHash;
}
