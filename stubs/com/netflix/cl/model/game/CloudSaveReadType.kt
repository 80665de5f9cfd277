// Stand-in for the client-logging library (com.netflix.cl): a cloud-save read.
package com.netflix.cl.model.game

enum class CloudSaveReadType { getIds, readId }
