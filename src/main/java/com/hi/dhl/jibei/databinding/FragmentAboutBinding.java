/*
 * Base binding for the about screen. Of the nine views passed in, only the root ConstraintLayout
 * is kept, as rootLayout.
 */
package com.hi.dhl.jibei.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout developerLayout, LinearLayout repositoryLayout,
      LinearLayout licenseLayout, TextView licenseText, ImageView logoImage,
      TextView developerText, TextView repositoryText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout is final and set only here, so each subclass must supply it through this
    // constructor.
    this.rootLayout = rootLayout;
  }
}
