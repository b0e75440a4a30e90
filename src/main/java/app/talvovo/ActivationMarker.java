/*
 * Marker type with one shared instance; the private constructor prevents any others.
 */
package app.talvovo;

public interface ActivationMarker {
  final class Marker implements ActivationMarker {
    private Marker() {}

    public static final Marker instance = new Marker();
  }
}
