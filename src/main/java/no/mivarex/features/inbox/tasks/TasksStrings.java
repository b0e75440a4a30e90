package no.mivarex.features.inbox.tasks;

import no.mivarex.minbank.R;

/**
 * The string ids of the tasks screen, each the app's string of the same name.
 */
public abstract class TasksStrings {
    public static int toolbarTitle = R.string.toolbarTitle;
    public static int unsignedTasksHeader = R.string.unsignedTasksHeader;
    public static int readAndSignButton = R.string.readAndSignButton;
    public static int dueDateLabel = R.string.dueDateLabel;
}
