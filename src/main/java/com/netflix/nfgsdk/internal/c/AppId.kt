/*
 * Holds the appid object's id, version and key from GameData.parse.
 */
package com.netflix.nfgsdk.internal.c

data class AppId(val id: String, val version: Int, val key: String)
