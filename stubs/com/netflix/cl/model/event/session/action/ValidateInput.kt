// Stand-in for the client-logging library (com.netflix.cl): session of an input being validated.
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.InputKind
import com.netflix.cl.model.event.session.Session

class ValidateInput(
    extra1: Any?,
    inputKind: InputKind?,
    extra2: Any?,
    extra3: Any?,
    extra4: Any?,
) : Session(
    "extra1" to extra1,
    "inputKind" to inputKind,
    "extra2" to extra2,
    "extra3" to extra3,
    "extra4" to extra4,
)
