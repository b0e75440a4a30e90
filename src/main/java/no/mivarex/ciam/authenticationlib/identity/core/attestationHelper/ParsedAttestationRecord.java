package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper;

/**
 * Data class to store key attestation's content in a readable format
 */
public class ParsedAttestationRecord {

  public enum SecurityLevel {
    SOFTWARE,
    TRUSTED_ENVIRONMENT,
    STRONG_BOX,
  }

  public int attestationVersion;
  public int keymasterVersion;
  public SecurityLevel attestationSecurityLevel;
  public SecurityLevel keymasterSecurityLevel;
  /**
   * Arrays are public fields, so a caller changing one changes this record.
   */
  public byte[] attestationChallenge;
  public byte[] uniqueId;
  public AuthorizationList softwareEnforced;
  public AuthorizationList teeEnforced;

}
