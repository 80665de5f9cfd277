package com.netflix.nfgsdk.internal.cloudsave.b

/** The pending-sync step (uploads and deletes queued while offline) under the name the reads call it by. */
typealias values = PendingSync

/** The save step under the name the cloud save calls it by. */
typealias valueOf = SaveSlotOperation
