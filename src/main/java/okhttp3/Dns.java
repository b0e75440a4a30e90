/*
 * Contract for resolving a hostname to a list of InetAddress values. SYSTEM delegates to
 * InetAddress.getAllByName and returns every address it finds.
 */
package okhttp3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public interface Dns {
  List lookup(String hostname);

  DnsCompanion Companion = DnsCompanion.INSTANCE;

  Dns SYSTEM = new DnsCompanion.SystemDns();

  final class DnsCompanion {
    static final DnsCompanion INSTANCE = new DnsCompanion();

    private DnsCompanion() {}

    private static final class SystemDns implements Dns {
      public List lookup(String hostname) {
        try {
          try {
            InetAddress[] allByName = InetAddress.getAllByName(hostname);
            return ArraysKt.toList(allByName);
          } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                new UnknownHostException(
                    Intrinsics.stringPlus("Broken system behaviour for dns lookup of ", hostname));
            unknownHostException.initCause(e);
            throw unknownHostException;
          }
        } catch (Throwable thrown) {
          // Rethrows anything caught, including the checked UnknownHostException, unchanged, even
          // though lookup declares no exceptions.
          throw sneakyThrow(thrown);
        }
      }

      // Rethrows a checked exception that lookup does not declare.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no checked-exception check applies and the
        // original throwable propagates; the method never returns normally.
        throw (T) thrown;
      }
    }
  }
}
