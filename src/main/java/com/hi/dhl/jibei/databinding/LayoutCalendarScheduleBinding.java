package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Nothing here is bound; only the root is mapped.
 */
public abstract class LayoutCalendarScheduleBinding extends ViewDataBinding {
  protected LayoutCalendarScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
