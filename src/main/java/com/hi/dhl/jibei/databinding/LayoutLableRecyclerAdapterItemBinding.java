/*
 * Holds the views of one label row, actionButton and nameView as public fields, together with the
 * LableDataItem last passed to the abstract setter, which getLableDataItem returns.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.LableDataItem;

/**
 * One label of the home label list. actionButton and nameView both carry the LableDataItem as
 * their tag.
 */
public abstract class LayoutLableRecyclerAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final View actionButton;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected LableDataItem lableDataItem;

  /**
   * The subclass passes both views taken from its mapped array; the final fields are set once,
   * here.
   */
  protected LayoutLableRecyclerAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionButton, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.nameView = nameView;
  }

  /**
   * The implementation stores the item and schedules a rebind instead of writing to the views at
   * once.
   */
  public abstract void setLableDataItem(@Nullable LableDataItem lableDataItem);

  @Nullable
  public LableDataItem getLableDataItem() {
    return lableDataItem;
  }
}
