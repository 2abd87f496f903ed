package com.hi.dhl.jibei.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.jetbrains.anko.AnkoLogger

/**
 * Sets the layout from getContentViewId, then calls initViews and initData in that order.
 */
abstract class BaseActivity : AppCompatActivity(), AnkoLogger {

  private var permissionCallback: ((Boolean) -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(getContentViewId())
    initViews()
    initData()
  }

  abstract fun getContentViewId(): Int

  abstract fun initViews()

  abstract fun initData()

  /**
   * Closes this page.
   */
  fun goBack() {
    finish()
  }

  /**
   * Answers callback with true at once when storage may already be written, otherwise asks the
   * user and answers with the result.
   */
  fun requestStoragePermission(callback: (Boolean) -> Unit) {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      callback(true)
      return
    }
    permissionCallback = callback
    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == REQUEST_STORAGE) {
      val callback = permissionCallback
      permissionCallback = null
      callback?.invoke(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
    }
  }

  companion object {
    private const val REQUEST_STORAGE = 1
  }
}
