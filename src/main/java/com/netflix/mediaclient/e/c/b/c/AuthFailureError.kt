package com.netflix.mediaclient.e.c.b.c

/**
 * Priority of a GraphQL mutation; the repository sends it in the internal Volley priority header.
 */
enum class AuthFailureError {
    NORMAL
}
