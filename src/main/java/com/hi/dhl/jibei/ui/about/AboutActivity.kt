/*
 * Shows the About screen. It sets a toolbar with a back icon and title, fills a label with this
 * app's version name, and wires three rows through setOnLazyClick: one opens a mail chooser, and
 * the others start HelperActivity or DayTemplateActivity. initData is left empty.
 */
package com.hi.dhl.jibei.ui.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.ui.help.HelperActivity
import com.hi.dhl.jibei.ui.template.DayTemplateActivity
import com.hi.dhl.jutils.ext.setOnLazyClick
import org.jetbrains.anko.startActivity

class AboutActivity : BaseToolBarActivity() {
    override fun getContentViewId() = R.layout.activity_about

    override fun initViews() {
        val mToolbar: Toolbar = findViewById(R.id.toolbar)
        val title = getString(R.string.title_about)
        setToolbar(mToolbar, R.drawable.global_back, title)
        val mAppVersionTv = findViewById<TextView>(R.id.mAppVersionTv)
        mAppVersionTv.text = getVersionName(this)
        findViewById<LinearLayout>(R.id.mAboutComment).setOnLazyClick { composeEmail() }
        findViewById<LinearLayout>(R.id.mAboutHelper).setOnLazyClick {
            startActivity<HelperActivity>()
        }
        findViewById<LinearLayout>(R.id.mAboputTemplate).setOnLazyClick {
            startActivity<DayTemplateActivity>()
        }
    }

    override fun initData() {
    }

    private fun composeEmail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme, and
        // the app name is prefilled as the subject.
        val uri = Uri.parse("mailto:feedback@contact.example")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        startActivity(Intent.createChooser(intent, "请选择邮件发送软件"))
    }

    /**
     * Reads versionName from the package info of this app's own package; any exception, or a null
     * versionName, gives an empty string, so the label is blank rather than crashing.
     */
    private fun getVersionName(context: Context): String {
        var versionName: String? = ""
        try {
            versionName = context
                .packageManager
                .getPackageInfo(context.packageName, 0).versionName
        } catch (exception: Exception) {
        }
        return versionName ?: ""
    }
}
