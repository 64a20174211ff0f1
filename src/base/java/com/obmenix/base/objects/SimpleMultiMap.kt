package com.obmenix.base.objects

import java.util.IdentityHashMap

/**
 * Form parameters where one name may repeat: keys are told apart by identity, so each separately
 * built "name[]" string is its own entry, while a literal key put twice keeps one value.
 */
class SimpleMultiMap<K, V> : IdentityHashMap<K, V>()
