/*
 * Holds one autocomplete suggestion: full text, secondary text, place id.
 */
package com.obmenix.base.location

data class PlaceSuggestion(val primary: String, val secondary: String? = "", val id: String? = "")
