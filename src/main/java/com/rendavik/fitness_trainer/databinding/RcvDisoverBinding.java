/*
 * Wraps the rcv_disover layout, whose root CardView is also its only exposed view. inflate builds
 * the tree and hands the root to bind, which needs no child lookups. The single field cdGym refers
 * to the same object as getRoot.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvDisoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field holds the same CardView instance that getRoot returns, not a child of it.
   */
  @NonNull
  public final CardView cdGym;

  private RcvDisoverBinding(@NonNull CardView rootView, @NonNull CardView cdGym) {
    this.rootView = rootView;
    this.cdGym = cdGym;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvDisoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here false keeps the inflater from attaching, and addView attaches only on request, so bind
   * gets the CardView itself.
   */
  @NonNull
  public static RcvDisoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_disover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvDisoverBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException with the message "rootView"
    // before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has no child lookup because the bound view is the root itself; the cast throws
    // ClassCastException if the root is not a CardView.
    CardView cdGym = (CardView) rootView;

    return new RcvDisoverBinding((CardView) rootView, cdGym);
  }
}
