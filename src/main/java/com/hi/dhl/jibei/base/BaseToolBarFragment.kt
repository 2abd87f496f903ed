/*
 * Lets fragments install a Toolbar as the host activity's support action bar and fill a title
 * TextView from a string or a resource id. setToolbar must run before actionBar is read, because
 * that lateinit field is assigned only there. setToolbar also turns on the options menu for this
 * fragment.
 */
package com.hi.dhl.jibei.base

import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

abstract class BaseToolBarFragment : BaseFragment() {

  fun onItemSelected(menuItemId: Int) {
  }

  fun setMenuAction(function: (Int) -> Unit) {
  }

  fun setTitleAction(mainTitleResId: Int,
      function: (Int) -> Unit) = setTitleActionWithText("", mainTitleResId, function)

  fun setTitleActionWithText(mainTitleText: String, mainTitleResId: Int,
      function: (Int) -> Unit) {
  }

  lateinit var actionBar: ActionBar

  fun  setCenterView(textView: TextView, mainTitleResId: Int, visibility: Int = View.VISIBLE) {
    textView.visibility = visibility
    textView.setText(mainTitleResId)
  }

  fun setCenterView(textView: TextView, mainTitle: String, visibility: Int = View.VISIBLE) {
    textView.visibility = visibility
    textView.text = mainTitle
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // The menu is cleared only when backStackCount equals getPageMode(); otherwise it is left as
    // it is.
    if (backStackCount != getPageMode()) return
    menu.clear()
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
  }

  fun setToolbar(toolbar: Toolbar, icon: Int, mainTitle: String = "", display: Boolean = true) {
    val appCompatActivity = requireBaseActivity()
    appCompatActivity.setSupportActionBar(toolbar)
    // The !! throws if there is still no support action bar after setSupportActionBar.
    actionBar = appCompatActivity.supportActionBar!!
    actionBar.apply {
      setHomeAsUpIndicator(icon)
      setDisplayHomeAsUpEnabled(display)
      setDisplayShowHomeEnabled(display)
      title = mainTitle
    }
    setHasOptionsMenu(true)
  }

}
