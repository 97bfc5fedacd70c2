/*
 * Inflates the list popup layout and holds its RelativeLayout root, a ListView and a title
 * TextView. Both inflate methods lead to bind, which looks up popup_list and then title. It
 * returns a holder only when both are found, and otherwise throws naming the missing id. The
 * references are final and set once in the private constructor.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

public final class ListPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView popupList;

  @NonNull
  public final TextView title;

  private ListPopupBinding(@NonNull RelativeLayout rootView, @NonNull ListView popupList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.popupList = popupList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The explicit addView that follows attaches the
    // root when asked and throws if the parent is null in that case.
    View root = inflater.inflate(R.layout.list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // popup_list is tried first, so a layout lacking both views reports popup_list.
    missingId: {
      id = R.id.popup_list;
      // The assignment casts to ListView, so a view of another type under popup_list throws a
      // ClassCastException here.
      ListView popupList = rootView.findViewById(id);
      if (popupList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast to succeed.
      return new ListPopupBinding((RelativeLayout) rootView, popupList, title);
    }
    // The id left from the failed lookup becomes a readable resource name in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
