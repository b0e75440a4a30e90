/*
 * Returns the dashboard name, read from StringLookup by a fixed index.
 */
package no.mivarex.features.consent.dashboard;

import strings.StringLookup;

public abstract class ConsentDashboardName {
  public static String getName() {
    return StringLookup.get(2694);
  }
}
