// Stand-in for the client-logging library (com.netflix.cl): the kind of a performance test run.
package com.netflix.cl.model.pft

enum class RunType { development }
