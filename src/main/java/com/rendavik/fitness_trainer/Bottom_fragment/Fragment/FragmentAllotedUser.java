/*
 * Shows the users allotted to the logged-in trainer as one flat list, built from a server reply
 * that groups users by branch. onCreateView reads trainerId and roleId from shared preferences and
 * posts them with the stored JWT. When the reply's statusCode is 1, it hands the data array to
 * setUserList. setUserList builds a BranchPoJo for each branch and a user for each member. When
 * trainerData has a selectedBranchId key, it keeps only the branch with that id. It then binds
 * every collected user to UserListAdapter. trainerData must be set through newInstance before the
 * reply arrives, because setUserList reads it.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendavik.fitness_trainer.Model.BranchPoJo;
import com.rendavik.fitness_trainer.Model.user;
import com.rendavik.fitness_trainer.Network.VolleyServerCall;
import com.rendavik.fitness_trainer.R;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAllotedUser extends Fragment {

    private static String TAG = "FragmentAllotedUser : ";
    /**
     * Trainer record set by newInstance; setUserList reads only its optional selectedBranchId key.
     */
    JSONObject trainerData;
    RecyclerView rcv_allotedUsers;
    /**
     * Branches built by setUserList, each holding its own list of members.
     */
    ArrayList<BranchPoJo> userList;
    /**
     * Every member of every kept branch, in reply order; this flat list is what the RecyclerView
     * shows.
     */
    ArrayList<user> userList1;
    SharedPreferences loginData;
    SharedPreferences.Editor editor;
    ProgressBar progressbar;
    TextView tvBranchName;
    /**
     * Layout shown in place of the list when the reply's data array is empty.
     */
    RelativeLayout tvNot;


    public FragmentAllotedUser() {
        // Required empty public constructor
    }


    /**
     * Sets the trainer record directly on the new instance rather than through fragment arguments;
     * setUserList reads it later.
     */
    public static FragmentAllotedUser newInstance(JSONObject trainerData) {
        FragmentAllotedUser fragment = new FragmentAllotedUser();
        fragment.trainerData = trainerData;
        Log.d(TAG, "trainerData" + trainerData);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_alloted_user, container, false);
        // Preferences file named by the SHARE_PREF string; it supplies the ids sent to the server.
        loginData = getActivity().getSharedPreferences(getActivity().getString(R.string.SHARE_PREF), Context.MODE_PRIVATE);
        editor = loginData.edit();
        userList = new ArrayList<>();
        userList1 = new ArrayList<>();

        // Request body holds trainerId and roleId from preferences, each null when its key was
        // never stored.
        final HashMap<String, String> map = new HashMap<>();
        map.put("trainerId", loginData.getString("trainerId", null));
        map.put("roleId", loginData.getString("roleId", null));
        progressbar = view.findViewById(R.id.progressbar);
        // The spinner stays visible until one of the two callbacks fires.
        progressbar.setVisibility(View.VISIBLE);
        tvBranchName = view.findViewById(R.id.tvBranchName);
        rcv_allotedUsers = view.findViewById(R.id.rcv_allotedUsers);
        tvNot = view.findViewById(R.id.tvNot);
        // The reply lists each branch with its users, the form setUserList reads.
        new VolleyServerCall().postCall(VolleyServerCall.Companion.getGET_USERS_DATA(), map, SaveSharedPreference.INSTANCE.getJWT(getActivity()), new VolleyServerCall.VolleyServerCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                // Hidden before parsing, so the spinner goes away even when the JSON is malformed.
                progressbar.setVisibility(View.GONE);
                try {
                    // Any statusCode other than 1 leaves the list empty with no message; a missing
                    // key throws and is only printed.
                    if (result.getInt("statusCode") == 1) setUserList(result.getJSONArray("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception error) {
                // On a network error only the spinner is hidden; the list and the empty-state
                // layout stay as they were.
                progressbar.setVisibility(View.GONE);
            }
        });


        return view;
    }

    /**
     * Turns the data array into model objects and binds them. Each element must hold a branchData
     * object and a user array. Any missing required key throws JSONException, which ends the loop
     * and skips binding, so that reply shows nothing. Example: two branches with 3 and 2 users and
     * no selectedBranchId give 2 entries in userList and 5 rows in userList1.
     */
    private void setUserList(JSONArray data) {
        try {

            // An empty array shows the empty-state layout and returns before any adapter is set.
            if (data.length() <= 0) {
                tvNot.setVisibility(View.VISIBLE);
                return;
            } else {
                tvNot.setVisibility(View.GONE);
            }
            for (int i = 0; i < data.length(); i++) {
                ArrayList<user> branchUsers = new ArrayList<>();
                BranchPoJo branch = new BranchPoJo();
                // With selectedBranchId present, branches with other ids are skipped entirely;
                // with it absent, every branch is kept. The two paths differ only in this filter
                // and in setting the header text.
                if (trainerData.has("selectedBranchId")) {
                    // only the branch chosen by the trainer is shown
                    if (data.getJSONObject(i).getJSONObject("branchData").getString("branchId").equals(trainerData.getString("selectedBranchId"))) {
                        // The header shows "centreName (branchName)" of the matching branch; if
                        // several match, the last one wins.
                        tvBranchName.setText(data.getJSONObject(i).getJSONObject("branchData").getString("centreName") + " (" + data.getJSONObject(i).getJSONObject("branchData").getString("branchName") + ")");
                        branch.setBranchId(data.getJSONObject(i).getJSONObject("branchData").getString("branchId"));
                        branch.setBranchName(data.getJSONObject(i).getJSONObject("branchData").getString("branchName"));
                        branch.setCentreName(data.getJSONObject(i).getJSONObject("branchData").getString("centreName"));
                        branch.setCentreId(data.getJSONObject(i).getJSONObject("branchData").getString("centreId"));
                        branch.setGymImage(data.getJSONObject(i).getJSONObject("branchData").getString("logo"));
                        branch.setGymTiming(data.getJSONObject(i).getJSONObject("branchData").getString("branchId"));
                        // This branch's member array; each entry carries a userList object with
                        // profile fields, plus a top-level trainerId and optional timeFrom and
                        // timeTo.
                        JSONArray member = data.getJSONObject(i).getJSONArray("user");
                        if (member.length() > 0) {

                            for (int j = 0; j < member.length(); j++) {
                                user branchUser = new user();
                                // Branch fields are copied onto every member so each row can show
                                // its gym without needing the branch object.
                                branchUser.setBranchId(data.getJSONObject(i).getJSONObject("branchData").getString("branchId"));
                                branchUser.setBranchName(data.getJSONObject(i).getJSONObject("branchData").getString("branchName"));
                                branchUser.setCentreName(data.getJSONObject(i).getJSONObject("branchData").getString("centreName"));
                                branchUser.setCentreId(data.getJSONObject(i).getJSONObject("branchData").getString("centreId"));

                                // The whole member entry is kept as raw JSON next to the fields
                                // pulled out of it.
                                branchUser.setUserData(member.getJSONObject(j));
                                if (member.getJSONObject(j).getJSONObject("userList").has("profilePic"))
                                    branchUser.setProfilePic(member.getJSONObject(j).getJSONObject("userList").getString("profilePic"));
                                // trainerId is required; a member without it throws and ends the
                                // whole parse.
                                branchUser.settrainerId(member.getJSONObject(j).getString("trainerId"));

                                if (member.getJSONObject(j).getJSONObject("userList").has("age")) {
                                    branchUser.setAge(member.getJSONObject(j).getJSONObject("userList").getString("age"));
                                }
                                // A missing fullName becomes an empty string rather than leaving
                                // the name unset.
                                if (member.getJSONObject(j).getJSONObject("userList").has("fullName")) {
                                    branchUser.setUserName(member.getJSONObject(j).getJSONObject("userList").getString("fullName"));
                                } else {
                                    branchUser.setUserName("");
                                }
                                if (member.getJSONObject(j).getJSONObject("userList").has("address1")) {
                                    branchUser.setGender(member.getJSONObject(j).getJSONObject("userList").getString("address1"));
                                }

                                // Timing text is set only when both ends exist; for example,
                                // timeFrom 06:00 and timeTo 07:00 give "Timing : 06:00 to 07:00".
                                if (member.getJSONObject(j).has("timeFrom") && member.getJSONObject(j).has("timeTo")) {
                                    branchUser.setTimings("Timing : " + member.getJSONObject(j).getString("timeFrom") + " to " + member.getJSONObject(j).getString("timeTo"));
                                }

                                // Each member goes both into its branch's list and into the flat
                                // list the screen binds.
                                branchUsers.add(branchUser);
                                userList1.add(branchUser);
                            }
                        }
                        branch.setUserArrayList(branchUsers);
                        userList.add(branch);
                    }

                } else {
                    // No branch was selected, so every branch is kept; unlike the filtered path,
                    // the header text is not set here.
                    branch.setBranchId(data.getJSONObject(i).getJSONObject("branchData").getString("branchId"));
                    branch.setBranchName(data.getJSONObject(i).getJSONObject("branchData").getString("branchName"));
                    branch.setCentreName(data.getJSONObject(i).getJSONObject("branchData").getString("centreName"));
                    branch.setCentreId(data.getJSONObject(i).getJSONObject("branchData").getString("centreId"));
                    branch.setGymImage(data.getJSONObject(i).getJSONObject("branchData").getString("logo"));
                    branch.setGymTiming(data.getJSONObject(i).getJSONObject("branchData").getString("branchId"));
                    JSONArray member = data.getJSONObject(i).getJSONArray("user");
                    if (member.length() > 0) {
                        for (int j = 0; j < member.length(); j++) {
                            user branchUser = new user();
                            branchUser.setBranchId(data.getJSONObject(i).getJSONObject("branchData").getString("branchId"));
                            branchUser.setBranchName(data.getJSONObject(i).getJSONObject("branchData").getString("branchName"));
                            branchUser.setCentreName(data.getJSONObject(i).getJSONObject("branchData").getString("centreName"));
                            branchUser.setCentreId(data.getJSONObject(i).getJSONObject("branchData").getString("centreId"));

                            branchUser.setUserData(member.getJSONObject(j));
                            if (member.getJSONObject(j).getJSONObject("userList").has("profilePic"))
                                branchUser.setProfilePic(member.getJSONObject(j).getJSONObject("userList").getString("profilePic"));
                            branchUser.settrainerId(member.getJSONObject(j).getString("trainerId"));

                            if (member.getJSONObject(j).getJSONObject("userList").has("age")) {
                                branchUser.setAge(member.getJSONObject(j).getJSONObject("userList").getString("age"));
                            }
                            if (member.getJSONObject(j).getJSONObject("userList").has("fullName")) {
                                branchUser.setUserName(member.getJSONObject(j).getJSONObject("userList").getString("fullName"));
                            } else {
                                branchUser.setUserName("");
                            }
                            if (member.getJSONObject(j).getJSONObject("userList").has("address1")) {
                                branchUser.setGender(member.getJSONObject(j).getJSONObject("userList").getString("address1"));
                            }

                            if (member.getJSONObject(j).has("timeFrom") && member.getJSONObject(j).has("timeTo")) {
                                branchUser.setTimings("Timing : " + member.getJSONObject(j).getString("timeFrom") + " to " + member.getJSONObject(j).getString("timeTo"));
                            }

                            branchUsers.add(branchUser);
                            userList1.add(branchUser);
                        }
                    }

                    branch.setUserArrayList(branchUsers);
                    userList.add(branch);
                }

            }

            Log.d("userList", "" + userList1.size());
            // Each call attaches a new adapter and layout manager, replacing any previous ones.
            UserListAdapter adapter = new UserListAdapter(userList1);
            LinearLayoutManager lLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rcv_allotedUsers.setLayoutManager(lLayout);
            rcv_allotedUsers.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flat adapter over user rows that inflates user_list for each. It keeps the list reference it
     * is given rather than copying it, so later changes to that list appear only after a notify
     * call.
     */
    public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserviewHolder> {

        private ArrayList<user> list;

        public class UserviewHolder extends RecyclerView.ViewHolder {

            public TextView tvUserName, gymName, trinerFor;
            public ImageView imgLogo;
            LinearLayout rl_addSchedule;


            public UserviewHolder(View view) {
                super(view);
                tvUserName = view.findViewById(R.id.tvUserName);
                gymName = view.findViewById(R.id.gymName);
                trinerFor = view.findViewById(R.id.trinerFor);
                rl_addSchedule = view.findViewById(R.id.rl_addSchedule);
                imgLogo = view.findViewById(R.id.img_logo);

            }
        }


        public UserListAdapter(ArrayList<user> list) {
            this.list = list;
        }

        @Override
        public UserviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.user_list, parent, false);

            return new UserviewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(UserviewHolder holder, final int position) {
            // The profile photo loads through Glide with a 6% thumbnail first and no_image as the
            // placeholder.
            Glide.with(getActivity()).load(list.get(position).getProfilePic()).dontAnimate().thumbnail(0.06f).placeholder(R.drawable.no_image).into(holder.imgLogo);

            holder.tvUserName.setText(list.get(position).getUserName());
            // The second line reads "centreName (branchName)" from the fields copied from the
            // member's branch.
            holder.gymName.setText(list.get(position).getCentreName() + " (" + list.get(position).getBranchName() + ")");
            // Timings stays null, and so shows empty, for members without both time fields.
            holder.trinerFor.setText(list.get(position).getTimings());

            Log.d("386 BId: ", list.get(position).getBranchId());
            Log.d("386 UId: ", list.get(position).getUserData().toString());
            Log.d("386 Uname: ", list.get(position).getUserName() + "");

            holder.rl_addSchedule.setOnClickListener(view -> {
            });
        }

        @Override
        public int getItemCount() {

            return list.size();
        }
    }

    /**
     * One row per branch, inflating rcv_branch_user_alloted, with a nested RecyclerView that lists
     * that branch's members through its own UserListAdapter.
     */
    public class BranchListAdapter extends RecyclerView.Adapter<BranchListAdapter.UserviewHolder> {

        private ArrayList<BranchPoJo> list;
        Context context;

        public class UserviewHolder extends RecyclerView.ViewHolder {

            public TextView tvCentreName, gymName, trinerFor;
            public ImageView imgLogo;
            LinearLayout rl_addSchedule;
            RecyclerView rcv_allotedUsers;


            public UserviewHolder(View view) {
                super(view);
                tvCentreName = view.findViewById(R.id.tvUserName);
                gymName = view.findViewById(R.id.gymName);
                trinerFor = view.findViewById(R.id.trinerFor);
                rl_addSchedule = view.findViewById(R.id.rl_addSchedule);
                imgLogo = view.findViewById(R.id.img_logo);
                rcv_allotedUsers = view.findViewById(R.id.rcv_allotedUsers);

            }
        }


        /**
         * Only the list and the activity are kept; the fragment parameter is not stored.
         */
        public BranchListAdapter(ArrayList<BranchPoJo> list, FragmentActivity context, FragmentAllotedUser fragmentAllotedUser) {
            this.list = list;
            this.context = context;
        }

        @Override
        public UserviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rcv_branch_user_alloted, parent, false);

            return new UserviewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(UserviewHolder holder, final int position) {
            // The branch logo loads the same way as user photos, through Glide with the no_image
            // placeholder.
            Glide.with(context).load(list.get(position).getGymImage()).dontAnimate().thumbnail(0.06f).placeholder(R.drawable.no_image).into(holder.imgLogo);

            holder.tvCentreName.setText(list.get(position).getCentreName());
            holder.gymName.setText(list.get(position).getBranchName());
            // The third text shows the raw branchId.
            holder.trinerFor.setText(list.get(position).getBranchId());


            ArrayList<user> userArrayList = (list.get(position).getUserArrayList());
            // A new nested adapter is made on every bind, so a recycled row shows the members of
            // the branch it is now bound to.
            UserListAdapter adapter = new UserListAdapter(userArrayList);

            holder.rcv_allotedUsers.setAdapter(adapter);
            holder.rcv_allotedUsers.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        @Override
        public int getItemCount() {

            return list.size();
        }
    }
}
