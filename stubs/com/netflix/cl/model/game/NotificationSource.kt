// Stand-in for the client-logging library (com.netflix.cl): who asked for a notification.
package com.netflix.cl.model.game

enum class NotificationSource { sdk }
