// Stand-in for the client-logging library (com.netflix.cl): event of a view being shown.
package com.netflix.cl.model.event.discrete

import com.netflix.cl.model.AppView

class Presented(
    view: AppView?,
    extra1: Boolean?,
    extra2: Any?,
) : DiscreteEvent(
    "view" to view,
    "extra1" to extra1,
    "extra2" to extra2,
)
