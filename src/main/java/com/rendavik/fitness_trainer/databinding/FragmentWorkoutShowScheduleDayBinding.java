/*
 * Binds the fragment_workout_show_schedule_day layout: a RelativeLayout root containing an
 * ImageView, a TextView, a Button, a ListView and a RelativeLayout. inflate creates the tree and
 * passes it to bind. bind finds each of the five views by id in order and builds the binding only
 * when all of them are present.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class FragmentWorkoutShowScheduleDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addExercise;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final Button deleteFull;

  @NonNull
  public final ListView listView;

  /**
   * Found by id R.id.relDay like the other children; it has the same type as the root, but
   * getRoot() returns rootView, not this field.
   */
  @NonNull
  public final RelativeLayout relDay;

  private FragmentWorkoutShowScheduleDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addExercise, @NonNull TextView dayName, @NonNull Button deleteFull,
      @NonNull ListView listView, @NonNull RelativeLayout relDay) {
    this.rootView = rootView;
    this.addExercise = addExercise;
    this.dayName = dayName;
    this.deleteFull = deleteFull;
    this.listView = listView;
    this.relDay = relDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutShowScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutShowScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the new root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_workout_show_schedule_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutShowScheduleDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is addExercise, dayName, deleteFull, listView, relDay. If listView is absent, the
    // break leaves id at R.id.listView, and the message names id/listView even when relDay is also
    // absent.
    missingId: {
      id = R.id.addExercise;
      ImageView addExercise = rootView.findViewById(id);
      if (addExercise == null) {
        break missingId;
      }

      id = R.id.dayName;
      TextView dayName = rootView.findViewById(id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.deleteFull;
      Button deleteFull = rootView.findViewById(id);
      if (deleteFull == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.relDay;
      RelativeLayout relDay = rootView.findViewById(id);
      if (relDay == null) {
        break missingId;
      }

      return new FragmentWorkoutShowScheduleDayBinding((RelativeLayout) rootView, addExercise,
          dayName, deleteFull, listView, relDay);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
