/*
 * Shows the settings screen. The activity only supplies its layout, and the nested fragment loads
 * the preference XML and wires four check boxes and a version entry. Each preference is looked up
 * lazily by key on first use, which happens after addPreferencesFromResource in onCreate. Between
 * onStart and onStop, the fragment copies the stored per-app proxy flag into its check box and
 * stays registered on the default shared preferences.
 */
package com.hi.dhl.jibei.ui.set

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import com.hi.dhl.jibei.App
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseActivity

class SettingsActivity : BaseActivity() {

    override fun initViews() {
    }

    override fun initData() {

    }

    override fun getContentViewId(): Int = R.layout.activity_personal

    class SettingsFragment : PreferenceFragment(),
        SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * The as cast fails on first access if this key is missing from pref_settings or is not a
         * check box, so every key here must match the XML.
         */
        val perAppProxy: CheckBoxPreference by lazy { findPreference("pref_per_app_proxy") as CheckBoxPreference }
        val sppedEnabled: CheckBoxPreference by lazy { findPreference("pref_speed_enabled") as CheckBoxPreference }
        val sniffingEnabled: CheckBoxPreference by lazy { findPreference("pref_sniffing_enabled") as CheckBoxPreference }
        val proxySharing: CheckBoxPreference by lazy { findPreference("pref_proxy_sharing_enabled") as CheckBoxPreference }
        val version: Preference by lazy {
            findPreference("pref_version")
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            addPreferencesFromResource(R.xml.pref_settings)
            val app = activity.application as App

            // Returning true tells the framework the click was handled; the three listeners below
            // do the same.
            perAppProxy.onPreferenceClickListener = object : Preference.OnPreferenceClickListener{
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    return true
                }
            }

            sppedEnabled.onPreferenceClickListener = object : Preference.OnPreferenceClickListener{
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    return true
                }
            }

            sniffingEnabled.onPreferenceClickListener = object : Preference.OnPreferenceClickListener{
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    return true
                }
            }

            proxySharing.onPreferenceClickListener = object : Preference.OnPreferenceClickListener{
                override fun onPreferenceClick(preference: Preference?): Boolean {
                    return true
                }
            }

            version.summary = "1.0.8)"
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

        }

        override fun onStart() {
            super.onStart()
            // With the default of false, a flag that was never stored shows as unchecked. This
            // runs on every start, so the box reflects values saved elsewhere.
            perAppProxy.isChecked = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_per_app_proxy", false)
            PreferenceManager.getDefaultSharedPreferences(activity).registerOnSharedPreferenceChangeListener(this)
        }

        override fun onStop() {
            super.onStop()
            // Pairs with the registration in onStart, so the listener is attached once per visible
            // period and is not left attached after the fragment stops.
            PreferenceManager.getDefaultSharedPreferences(activity).unregisterOnSharedPreferenceChangeListener(this)
        }
    }
}
