// Stand-in for the client-logging library (com.netflix.cl): context present while on a mobile connection.
package com.netflix.cl.model.context

class MobileConnection : Context()
