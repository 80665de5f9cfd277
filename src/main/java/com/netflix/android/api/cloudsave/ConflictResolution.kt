package com.netflix.android.api.cloudsave

/** Both copies of a slot in conflict, for the game to choose with [CloudSaveResolution]. */
class ConflictResolution(val remote: ExtendedSlotInfo, val local: ExtendedSlotInfo)
