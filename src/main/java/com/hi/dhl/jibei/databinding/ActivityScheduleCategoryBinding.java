/*
 * Base binding for the schedule category layout; it receives a divider view and a RecyclerView but
 * keeps neither as a field.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityScheduleCategoryBinding extends ViewDataBinding {
  protected ActivityScheduleCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
