// Stands in for common.ui.toast.util.ToastHelper (not served): shows a message in a toast.
package common.ui.toast.util

import android.widget.Toast
import com.hi.dhl.jibei.AppHelper

object ToastHelper {
    fun showError(message: String) {
        Toast.makeText(AppHelper.getAppContext(), message, Toast.LENGTH_SHORT).show()
    }
}
