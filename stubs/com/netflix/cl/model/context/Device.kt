// Stand-in for the client-logging library (com.netflix.cl): context naming the device.
package com.netflix.cl.model.context

class Device(device: String?) : Context("device" to device)
