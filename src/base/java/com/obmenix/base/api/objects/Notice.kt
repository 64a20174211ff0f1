/*
 * Data class, so two notices with equal id, title, body and createdAt are equal.
 */
package com.obmenix.base.api.objects

data class Notice(
        val id: Int = 0,
        val title: String? = null,
        val body: String? = null,
        val createdAt: String? = null
)
