/*
 * Stores a fixed set of app settings in the default SharedPreferences through Kotlin property
 * delegates. Each typed delegate uses the property's own name as its key. It reads with the
 * matching getter, falling back to its default when the key is absent, and writes through an
 * editor finished with apply(). The factory functions in PreferenceDelegates create these
 * delegates, and the public var properties at the bottom bind to them. Reading or assigning one of
 * those properties therefore goes straight to storage, with no copy kept in this class.
 */
package com.hi.dhl.jutils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *Property delegates that use SharedPreferences
 * 使用 SharedPreference 存储
 */

open class PreferenceStore(context: Context) {
    /**
     * Every delegate reaches this through thisRef, so all properties of one instance read and
     * write the same default preferences file for the given context.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * This object is private, so only this class can create delegates. Each factory returns the
     * ReadWriteProperty interface type, which hides the concrete delegate classes.
     */
    private object PreferenceDelegates {
        fun stringPref(defaultValue: String): ReadWriteProperty<PreferenceStore, String> = StringPrefDelegate(defaultValue)
        fun intPref(defaultValue: Int = 0): ReadWriteProperty<PreferenceStore, Int> = IntPrefDelegate(defaultValue)
        fun booleanPref(defaultValue: Boolean = false): ReadWriteProperty<PreferenceStore, Boolean> = BooleanPrefDelegate(defaultValue)
        fun longPref(defaultValue: Long): ReadWriteProperty<PreferenceStore, Long> = LongPrefDelegate(defaultValue)
        fun floatPref(defaultValue: Float = 0f): ReadWriteProperty<PreferenceStore, Float> = FloatPrefDelegate(defaultValue)
        fun stringSetPref(defaultValue: Set<String>? = null): ReadWriteProperty<PreferenceStore, Set<String>?> = StringSetPrefDelegate(defaultValue)


        // Reads and writes Int values under the property name. The same pattern repeats for each
        // type below, with only the getter and putter changing.
        private class IntPrefDelegate(private val defaultValue: Int = 0) : ReadWriteProperty<PreferenceStore, Int> {
            override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Int
                    = thisRef.prefs.getInt(property.name, defaultValue)

            override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Int){
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so a read that follows sees the new value.
                thisRef.prefs.edit().putInt(property.name, value).apply()
            }
        }

        private class BooleanPrefDelegate(private val defaultValue: Boolean = false) : ReadWriteProperty<PreferenceStore, Boolean> {
            override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Boolean
                    = thisRef.prefs.getBoolean(property.name, defaultValue)

            override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Boolean){
                thisRef.prefs.edit().putBoolean(property.name, value).apply()
            }
        }

        private class StringPrefDelegate(private val defaultValue: String) : ReadWriteProperty<PreferenceStore, String> {
            override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): String
                    = thisRef.prefs.getString(property.name, defaultValue)

            override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: String){
                thisRef.prefs.edit().putString(property.name, value).apply()
            }
        }

        // This class defaults to an empty set, but stringSetPref passes null when called without
        // an argument. As a result, setString reads null until a set has been stored.
        private class StringSetPrefDelegate(private val defaultValue: Set<String>? = emptySet()) : ReadWriteProperty<PreferenceStore, Set<String>?> {
            override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Set<String>?
                    = thisRef.prefs.getStringSet(property.name, defaultValue)

            override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Set<String>?){
                thisRef.prefs.edit().putStringSet(property.name, value).apply()
            }
        }

        private class LongPrefDelegate(private val defaultValue: Long) : ReadWriteProperty<PreferenceStore, Long> {
            override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Long
                    = thisRef.prefs.getLong(property.name, defaultValue)

            override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Long){
                thisRef.prefs.edit().putLong(property.name, value).apply()
            }
        }

        private class FloatPrefDelegate(private val defaultValue: Float = 0f) : ReadWriteProperty<PreferenceStore, Float> {
            override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): Float
                    = thisRef.prefs.getFloat(property.name, defaultValue)

            override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: Float){
                thisRef.prefs.edit().putFloat(property.name, value).apply()
            }
        }
    }

    //存储数据
    var username: String by PreferenceDelegates.stringPref("this is username")
    /**
     * Keys come from the property names, so age is stored under "age". Renaming a property makes
     * it read a new key and leaves the old value behind.
     */
    var age: Int by PreferenceDelegates.intPref()
    var flag: Boolean by PreferenceDelegates.booleanPref()

    var initDb: Boolean by PreferenceDelegates.booleanPref()
    var initSchedule: Boolean by PreferenceDelegates.booleanPref()
    var actionShow: Boolean by PreferenceDelegates.booleanPref()
    var actionHide: Boolean by PreferenceDelegates.booleanPref()
    var initAction: Boolean by PreferenceDelegates.booleanPref()
    var actionShowYear: Boolean by PreferenceDelegates.booleanPref()

    /**
     * The default is captured once, when each PreferenceStore instance is built. Until a value is
     * stored, reads return that instance's construction time, not the current time.
     */
    var currentDateTime: Long by PreferenceDelegates.longPref(System.currentTimeMillis())
    var money: Float by PreferenceDelegates.floatPref()
    var setString: Set<String>? by PreferenceDelegates.stringSetPref()

}
