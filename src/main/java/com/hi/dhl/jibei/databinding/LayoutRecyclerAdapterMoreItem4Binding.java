package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The blank row that ends a list. Nothing here is bound.
 */
public abstract class LayoutRecyclerAdapterMoreItem4Binding extends ViewDataBinding {
  protected LayoutRecyclerAdapterMoreItem4Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
