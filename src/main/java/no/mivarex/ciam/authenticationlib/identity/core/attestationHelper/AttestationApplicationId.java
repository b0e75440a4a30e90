/*
 * Holds the package list and signature digests from a key attestation's application id, with a
 * total ordering. Both lists are compared by size first and then element by element, and equality
 * means compareTo returns zero.
 */
package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class AttestationApplicationId
    implements Comparable<AttestationApplicationId> {

  /**
   * Both lists must be non-null before compareTo, equals or hashCode runs.
   */
  public List<AttestationPackageInfo> packageInfos;
  public List<byte[]> signatureDigests;

  public AttestationApplicationId() {

  }

  /**
   * Helper method for comparing and matching AttestationApplicationIds.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof AttestationApplicationId && compareTo((AttestationApplicationId) other) == 0;
  }

  @Override
  public int compareTo(AttestationApplicationId other) {
    // A shorter package list always orders first whatever its contents; one package versus two
    // gives a negative result.
    int cmp = Integer.compare(packageInfos.size(), other.packageInfos.size());
    if (cmp != 0) {
      return cmp;
    }
    for (int i = 0; i < packageInfos.size(); ++i) {
      // Compared position by position, so the same packages listed in a different order are not
      // equal.
      cmp = packageInfos.get(i).compareTo(other.packageInfos.get(i));
      if (cmp != 0) {
        return cmp;
      }
    }

    cmp = Integer.compare(signatureDigests.size(), other.signatureDigests.size());
    if (cmp != 0) {
      return cmp;
    }
    ByteArrayComparator byteArrayComparator = new ByteArrayComparator();
    for (int i = 0; i < signatureDigests.size(); ++i) {
      // Digests are compared by content, not by array reference.
      cmp = byteArrayComparator.compare(signatureDigests.get(i), other.signatureDigests.get(i));
      if (cmp != 0) {
        return cmp;
      }
    }
    // Reached only when everything matched, so this is always zero.
    return cmp;
  }

  @Override
  public int hashCode() {
    // deepHashCode hashes digest bytes by content, so objects that compare equal also hash
    // equally.
    return Objects.hash(packageInfos, Arrays.deepHashCode(signatureDigests.toArray()));
  }

  public static class AttestationPackageInfo
      implements Comparable<AttestationPackageInfo> {

    public String packageName;
    public long version;

    /**
     * Helper method to simplify matching and comparing [AttestationPackageInfo]s.
     *
     * @return `true` if both objects represent the same package.
     */
    @Override
    public boolean equals(Object other) {
      return other instanceof AttestationPackageInfo && compareTo((AttestationPackageInfo) other) == 0;
    }

    @Override
    public int compareTo(AttestationPackageInfo other) {
      // Name decides first; for the same name, versions 3 and 5 give a negative result.
      int cmp = packageName.compareTo(other.packageName);
      if (cmp != 0) {
        return cmp;
      }
      return Long.compare(version, other.version);
    }

    @Override
    public int hashCode() {
      return Objects.hash(packageName, version);
    }
  }

  /** Comparator for byte arrays to be able to compare signature digests. */
  private static class ByteArrayComparator implements Comparator<byte[]> {

    @Override
    public int compare(byte[] byteArray, byte[] otherByteArray) {
      // Length decides first, so a 2-byte digest orders before any 3-byte one.
      int cmp = Integer.compare(byteArray.length, otherByteArray.length);
      if (cmp != 0) {
        return cmp;
      }
      for (int i = 0; i < byteArray.length; ++i) {
        // Byte.compare is signed, so 0x80 (-128) orders before 0x01.
        cmp = Byte.compare(byteArray[i], otherByteArray[i]);
        if (cmp != 0) {
          return cmp;
        }
      }
      return cmp;
    }
  }
}
