/*
 * Inflates the home navigation header layout and binds its LinearLayout root, an inner
 * LinearLayout and three TextViews. A caller inflates through one of the two inflate methods or
 * passes an existing view to bind. bind checks email, ll_nav_header, name and phone in that order
 * and constructs the holder only when all are present. When a view is missing, bind throws a
 * NullPointerException that names the first absent id.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendavik.fitness_trainer.R;

/**
 * The holder stores only view references. Any text shown in these views has to be set by the
 * caller through the public fields.
 */
public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout llNavHeader;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private NavHeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView email,
      @NonNull LinearLayout llNavHeader, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.email = email;
    this.llNavHeader = llNavHeader;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params, while attaching waits for the
    // check below. That check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in the order email, ll_nav_header, name, phone. If name and phone are both absent,
    // the message names name.
    missingId: {
      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ll_nav_header;
      // ll_nav_header is a child found below the root, not the root itself, so it is a separate
      // reference from getRoot().
      LinearLayout llNavHeader = rootView.findViewById(id);
      if (llNavHeader == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new NavHeaderHomeBinding((LinearLayout) rootView, email, llNavHeader, name, phone);
    }
    // The numeric id of the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
