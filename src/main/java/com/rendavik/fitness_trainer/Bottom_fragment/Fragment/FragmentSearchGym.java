/*
 * Search screen for gym branches. A query typed into the AutoCompleteTextView is saved to
 * preferences as lastSearch once it has three or more characters. It is passed to getGymList only
 * when it contains no whitespace. On the next view creation, the saved query is restored and
 * passed to getGymList straight away. CentreAdapter shows centreList, which is bound once while
 * still empty; tapping a row records its branchId and calls getGymList with calltype 2.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rendavik.fitness_trainer.pojo.res.gymList.Branch;
import com.rendavik.fitness_trainer.Network.VolleyServerCall;
import com.rendavik.fitness_trainer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentSearchGym extends Fragment {

    static String TAG = "FragSearchGym : ";

    AutoCompleteTextView searchGym;
    ProgressBar progressBar;
    SharedPreferences.Editor editor;
    SharedPreferences loginData;
    /**
     * Backing list for CentreAdapter, which holds this same reference; it must be changed in place
     * and followed by a notify call before rows appear.
     */
    ArrayList<Branch> centreList;
    CentreAdapter centreAdapter;
    RecyclerView rcvSerchGym;
    TextView no_gym;
    /**
     * branchId of the last tapped result row.
     */
    private String branchId;


    public static FragmentSearchGym newInstance() {
        return new FragmentSearchGym();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_searchgym, container, false);
        loginData = getActivity().getSharedPreferences(getActivity().getString(R.string.SHARE_PREF), Context.MODE_PRIVATE);
        editor = loginData.edit();


        searchGym = view.findViewById(R.id.search_field);
        progressBar = view.findViewById(R.id.progressBar);
        rcvSerchGym = view.findViewById(R.id.rcvSerchGym);
        no_gym = view.findViewById(R.id.no_gym);
        centreList = new ArrayList<>();
        centreAdapter = new CentreAdapter(centreList, getActivity());
        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvSerchGym.setLayoutManager(lLayout);
        rcvSerchGym.setAdapter(centreAdapter);



        // The saved query is restored before the watcher is added, so setText fires no watcher and
        // the search is started here directly.
        if (loginData.getString("lastSearch", null) != null) {
            searchGym.setText(loginData.getString("lastSearch", null));
            HashMap<String, String> map = new HashMap<>();
            map.put("search", loginData.getString("lastSearch", null));
            getGymList(map, 1);
        }

        searchGym.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Text shorter than three characters is neither saved nor searched; "gym" passes,
                // "gy" does not.
                if (editable.length() >= 3) {
                    // The query is saved before the whitespace check, so a query with spaces is
                    // stored too. It is then passed on when restored, since the restore path has
                    // no such check.
                    editor.putString("lastSearch", editable.toString());
                    editor.commit();
                    Log.d("66 ", editable.toString());
                    HashMap<String, String> hashMap = new HashMap<>();

                    hashMap.clear();
                    // search only when the text has no whitespace
                    Pattern pattern = Pattern.compile("\\s");
                    Matcher matcher = pattern.matcher(editable);
                    boolean found = matcher.find();

                    if (!found) {
                        hashMap.put("search", editable.toString());
                        getGymList(hashMap, 1);
                    } else {
                        Log.d("66 else ", "" + editable.toString());
                    }


                }
            }
        });


        return view;
    }

    /**
     * Shows the progress bar and picks an endpoint getter by calltype: 1 for search, 2 for gym
     * profile, 3 for removing a notification. Any other value selects none, and the map is only
     * logged.
     */
    private void getGymList(HashMap<String, String> map, int calltype) {

        progressBar.setVisibility(View.VISIBLE);
        Log.d("map", map.toString());
        switch (calltype) {
            case 1:
                VolleyServerCall.Companion.getSEARCH_CENTRE();
                break;
            case 2:
                VolleyServerCall.Companion.getGYM_PROFILE();
                break;
            case 3:
                VolleyServerCall.Companion.getREMOVE_NOTIFICATION();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Adapter over Branch results; each rcv_search_list row shows a logo, the centre name and the
     * branch name.
     */
    public class CentreAdapter extends RecyclerView.Adapter<CentreAdapter.MyView> {

        private ArrayList<Branch> list;
        Context context;

        public class MyView extends RecyclerView.ViewHolder {

            public TextView centerName, branchName;
            public ImageView imgLogo;
            LinearLayout rel1;


            public MyView(View view) {
                super(view);
                centerName = view.findViewById(R.id.tvCenterName);
                branchName = view.findViewById(R.id.tvBranchName);
                imgLogo = view.findViewById(R.id.img_logo);
                rel1 = view.findViewById(R.id.rel1);

            }
        }


        public CentreAdapter(ArrayList<Branch> list, FragmentActivity activity) {
            this.list = list;
            this.context = activity;
        }

        @Override
        public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rcv_search_list, parent, false);

            return new MyView(itemView);
        }

        @Override
        public void onBindViewHolder(MyView holder, final int position) {
            Glide.with(context).load(list.get(position).getLogo()).dontAnimate().thumbnail(0.06f).placeholder(R.drawable.no_image).into(holder.imgLogo);

            holder.centerName.setText(list.get(position).getCentreName());
            holder.branchName.setText(list.get(position).getBranchName());
            Log.d("centerName", list.get(position).getCentreName());


            // The click handler uses the position captured at bind time, so it refers to the item
            // this row held at its last bind.
            holder.rel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("branchId", list.get(position).getBranchId());
                    branchId = list.get(position).getBranchId();
                    getGymList(hashMap, 2);
                }
            });


        }

        @Override
        public int getItemCount() {

            return list.size();
        }

    }


}
