/*
 * Declares the header row binding with two public final views, rootLayout and titleEdit, and no
 * variables, so callers use it only to reach those views.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The header row with the label name field. Both views are kept as fields.
 */
public abstract class LableMangerAddRecyclerItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Not bound to any variable; its text lives only in the view.
   */
  @NonNull
  public final EditText titleEdit;

  protected LableMangerAddRecyclerItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, EditText titleEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleEdit = titleEdit;
  }
}
