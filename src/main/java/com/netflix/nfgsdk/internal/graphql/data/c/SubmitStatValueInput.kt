package com.netflix.nfgsdk.internal.graphql.data.c

/**
 * Data class equality covers all three fields; only toString is overridden.
 */
data class SubmitStatValueInput(val statDefinitionName: String, val statValue: Any, val idempotentKey: String) {
    // Reports the GraphQL input type name rather than the class name
    override fun toString(): String =
        "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
