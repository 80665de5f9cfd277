package com.netflix.games.achievements.uiInfra.api.models

/** Whether the server already knows an achievement's last change. */
enum class UiSyncState { ToSync, Synced }
