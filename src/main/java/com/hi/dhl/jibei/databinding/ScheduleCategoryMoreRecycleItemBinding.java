package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The row that adds a category. rootLayout is kept as a field for its click.
 */
public abstract class ScheduleCategoryMoreRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  protected ScheduleCategoryMoreRecycleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
