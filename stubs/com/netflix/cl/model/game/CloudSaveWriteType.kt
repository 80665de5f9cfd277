// Stand-in for the client-logging library (com.netflix.cl): a cloud-save write.
package com.netflix.cl.model.game

enum class CloudSaveWriteType { deleteSlot, resolveSlotLocal, resolveSlotRemote, saveSlot }
