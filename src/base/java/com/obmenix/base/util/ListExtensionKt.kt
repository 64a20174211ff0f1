/*
 * Copies the list with item at index; an out-of-range index leaves every element unchanged.
 */
@file:JvmName("ListExtensionKt")

package com.obmenix.base.util

fun <T> List<T>.replaceAt(index: Int, item: T): List<T> {
    return mapIndexed { idx, value -> if (index == idx) item else value }
}
