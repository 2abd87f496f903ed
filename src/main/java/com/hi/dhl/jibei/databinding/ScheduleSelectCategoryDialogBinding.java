package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The dialog finds its views by id itself; only the root is mapped.
 */
public abstract class ScheduleSelectCategoryDialogBinding extends ViewDataBinding {
  protected ScheduleSelectCategoryDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
