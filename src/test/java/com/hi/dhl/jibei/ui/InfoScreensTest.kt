/*
 * Robolectric tests open the help, about and settings activities through the Screens rule and
 * check what they show and start. Help must pair each question with its answer from two string
 * arrays. About must show its version, offer a mail chooser and start the help and day-template
 * screens. Settings must show its preference titles, a version summary and a switch state stored
 * beforehand in the default shared preferences.
 */
package com.hi.dhl.jibei.ui

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.texts
import com.hi.dhl.jibei.ui.about.AboutActivity
import com.hi.dhl.jibei.ui.help.HelperActivity
import com.hi.dhl.jibei.ui.set.SettingsActivity
import com.hi.dhl.jibei.ui.template.DayTemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The help, about and settings screens. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    @get:Rule val screens = Screens()

    /**
     * Clicks the view with this id and returns the next intent the activity started, or null if it
     * started none.
     */
    private fun Activity.clickAndGetStarted(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun helpListsEachQuestionWithItsAnswer() {
        val activity = screens.open(HelperActivity::class.java).get()
        val questions = activity.resources.getStringArray(R.array.helper_context)
        val answers = activity.resources.getStringArray(R.array.helper_jibei_tip)
        // texts lists visible non-empty TextViews in view order, so the first four are question 0,
        // answer 0, question 1 and answer 1.
        assertEquals(listOf(questions[0], answers[0], questions[1], answers[1]), texts(activity.findViewById(R.id.helpRv)).take(4))
    }

    @Test
    fun aboutShowsVersionAndOpensMailHelpAndTemplates() {
        val activity = screens.open(AboutActivity::class.java).get()
        assertEquals("1.0", activity.findViewById<TextView>(R.id.mAppVersionTv).text.toString())

        val chooser = activity.clickAndGetStarted(R.id.mAboutComment)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // component!! fails the test if the click started an intent with no named screen.
        assertEquals(HelperActivity::class.java.name, activity.clickAndGetStarted(R.id.mAboutHelper).component!!.className)
        assertEquals(DayTemplateActivity::class.java.name, activity.clickAndGetStarted(R.id.mAboputTemplate).component!!.className)
    }

    @Test
    fun settingsShowTheStoredChoicesAndTheVersion() {
        // commit writes synchronously, so the value is stored before the activity and its fragment
        // load it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("pref_per_app_proxy", true).commit()
        val activity = screens.open(SettingsActivity::class.java).get()
        // Looked up on the platform fragmentManager by the tag settings, so the activity must add
        // it under that tag.
        val fragment = activity.fragmentManager.findFragmentByTag("settings") as SettingsActivity.SettingsFragment
        val shown = texts(fragment.view!!)
        assertTrue(shown.containsAll(listOf("按应用代理", "显示速度", "流量探测", "共享代理", "版本")))
        // Only the prefix 1.0.8 is fixed, so any suffix on the version passes.
        assertTrue(shown.any { it.startsWith("1.0.8") })
        // The switch must show the true written under pref_per_app_proxy before opening.
        assertTrue(fragment.perAppProxy.isChecked)
    }
}
