/*
 * Runs the trainer home screen: a full-screen activity whose bottom navigation bar swaps one
 * fragment at a time into the content container. The field fragmentLoad records the key of the
 * fragment last committed, and the navigation listener compares against it so that it does not
 * replace a fragment already showing. On creation it reads the trainer id from shared preferences
 * and opens a progress dialog when launched with an isWorkout extra. It then loads the profile
 * fragment first. Back must be pressed twice within two seconds to leave, and static helpers
 * delete the cache directory recursively.
 */
package com.rendavik.fitness_trainer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.rendavik.fitness_trainer.Bottom_fragment.Fragment.AssignedUser.FragmentGymList;
import com.rendavik.fitness_trainer.Bottom_fragment.Fragment.FragmentAllotedUser;
import com.rendavik.fitness_trainer.Bottom_fragment.Fragment.FragmentTrainerSchedules;
import com.rendavik.fitness_trainer.Bottom_fragment.Fragment.Schedule.FragmentSchedule;
import com.rendavik.fitness_trainer.Bottom_fragment.FrgamentMyProfile;
import com.rendavik.fitness_trainer.Discover.DiscoverFrgamentJava;
import com.rendavik.fitness_trainer.FancyToast.InfoMessage;
import com.rendavik.fitness_trainer.Utils.BottomNavigationViewHelper;
import com.rendavik.fitness_trainer.Workout.ProgressDialogFragment;
import com.rendavik.fitness_trainer.shift.GymListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreen_Trainer extends AppCompatActivity {

    BottomNavigationView navigation;
    private static String TAG="HomeScreen_Trainer";
    ImageView start_workout;
    String trainerId;
    SharedPreferences loginData;
    ArrayList<String> branchIds = new ArrayList<>();
    /**
     * Starts as "profile" to match the fragment onCreate shows first.
     */
    String fragmentLoad = "profile";
    JSONObject jsonObject;


    /**
     * Only stored and returned here; nothing in this class calls onRefresh.
     */
    private FragmentRefreshListener fragmentRefreshListener;

    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen__trainer);
        ActionBar actionBar = getSupportActionBar();

        // Hides the status bar so the layout fills the screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loginData = getSharedPreferences(getResources().getString(R.string.SHARE_PREF), MODE_PRIVATE);

       JSONObject trainerData =new JSONObject();

        try {
            // getString with a null default yields null when no id is saved, and JSONObject.put
            // with a null value removes the key instead of throwing.
            trainerData.put("trainerId",loginData.getString("trainerId",null));
            Map<String, String> param = new HashMap<String, String>();
            param.put("trainerId",loginData.getString("trainerId",null));
            param.put("roleId",loginData.getString("roleId",null));
   } catch (JSONException e) {
            e.printStackTrace();
        }
         if (actionBar != null) {
            actionBar.hide();
        }


        Intent intent=getIntent();
        // Only a launch carrying the isWorkout extra opens the dialog. Its arguments get the
        // userId extra and a fixed position of 1.
        if(intent.hasExtra("isWorkout"))
        {
            Bundle bundle = new Bundle();
            bundle.putString("userId", intent.getStringExtra("userId"));
            bundle.putInt("position", 1);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
            progressDialogFragment.setArguments(bundle);
            // show(ft, tag) commits the transaction itself, so ft is not committed here.
            progressDialogFragment.show(ft, "slideshow");



        }



        navigation=findViewById(R.id.navigation);

        BottomNavigationViewHelper.disableShiftMode(navigation);
        // Runs before the listener below is attached, so selecting Profile here triggers no
        // fragment change.
        navigation.setSelectedItemId(R.id.profile);
        // Each branch compares fragmentLoad with the key its method sets, so tapping the tab
        // already showing does nothing. Every item, known or not, returns true, so the tap is
        // shown as selected.
        navigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_attendance:
                    if(!fragmentLoad.equals("attendance")){
                        allowtedUser();
                    }
                    return true;
                case R.id.search_gym:
                    if(!fragmentLoad.equals("search")){
                        searchgymfragment();
                    }
                    return true;
                case R.id.profile:
                    if(!fragmentLoad.equals("profile")){
                        trainerfragment(jsonObject);
                    }
                    return true;
                case R.id.schedule:
                    if(!fragmentLoad.equals("scheduleFragment")){
                        scheduleFrgamnet();
                    }
                    return true;
            }
            return true;
        });
        loginData  = getSharedPreferences(getResources().getString(R.string.SHARE_PREF), MODE_PRIVATE);
        trainerId = loginData.getString("trainerId",null);
        start_workout = findViewById(R.id.start_workout);
        // Opens GymListActivity above this screen with no extras.
        start_workout.setOnClickListener(v->{
            Intent i = new Intent(HomeScreen_Trainer.this, GymListActivity.class);
            startActivity(i);
        });


        JSONObject data_ = new JSONObject();
        try {
            data_.put("trainerId",trainerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Loads the profile directly, because the setSelectedItemId call above ran with no
        // listener attached.
        trainerfragment(data_);



    }
    /**
     * Shows FragmentGymList for the attendance tab. commitAllowingStateLoss lets the commit run
     * even after state is saved, at the cost that the change may be lost on restore.
     */
    private void allowtedUser() {
        fragmentLoad = "attendance";
        FragmentGymList fragmentGymList = new FragmentGymList();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter1,R.anim.enter2);
        fragmentTransaction.replace(R.id.content,fragmentGymList);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the profile fragment with a fade and records "profile" so the tab listener will not
     * reload it.
     */
    public void trainerfragment(JSONObject data){
        fragmentLoad = "profile";
        FrgamentMyProfile frgamentMyProfile = new FrgamentMyProfile();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content,frgamentMyProfile);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Sets the key "user", which no navigation branch checks, so after this call any tab press
     * replaces the content.
     */
    public void allotedusersfragment(JSONObject data){
        fragmentLoad = "user";
        FragmentAllotedUser fragmentAllotedUser = FragmentAllotedUser.newInstance(data);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content,fragmentAllotedUser);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Sets the key "schedule", which differs from "scheduleFragment" that the schedule tab
     * compares against, so that tab still loads FragmentSchedule after this runs.
     */
    public void trainerschedulefragment(){
        fragmentLoad = "schedule";
        FragmentTrainerSchedules fragmentTrainerSchedules = FragmentTrainerSchedules.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
        fragmentTransaction.replace(R.id.content,fragmentTrainerSchedules);
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Records "search" so that a repeat tap on the search tab is ignored.
     */
    public void searchgymfragment(){
        fragmentLoad  = "search";
        DiscoverFrgamentJava discoverFrgamentJava = DiscoverFrgamentJava.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fallon_down, R.anim.fadeout);
        fragmentTransaction.replace(R.id.content, discoverFrgamentJava);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void scheduleFrgamnet() {
        fragmentLoad  = "scheduleFragment";
        FragmentSchedule fragmentSchedule = new FragmentSchedule();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fallon_down, R.anim.fadeout);
        fragmentTransaction.replace(R.id.content, fragmentSchedule);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Single-method callback that receives a position to refresh.
     */
    public interface FragmentRefreshListener {
        void onRefresh(int position);
    }

    @Override
    public void onBackPressed() {
        // Second press within the window: super.onBackPressed runs, then the process is ended at
        // once.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            trimCache(this);
            finishActivity(1);
            finishAffinity();
            return;
        }
        // First press: arms the flag and shows a prompt instead of leaving.
        this.doubleBackToExitPressedOnce = true;
        InfoMessage infoMessage = new InfoMessage(this, "Please click BACK again to exit");
        // Handler() binds to the current thread's looper, which is the main one here, and clears
        // the flag after 2000 ms so that a later press starts over.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * Deletes the app's cache directory and its contents. Any exception is swallowed, so the
     * caller gets no sign of a partial delete.
     */
    public static void trimCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir != null && dir.isDirectory()) {
                deleteDir(dir);
            }
        } catch (Exception e) {
            // cache cleanup is best effort
        }
    }

    /**
     * Works depth first, deleting children before their directory, since File.delete fails on a
     * non-empty directory. It stops at the first child that fails and returns false, leaving the
     * rest in place; a plain file goes straight to delete.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Returns File.delete's result for the now-empty directory or the plain file.
        return dir.delete();
    }
}
