/*
 * Base binding for the count screen; it takes a hint TextView, a PieChart, a divider and a
 * RecyclerView but stores none of them as fields.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class FragmentCountBinding extends ViewDataBinding {
  protected FragmentCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventCountHintText, PieChart eventCountPieChart, View divider,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
