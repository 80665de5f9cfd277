// Stand-in for the client-logging library (com.netflix.cl): context present while on a wired connection.
package com.netflix.cl.model.context

class WiredConnection : Context()
