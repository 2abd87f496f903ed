/*
 * Base binding for the day template layout. It receives an action layout, three RecyclerViews, a
 * color text, a divider and the oclock RelativeLayout, and stores none of them.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDayTemplateBinding extends ViewDataBinding {
  protected FragmentDayTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, RecyclerView color, TextView colorText, View divider,
      RecyclerView labelRecyclerView, RelativeLayout oclock, RecyclerView timeline) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
