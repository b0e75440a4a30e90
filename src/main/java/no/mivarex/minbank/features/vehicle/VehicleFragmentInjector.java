package no.mivarex.minbank.features.vehicle;

/**
 * Component hook that inject calls to fill the fields of a VehicleFragment.
 */
public interface VehicleFragmentInjector {
  public void injectFragment(VehicleFragment fragment);
}
