package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.LableDataItem;

/**
 * One row of the label manager: colour, name and the delete icon. Only iconView is kept as a
 * field.
 */
public abstract class LayoutLableMangerRecyclerAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  protected LableDataItem lableDataItem;

  protected LayoutLableMangerRecyclerAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setLableDataItem(@Nullable LableDataItem lableDataItem);

  @Nullable
  public LableDataItem getLableDataItem() {
    return lableDataItem;
  }
}
