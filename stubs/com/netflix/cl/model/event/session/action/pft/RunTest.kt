// Stand-in for the client-logging library (com.netflix.cl): session of a performance test run.
package com.netflix.cl.model.event.session.action.pft

import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.pft.RunType

class RunTest(
    extra1: Any?,
    extra2: Any?,
    runType: RunType?,
    runId: String?,
    scenario: String?,
    extra3: Any?,
    extra4: Any?,
) : Session(
    "extra1" to extra1,
    "extra2" to extra2,
    "runType" to runType,
    "runId" to runId,
    "scenario" to scenario,
    "extra3" to extra3,
    "extra4" to extra4,
)
