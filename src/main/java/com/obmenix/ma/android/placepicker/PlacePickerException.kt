package com.obmenix.ma.android.placepicker

/**
 * The place search screen could not be opened.
 */
class PlacePickerException : Exception()
