package com.netflix.mediaclient.service

/** The binary name under which callers reach the init-event state object. */
typealias `Request$ResourceLocationType` = Request.ResourceLocationType
