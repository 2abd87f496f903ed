package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.DataItem;

/**
 * One hour label of the hour column. No view is kept as a field.
 */
public abstract class RecyclerItemTime24HourBinding extends ViewDataBinding {
  @Bindable
  protected DataItem dataItem;

  protected RecyclerItemTime24HourBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataItem(@Nullable DataItem dataItem);

  @Nullable
  public DataItem getDataItem() {
    return dataItem;
  }
}
