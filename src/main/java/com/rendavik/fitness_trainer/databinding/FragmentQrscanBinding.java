/*
 * Binds the fragment_qrscan layout, exposing only its RelativeLayout root and no child views, so
 * bind performs no ID lookups.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

import java.util.Objects;

public final class FragmentQrscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentQrscanBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrscanBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path. A null root is rejected here with a
    // NullPointerException carrying the message rootView, rather than yielding a binding whose
    // getRoot returns null.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type fails with a ClassCastException.
    return new FragmentQrscanBinding((RelativeLayout) rootView);
  }
}
