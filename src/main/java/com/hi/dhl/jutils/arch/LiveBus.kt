/*
 * Hands out one BusMutableLiveData per name, created on the first request and shared by every
 * later caller that uses that name.
 */
package com.hi.dhl.jutils.arch

import java.util.concurrent.ConcurrentHashMap

object LiveBus {
    private val buses : MutableMap<String, BusMutableLiveData<Any>>

    init {
        buses = ConcurrentHashMap()
    }
    fun bus(name: String): BusMutableLiveData<Any> {
        return bus(name, Any::class.java)
    }

    fun <T : Any?> bus(
        name: String,
        clazz: Class<T>
    ): BusMutableLiveData<T>{
        if (!buses.containsKey(name)) {
            buses[name] = BusMutableLiveData()
        }
        // clazz only sets the type of this unchecked cast.
        return buses[name] as BusMutableLiveData<T>
    }
}
