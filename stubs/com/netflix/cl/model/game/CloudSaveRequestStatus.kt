// Stand-in for the client-logging library (com.netflix.cl): whether a cloud-save request was sent or answered.
package com.netflix.cl.model.game

enum class CloudSaveRequestStatus { received, sent }
