package no.mivarex.minbank.features.vehicle;

/**
 * Component hook that inject calls, through injectDetailsFragment, to fill a
 * VehicleDetailsFragment.
 */
public interface VehicleDetailsFragmentInjector {
  public void injectDetailsFragment(VehicleDetailsFragment fragment);
}
