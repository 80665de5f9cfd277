/*
 * Declares the AlertDialog object descriptor and a nested AlertDialogAction interface descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.ObjectType

object AlertDialog {
    val type = ObjectType("AlertDialog")

    object Fields {
        fun asType() = type
    }
    object Action {
        val type = InterfaceType("AlertDialogAction")

        /**
         * Here type resolves to Action's own InterfaceType, not the outer AlertDialog descriptor.
         */
        object Fields {
            fun asType() = type
        }
    }
}
