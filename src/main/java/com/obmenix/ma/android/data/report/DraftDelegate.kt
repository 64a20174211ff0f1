package com.obmenix.ma.android.data.report

import kotlin.properties.ReadWriteProperty

/**
 * Property delegate holding the report draft.
 */
interface DraftDelegate : ReadWriteProperty<Any?, Draft>
