package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Only the root is mapped; the views inside it are found by id.
 */
public abstract class ScheduleFragmentBinding extends ViewDataBinding {
  protected ScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
