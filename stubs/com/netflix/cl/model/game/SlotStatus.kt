// Stand-in for the client-logging library (com.netflix.cl): where a cloud-save slot stands.
package com.netflix.cl.model.game

enum class SlotStatus { conflict, local, remote }
