/*
 * Returns the tasks route name, read from StringLookup by fixed index.
 */
package no.mivarex.features.inbox.tasks;

import strings.StringLookup;

public abstract class TasksRouteName {
  public static String getName() {
    return StringLookup.get(4497);
  }
}
