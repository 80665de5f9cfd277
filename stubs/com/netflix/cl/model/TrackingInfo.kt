// Stand-in for the client-logging library (com.netflix.cl): tracking data of a message, written into its events.
package com.netflix.cl.model

interface TrackingInfo : JsonSerializer
