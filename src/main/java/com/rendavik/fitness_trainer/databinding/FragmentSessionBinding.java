/*
 * Binds the fragment_session layout, whose root is a ScrollView, to two buttons, three edit texts,
 * two image views, two spinners and six text views. Callers inflate it through either inflate
 * overload or bind an existing view. On every path, bind performs fifteen lookups in a fixed order
 * and either returns a fully populated instance or throws. The fields are final and public, so the
 * holder reads views directly with no further lookups after construction.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentSessionBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot can return that type instead of View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnApproval;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView imgCal;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final Spinner spHour;

  @NonNull
  public final Spinner spMin;

  @NonNull
  public final TextView tvCompletedSessions;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRequestSession;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSession;

  @NonNull
  public final TextView tvTrainerName;

  /**
   * Arguments arrive in the same order as the lookups in bind. Several share a type, such as the
   * six TextViews, so the compiler cannot catch a misordered call.
   */
  private FragmentSessionBinding(@NonNull ScrollView rootView, @NonNull Button btnApproval,
      @NonNull Button btnCancel, @NonNull EditText etDate, @NonNull EditText etNote,
      @NonNull EditText etTime, @NonNull ImageView imgCal, @NonNull ImageView imgTime,
      @NonNull Spinner spHour, @NonNull Spinner spMin, @NonNull TextView tvCompletedSessions,
      @NonNull TextView tvDuration, @NonNull TextView tvRequestSession, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalSession, @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.btnApproval = btnApproval;
    this.btnCancel = btnCancel;
    this.etDate = etDate;
    this.etNote = etNote;
    this.etTime = etTime;
    this.imgCal = imgCal;
    this.imgTime = imgTime;
    this.spHour = spHour;
    this.spMin = spMin;
    this.tvCompletedSessions = tvCompletedSessions;
    this.tvDuration = tvDuration;
    this.tvRequestSession = tvRequestSession;
    this.tvTitle = tvTitle;
    this.tvTotalSession = tvTotalSession;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. The root has no layout
   * parameters from a container until it is added somewhere.
   */
  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; when attaching is
    // requested, the following addView does it.
    View root = inflater.inflate(R.layout.fragment_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be this layout's ScrollView root, not a descendant, because it is cast
   * to ScrollView once the lookups succeed.
   */
  @NonNull
  public static FragmentSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApproval;
      Button btnApproval = rootView.findViewById(id);
      if (btnApproval == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etTime;
      EditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.imgCal;
      ImageView imgCal = rootView.findViewById(id);
      if (imgCal == null) {
        break missingId;
      }

      id = R.id.imgTime;
      ImageView imgTime = rootView.findViewById(id);
      if (imgTime == null) {
        break missingId;
      }

      // The Spinner lookups are adjacent, so if only spMin is absent, every earlier lookup, spHour
      // included, has succeeded and the error names spMin.
      id = R.id.spHour;
      Spinner spHour = rootView.findViewById(id);
      if (spHour == null) {
        break missingId;
      }

      id = R.id.spMin;
      Spinner spMin = rootView.findViewById(id);
      if (spMin == null) {
        break missingId;
      }

      id = R.id.tvCompletedSessions;
      TextView tvCompletedSessions = rootView.findViewById(id);
      if (tvCompletedSessions == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvRequestSession;
      TextView tvRequestSession = rootView.findViewById(id);
      if (tvRequestSession == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSession;
      TextView tvTotalSession = rootView.findViewById(id);
      if (tvTotalSession == null) {
        break missingId;
      }

      id = R.id.tvTrainerName;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // Only reached when none of the fifteen lookups broke out of the block.
      return new FragmentSessionBinding((ScrollView) rootView, btnApproval, btnCancel, etDate,
          etNote, etTime, imgCal, imgTime, spHour, spMin, tvCompletedSessions, tvDuration,
          tvRequestSession, tvTitle, tvTotalSession, tvTrainerName);
    }
    // The name comes from the root's Resources, so the message shows an entry such as
    // id/tvTrainerName instead of a bare integer. The exception type is NullPointerException even
    // though the cause is a layout lacking that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
