/*
 * Read-only extension properties that give the coordinator_player binding's views other names;
 * each getter returns the binding's own field, so nothing is created or cached.
 */
package no.mivarex.minbank.features.appwidget.configure

import ui.binding.CoordinatorPlayerBinding

// The names WidgetConfigureActivity gives the views of its layout (coordinator_player).
internal val CoordinatorPlayerBinding.container get() = coordinatorLayout
internal val CoordinatorPlayerBinding.recyclerView get() = itemsRecyclerView
internal val CoordinatorPlayerBinding.progressBar get() = loadingProgress
internal val CoordinatorPlayerBinding.subtitleText get() = infoText
internal val CoordinatorPlayerBinding.albumText get() = valueText
internal val CoordinatorPlayerBinding.playButton get() = submitButton
