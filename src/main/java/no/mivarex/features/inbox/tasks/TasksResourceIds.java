/*
 * One public static int; class loading runs StringLookup.initClass on this class.
 */
package no.mivarex.features.inbox.tasks;

import strings.StringLookup;

public abstract class TasksResourceIds {
  public static int resourceId;

  static {
    StringLookup.initClass(TasksResourceIds.class, 278);
  }
}
