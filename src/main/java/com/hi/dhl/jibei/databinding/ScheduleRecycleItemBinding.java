package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.ScheduleModel;

/**
 * One schedule of the list: its title and the days before or after it. rootLayout carries the
 * ScheduleModel as its tag.
 */
public abstract class ScheduleRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  protected ScheduleModel mScheduleModel;

  protected ScheduleRecycleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setMScheduleModel(@Nullable ScheduleModel mScheduleModel);

  @Nullable
  public ScheduleModel getMScheduleModel() {
    return mScheduleModel;
  }
}
