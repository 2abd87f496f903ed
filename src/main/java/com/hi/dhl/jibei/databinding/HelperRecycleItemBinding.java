package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.ui.adapter.HelperItem;

/**
 * One help entry: its title and its text. No view is kept as a field.
 */
public abstract class HelperRecycleItemBinding extends ViewDataBinding {
  @Bindable
  protected HelperItem helperItem;

  protected HelperRecycleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHelperItem(@Nullable HelperItem helperItem);

  @Nullable
  public HelperItem getHelperItem() {
    return helperItem;
  }
}
