package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.hi.dhl.jibei.model.data.TimeBlockModel;

/**
 * One quarter-hour block of the day grid: its label colour and label name. Only blockLayout is
 * kept as a field.
 */
public abstract class RecyclerItemTimeBlockBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blockLayout;

  @Bindable
  protected TimeBlockModel timeBlockodel;

  protected RecyclerItemTimeBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout blockLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockLayout = blockLayout;
  }

  public abstract void setTimeBlockodel(@Nullable TimeBlockModel timeBlockodel);

  @Nullable
  public TimeBlockModel getTimeBlockodel() {
    return timeBlockodel;
  }
}
