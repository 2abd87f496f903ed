/*
 * Holds one hour row: the four quarter views as public final fields, plus the EventDataItem last
 * passed to the abstract setter.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.EventDataItem;

/**
 * One hour: its number and its four quarter blocks. Each timeBlock view carries its
 * TimeBlockModel as its tag.
 */
public abstract class LayoutRecyclerAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final View timeBlock1;

  @NonNull
  public final View timeBlock2;

  @NonNull
  public final View timeBlock3;

  @NonNull
  public final View timeBlock4;

  @Bindable
  protected EventDataItem eventDataItem;

  /**
   * The subclass passes slots 2 to 5 in this order, so timeBlock1 is the first quarter and
   * timeBlock4 the last.
   */
  protected LayoutRecyclerAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View timeBlock1, View timeBlock2, View timeBlock3, View timeBlock4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeBlock1 = timeBlock1;
    this.timeBlock2 = timeBlock2;
    this.timeBlock3 = timeBlock3;
    this.timeBlock4 = timeBlock4;
  }

  /**
   * The implementation stores the item and schedules a rebind; the views change only when that
   * pass runs.
   */
  public abstract void setEventDataItem(@Nullable EventDataItem eventDataItem);

  @Nullable
  public EventDataItem getEventDataItem() {
    return eventDataItem;
  }
}
