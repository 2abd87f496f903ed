// Stands in for the over-scroll library's OverScrollDecoratorHelper (not served): the bounce is
// only a visual effect, so setting it up does nothing here.
package me.everything.android.ui.overscroll;

import androidx.recyclerview.widget.RecyclerView;

public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;

    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
    }
}
