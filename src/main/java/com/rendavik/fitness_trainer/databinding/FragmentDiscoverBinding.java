/*
 * Gives a LinearLayout-rooted layout eleven typed, final view fields, so the owning screen reaches
 * them without its own lookups: a FrameLayout, three ImageViews, four MaterialRippleLayout
 * wrappers, a CardView, a TabLayout and an AutoCompleteTextView. Callers either use an inflate
 * overload or call bind on a view that is already inflated. Both paths end in bind, which looks up
 * every view once in a fixed order and fails fast with the resource name of the first one it
 * cannot find.
 */
package com.rendavik.fitness_trainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.rendavik.fitness_trainer.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgCurrntLocation;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final MaterialRippleLayout rippleCurrntLoc;

  @NonNull
  public final MaterialRippleLayout rippleLocationAddress;

  @NonNull
  public final MaterialRippleLayout rippleMap;

  @NonNull
  public final MaterialRippleLayout rippleNonMap;

  @NonNull
  public final CardView select;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AutoCompleteTextView tvlocationName;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgCurrntLocation, @NonNull ImageView imgList, @NonNull ImageView imgMap,
      @NonNull MaterialRippleLayout rippleCurrntLoc,
      @NonNull MaterialRippleLayout rippleLocationAddress, @NonNull MaterialRippleLayout rippleMap,
      @NonNull MaterialRippleLayout rippleNonMap, @NonNull CardView select, @NonNull TabLayout tabs,
      @NonNull AutoCompleteTextView tvlocationName) {
    this.rootView = rootView;
    this.container = container;
    this.imgCurrntLocation = imgCurrntLocation;
    this.imgList = imgList;
    this.imgMap = imgMap;
    this.rippleCurrntLoc = rippleCurrntLoc;
    this.rippleLocationAddress = rippleLocationAddress;
    this.rippleMap = rippleMap;
    this.rippleNonMap = rippleNonMap;
    this.select = select;
    this.tabs = tabs;
    this.tvlocationName = tvlocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind always receives the layout's own root rather than the
    // parent; when attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor call and fall through to the
    // throw below; id is overwritten before each lookup so it always holds the ID being checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgCurrntLocation;
      ImageView imgCurrntLocation = rootView.findViewById(id);
      if (imgCurrntLocation == null) {
        break missingId;
      }

      id = R.id.imgList;
      ImageView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.imgMap;
      ImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.ripple_currntLoc;
      // findViewById infers the target type from the assignment, so a view with this ID that is
      // not a MaterialRippleLayout raises ClassCastException here rather than the missing-view
      // error.
      MaterialRippleLayout rippleCurrntLoc = rootView.findViewById(id);
      if (rippleCurrntLoc == null) {
        break missingId;
      }

      id = R.id.ripple_LocationAddress;
      MaterialRippleLayout rippleLocationAddress = rootView.findViewById(id);
      if (rippleLocationAddress == null) {
        break missingId;
      }

      id = R.id.ripple_map;
      MaterialRippleLayout rippleMap = rootView.findViewById(id);
      if (rippleMap == null) {
        break missingId;
      }

      id = R.id.ripple_non_map;
      MaterialRippleLayout rippleNonMap = rootView.findViewById(id);
      if (rippleNonMap == null) {
        break missingId;
      }

      id = R.id.select;
      CardView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvlocationName;
      AutoCompleteTextView tvlocationName = rootView.findViewById(id);
      if (tvlocationName == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((LinearLayout) rootView, container, imgCurrntLocation,
          imgList, imgMap, rippleCurrntLoc, rippleLocationAddress, rippleMap, rippleNonMap, select,
          tabs, tvlocationName);
    }
    // For instance, when ripple_map is absent but the six earlier lookups succeed, id still holds
    // R.id.ripple_map and the message ends with that entry's full resource name, ending in
    // id/ripple_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
