/*
 * Maps layout resource ids and view tags to generated data binding classes for ten layouts. A
 * static table turns each R.layout id into a small local code. getDataBinder switches on that code
 * and checks the root view's tag against the expected "layout/<name>_0" string before building the
 * matching binding. Going the other way, getLayoutId looks a tag string up in a separate
 * string-to-id map. convertBrIdToString resolves binding variable ids through a one-entry table,
 * and collectDependencies returns one more mapper, the library's base adapters one.
 */
package com.rendavik.fitness_trainer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavik.fitness_trainer.databinding.ActivityAttendanceBindingImpl;
import com.rendavik.fitness_trainer.databinding.ActivityGymListBindingImpl;
import com.rendavik.fitness_trainer.databinding.ActivityGymSelectionBindingImpl;
import com.rendavik.fitness_trainer.databinding.ActivityOtpBindingImpl;
import com.rendavik.fitness_trainer.databinding.ActivityShiftDetailsByDateBindingImpl;
import com.rendavik.fitness_trainer.databinding.ActivityShiftListBindingImpl;
import com.rendavik.fitness_trainer.databinding.RcvAttendanceShiftBindingImpl;
import com.rendavik.fitness_trainer.databinding.RcvBranchBindingImpl;
import com.rendavik.fitness_trainer.databinding.RcvShiftCardBindingImpl;
import com.rendavik.fitness_trainer.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 10 and 0 is left unused. SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats any value not above zero as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYATTENDANCE = 1;

  private static final int LAYOUT_ACTIVITYGYMLIST = 2;

  private static final int LAYOUT_ACTIVITYGYMSELECTION = 3;

  private static final int LAYOUT_ACTIVITYOTP = 4;

  private static final int LAYOUT_ACTIVITYSHIFTDETAILSBYDATE = 5;

  private static final int LAYOUT_ACTIVITYSHIFTLIST = 6;

  private static final int LAYOUT_RCVATTENDANCESHIFT = 7;

  private static final int LAYOUT_RCVBRANCH = 8;

  private static final int LAYOUT_RCVSHIFTCARD = 9;

  private static final int LAYOUT_TOOLBAR = 10;

  /**
   * Keyed by R.layout id and valued by the local codes above; it is sized for the ten entries put
   * in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance, LAYOUT_ACTIVITYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gym_list, LAYOUT_ACTIVITYGYMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gym_selection, LAYOUT_ACTIVITYGYMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shift_details_by_date, LAYOUT_ACTIVITYSHIFTDETAILSBYDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shift_list, LAYOUT_ACTIVITYSHIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_attendance_shift, LAYOUT_RCVATTENDANCESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_branch, LAYOUT_RCVBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rcv_shift_card, LAYOUT_RCVSHIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that is not in the table yields 0, so the if is skipped and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root has no tag fails at
      // once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string. A known layout whose root carries any other
      // tag gets an IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATTENDANCE: {
          if ("layout/activity_attendance_0".equals(tag)) {
            return new ActivityAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGYMLIST: {
          if ("layout/activity_gym_list_0".equals(tag)) {
            return new ActivityGymListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gym_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGYMSELECTION: {
          if ("layout/activity_gym_selection_0".equals(tag)) {
            return new ActivityGymSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gym_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIFTDETAILSBYDATE: {
          if ("layout/activity_shift_details_by_date_0".equals(tag)) {
            return new ActivityShiftDetailsByDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shift_details_by_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHIFTLIST: {
          if ("layout/activity_shift_list_0".equals(tag)) {
            return new ActivityShiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RCVATTENDANCESHIFT: {
          if ("layout/rcv_attendance_shift_0".equals(tag)) {
            return new RcvAttendanceShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcv_attendance_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_RCVBRANCH: {
          if ("layout/rcv_branch_0".equals(tag)) {
            return new RcvBranchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcv_branch is invalid. Received: " + tag);
        }
        case  LAYOUT_RCVSHIFTCARD: {
          if ("layout/rcv_shift_card_0".equals(tag)) {
            return new RcvShiftCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rcv_shift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because every known id either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked, and a missing tag throws. No
    // binding is built here, so every path that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/toolbar_0" gives R.layout.toolbar, while "layout/toolbar_1" is absent. In
    // that case tmpVal is null and 0 is returned, which avoids unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered and gives "_all"; any other id yields null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested static class, so its table is built on first use, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the checks in getDataBinder. Each tag string here must equal the one its case there
   * compares against, or getLayoutId and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_attendance_0", R.layout.activity_attendance);
      sKeys.put("layout/activity_gym_list_0", R.layout.activity_gym_list);
      sKeys.put("layout/activity_gym_selection_0", R.layout.activity_gym_selection);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_shift_details_by_date_0", R.layout.activity_shift_details_by_date);
      sKeys.put("layout/activity_shift_list_0", R.layout.activity_shift_list);
      sKeys.put("layout/rcv_attendance_shift_0", R.layout.rcv_attendance_shift);
      sKeys.put("layout/rcv_branch_0", R.layout.rcv_branch);
      sKeys.put("layout/rcv_shift_card_0", R.layout.rcv_shift_card);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
