package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.ui.count.EventCountItem;

/**
 * One label's total in the statistics list: its name, a bar and the time. No view is kept as a
 * field.
 */
public abstract class LayoutEventCountAdapterItemBinding extends ViewDataBinding {
  @Bindable
  protected EventCountItem eventCountItem;

  protected LayoutEventCountAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEventCountItem(@Nullable EventCountItem eventCountItem);

  @Nullable
  public EventCountItem getEventCountItem() {
    return eventCountItem;
  }
}
