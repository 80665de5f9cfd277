// Stand-in for the client-logging library (com.netflix.cl): session of a screen being open.
package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView

class NavigationLevel(view: AppView?, extra: Any?) : Session("view" to view, "extra" to extra)
