/*
 * Inflates the attendance-marked layout and holds typed references to its LinearLayout root, one
 * ImageView and three TextViews. Both inflate methods end in bind, and a caller that already has
 * the inflated view can call bind directly. bind looks up each child by id and either returns a
 * fully filled holder or throws, naming the first id it could not find. The holder keeps no other
 * state: every field is set once in the private constructor and never changes.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

/**
 * Instances exist only through bind, so each public field is non-null once an instance is
 * returned.
 */
public final class FragmnetAttendanceMarkedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvGymName;

  @NonNull
  public final TextView tvuserName;

  private FragmnetAttendanceMarkedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSuccess, @NonNull TextView tvBranchName,
      @NonNull TextView tvGymName, @NonNull TextView tvuserName) {
    this.rootView = rootView;
    this.imgSuccess = imgSuccess;
    this.tvBranchName = tvBranchName;
    this.tvGymName = tvGymName;
    this.tvuserName = tvuserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetAttendanceMarkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAttendanceMarkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root is built with the parent's layout params, but attachment is
    // left to the check below. A null parent is therefore fine unless attachToParent is true, in
    // which case addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragmnet_attendance_marked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetAttendanceMarkedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgSuccess;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvGymName;
      TextView tvGymName = rootView.findViewById(id);
      if (tvGymName == null) {
        break missingId;
      }

      id = R.id.tvuserName;
      TextView tvuserName = rootView.findViewById(id);
      if (tvuserName == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout. Any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new FragmnetAttendanceMarkedBinding((LinearLayout) rootView, imgSuccess, tvBranchName,
          tvGymName, tvuserName);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvGymName is reported
    // by its id name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
