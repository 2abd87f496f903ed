/*
 * Declares a row binding that exposes its root LinearLayout and holds one CategoryModel. A
 * subclass's setter stores the model into the protected field, and getMCategoryModel only returns
 * that field, so it gives null until a model is set.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.CategoryModel;

/**
 * One category to pick. rootLayout carries the CategoryModel as its tag.
 */
public abstract class ScheduleCategoryRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected CategoryModel mCategoryModel;

  protected ScheduleCategoryRecycleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations must assign mCategoryModel, because the getter reads that field rather than
   * any view.
   */
  public abstract void setMCategoryModel(@Nullable CategoryModel mCategoryModel);

  @Nullable
  public CategoryModel getMCategoryModel() {
    return mCategoryModel;
  }
}
