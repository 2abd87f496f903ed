/*
 * Base binding for the home layout. It keeps the root ConstraintLayout and the DrawerLayout as
 * fields, ignores the NavigationView it receives, and holds a bindable TimeBlockViewModel that
 * subclasses set.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.hi.dhl.jibei.ui.home.TimeBlockViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled in by subclasses through setViewModel; getViewModel returns null until one is set.
   */
  @Bindable
  protected TimeBlockViewModel viewModel;

  @NonNull
  public final DrawerLayout drawerLayout;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DrawerLayout drawerLayout, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.drawerLayout = drawerLayout;
  }

  /**
   * Abstract, so each concrete binding decides how setting the model updates its views.
   */
  public abstract void setViewModel(@Nullable TimeBlockViewModel viewModel);

  @Nullable
  public TimeBlockViewModel getViewModel() {
    return viewModel;
  }
}
