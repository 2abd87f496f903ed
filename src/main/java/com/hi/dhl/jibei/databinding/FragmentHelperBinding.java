/*
 * Base binding for the helper layout; it takes a RecyclerView and a divider view and keeps neither
 * as a field.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHelperBinding extends ViewDataBinding {
  protected FragmentHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
