// Stand-in for the client-logging library (com.netflix.cl): event sent periodically while the app is in the foreground.
package com.netflix.cl.model.event.discrete

class AppHeartbeat : DiscreteEvent()
