package com.hi.dhl.jibei.base

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

abstract class BaseToolBarActivity : BaseActivity() {

  /**
   * Installs the toolbar as the support action bar with icon as its navigation icon. A tap on that
   * icon closes the page, unless a drawer toggle set up afterwards takes the icon over.
   */
  fun setToolbar(toolbar: Toolbar, @DrawableRes icon: Int, title: String, display: Boolean = true) {
    setSupportActionBar(toolbar)
    supportActionBar?.let {
      it.setHomeAsUpIndicator(icon)
      it.setDisplayHomeAsUpEnabled(display)
      it.setDisplayShowHomeEnabled(display)
    }
    // through the activity's title: a title set on the action bar itself would pin it, and later
    // setTitle calls (MainActivity's year and month) would no longer reach the toolbar
    setTitle(title)
    toolbar.setNavigationOnClickListener { goBack() }
  }

  /**
   * Shows or hides the toolbar's navigation (home) button.
   */
  fun setHomeButtonEnabled(enabled: Boolean) {
    supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
  }

  /**
   * Adds the fragment on top of the container and onto the back stack, so back removes it again.
   */
  fun addFragment(fragment: Fragment, @IdRes containerId: Int) {
    supportFragmentManager.beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        .add(containerId, fragment)
        .addToBackStack(null)
        .commit()
  }

  fun addFragmentWithoutAnim(fragment: Fragment, @IdRes containerId: Int) {
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment)
        .commit()
  }

  fun showFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().show(fragment).commit()
  }

  fun hideFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().hide(fragment).commit()
  }
}
