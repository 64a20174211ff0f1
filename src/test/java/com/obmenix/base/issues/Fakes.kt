package com.obmenix.base.issues

import java.lang.reflect.Proxy

/**
 * An implementation of interface T whose every call is answered by [answer] from the method name.
 */
inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args)
    } as T
