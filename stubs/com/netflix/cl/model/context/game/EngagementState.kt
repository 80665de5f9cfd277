// Stand-in for the client-logging library (com.netflix.cl): context holding whether the user is engaged.
package com.netflix.cl.model.context.game

import com.netflix.cl.model.context.Context
import com.netflix.cl.model.game.EngagementType

class EngagementState(engagementType: EngagementType?) : Context("engagementType" to engagementType)
