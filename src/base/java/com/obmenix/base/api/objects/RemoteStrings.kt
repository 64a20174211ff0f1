package com.obmenix.base.api.objects

/**
 * Server-side texts by key, and settings by key.
 */
class RemoteStrings(
        val translations: Map<String, String> = emptyMap(),
        val settings: Map<String, String> = emptyMap()
)
