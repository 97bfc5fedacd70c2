/*
 * Wraps the rcv_days layout, a RelativeLayout holding a CheckBox and a TextView, as typed final
 * fields. inflate inflates the layout and passes the root to bind, which looks up the checkbox and
 * text view by id and reuses the root itself as llDay. A missing child makes bind throw a
 * NullPointerException that names the missing id.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class RcvDaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checkbox for one day row; read and set by callers, not by this class.
   */
  @NonNull
  public final CheckBox chkBox;

  @NonNull
  public final RelativeLayout llDay;

  @NonNull
  public final TextView tvday;

  /**
   * Private, so instances come only from bind; rootView and llDay point to the same view.
   */
  private RcvDaysBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkBox,
      @NonNull RelativeLayout llDay, @NonNull TextView tvday) {
    this.rootView = rootView;
    this.chkBox = chkBox;
    this.llDay = llDay;
    this.tvday = tvday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static RcvDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the return value as the RelativeLayout root that bind casts, rather
    // than the parent.
    View root = inflater.inflate(R.layout.rcv_days, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast to RelativeLayout and stored as both
   * root and llDay.
   */
  @NonNull
  public static RcvDaysBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the error below; only chkBox and tvday
    // can be reported, since llDay needs no lookup.
    missingId: {
      id = R.id.chkBox;
      CheckBox chkBox = rootView.findViewById(id);
      if (chkBox == null) {
        break missingId;
      }

      // the root view itself is the day layout
      RelativeLayout llDay = (RelativeLayout) rootView;

      id = R.id.tvday;
      TextView tvday = rootView.findViewById(id);
      if (tvday == null) {
        break missingId;
      }

      return new RcvDaysBinding((RelativeLayout) rootView, chkBox, llDay, tvday);
    }
    // Gives the full package:id/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
