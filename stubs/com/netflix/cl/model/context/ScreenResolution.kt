// Stand-in for the client-logging library (com.netflix.cl): context holding the screen size in pixels.
package com.netflix.cl.model.context

class ScreenResolution(width: Long?, height: Long?) : Context("width" to width, "height" to height)
