/*
 * Declares the binding for a colour item row: the root FrameLayout exposed as rootLayout, and a
 * LabelColorItem variable whose setter the implementation provides.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.LabelColorItem;

/**
 * One colour to pick for a label. rootLayout carries the LabelColorItem as its tag.
 */
public abstract class LableMangerAddRecyclerItemBinding extends ViewDataBinding {
  /**
   * Final, and set once in the constructor from slot 0 of the mapped views.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  protected LabelColorItem lableItem;

  protected LableMangerAddRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setLableItem(@Nullable LabelColorItem lableItem);

  @Nullable
  public LabelColorItem getLableItem() {
    return lableItem;
  }
}
