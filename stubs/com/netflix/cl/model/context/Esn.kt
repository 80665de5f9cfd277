// Stand-in for the client-logging library (com.netflix.cl): context holding the device ESN.
package com.netflix.cl.model.context

class Esn(esn: String?) : Context("esn" to esn)
