// Stands in for MPAndroidChart's Easing (short name b.c.a.a.a.b_2, not served): the easing a
// chart animation is given.
package b.c.a.a.a

import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator

object b_2 {
    val a: TimeInterpolator = LinearInterpolator()
}
