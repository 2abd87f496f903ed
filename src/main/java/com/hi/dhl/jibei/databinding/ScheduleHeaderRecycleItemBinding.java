package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The header of the schedule list: how much of the year has passed. Its four views are kept as
 * fields so they can be shown or hidden together.
 */
public abstract class ScheduleHeaderRecycleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayHead;

  @NonNull
  public final TextView mPercentYear;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView mTotalYearTv;

  protected ScheduleHeaderRecycleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dayHead, TextView mPercentYear, ProgressBar mProgressBar,
      TextView mTotalYearTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayHead = dayHead;
    this.mPercentYear = mPercentYear;
    this.mProgressBar = mProgressBar;
    this.mTotalYearTv = mTotalYearTv;
  }
}
