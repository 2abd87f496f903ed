package com.hi.dhl.jibei.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.hi.dhl.jutils.KeyboardUtils
import com.hi.dhl.jutils.base.VisibilityFragment
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.AnkoLogger

/**
 * Hooks in call order: onPrepare (onCreate), createView, initViews and initData (view created),
 * onActivityReady (activity created), onResumeHook (each onResume).
 */
abstract class BaseFragment : VisibilityFragment(), AnkoLogger {

  lateinit var mRootView: View

  /**
   * The host's back stack depth, read at each call.
   */
  val backStackCount: Int
    get() = requireBaseActivity().supportFragmentManager.backStackEntryCount

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onPrepare()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = createView(inflater, container)
    if (view != null) {
      mRootView = view
    }
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    initData()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    onActivityReady()
  }

  override fun onResume() {
    super.onResume()
    onResumeHook()
  }

  override fun onDestroy() {
    // Drops an EventBus registration made in onPrepare.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    super.onDestroy()
  }

  abstract fun createView(inflater: LayoutInflater?, container: ViewGroup?): View?

  abstract fun initViews()

  abstract fun initData()

  open fun onPrepare() {
  }

  open fun onActivityReady() {
  }

  open fun onResumeHook() {
  }

  /**
   * The page mode BaseToolBarFragment compares with backStackCount: the fragment's menu is its own
   * only while the two are equal.
   */
  open fun getPageMode(): Int = getDefaultPageMode()

  fun getDefaultPageMode(): Int = backStackCount

  fun requireBaseActivity(): BaseActivity = requireActivity() as BaseActivity

  /**
   * Closes this page: pops the back stack when it holds an entry, otherwise closes the activity.
   */
  fun goBack() {
    val manager = requireBaseActivity().supportFragmentManager
    if (manager.backStackEntryCount > 0) {
      manager.popBackStack()
    } else {
      requireBaseActivity().goBack()
    }
  }

  /**
   * Hides the soft keyboard; with no edit text given it uses the root view's window.
   */
  fun hideKeyboard(editText: EditText?) {
    KeyboardUtils.hideKeyboard(requireBaseActivity(), editText ?: mRootView)
  }

  fun requestStoragePermission(callback: (Boolean) -> Unit) {
    requireBaseActivity().requestStoragePermission(callback)
  }
}
