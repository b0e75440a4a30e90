package flags

import app.core.ConfigConstant

/*
 * The inbox overview's switches: its conversation list and the tasks block's legacy look. Each is on
 * until the remote config turns it off.
 */
object InboxConversationsToggle : ConfigConstant<Boolean>(Boolean::class.java, "feature_inbox_conversations", true)

object TasksFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "feature_tasks", true)
