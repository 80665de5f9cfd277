// Stand-in for the client-logging library (com.netflix.cl): the kind of input being validated.
package com.netflix.cl.model

enum class InputKind { publicHandle }
