package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.CategoryModel;

/**
 * One category of the category list: its name. No view is kept as a field.
 */
public abstract class RecycleItemCategoryListBinding extends ViewDataBinding {
  @Bindable
  protected CategoryModel mCategoryModel;

  protected RecycleItemCategoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMCategoryModel(@Nullable CategoryModel mCategoryModel);

  @Nullable
  public CategoryModel getMCategoryModel() {
    return mCategoryModel;
  }
}
