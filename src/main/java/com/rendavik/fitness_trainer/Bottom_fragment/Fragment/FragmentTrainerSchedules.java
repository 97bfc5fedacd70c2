/*
 * Sets up a trainer schedule screen. onCreateView inflates the layout, finds a text view and a
 * recycler view, starts an empty schedule list and reads the stored trainer id from the app's
 * private shared preferences. A nested adapter shows a list of Schedule objects as cards, each
 * labelled by its one-based position. Schedule holds a workout name, type name, title and a JSON
 * payload. Both nested classes are inner classes, so each instance belongs to an enclosing
 * fragment and can use its activity.
 */
package com.rendavik.fitness_trainer.Bottom_fragment.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavik.fitness_trainer.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentTrainerSchedules extends Fragment {
    RecyclerView trainer_own_recycler;
    ArrayList<Schedule> subTypes;
    SharedPreferences loginData;
    String trainerId;
    TextView custom;
    /**
     * No argument Bundle is set, so the fragment's only state comes from shared preferences in
     * onCreateView.
     */
    public static FragmentTrainerSchedules newInstance() {
        return new FragmentTrainerSchedules();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trainer_schedule, container, false);
        custom=rootView.findViewById(R.id.custom);
        trainer_own_recycler=rootView.findViewById(R.id.main);
        subTypes=new ArrayList<Schedule>();
        // getActivity() must be non-null, which holds while the view is being created. The file
        // name comes from the SHARE_PREF resource, so writers must use the same resource for the
        // values to be seen here.
        loginData = getActivity().getSharedPreferences(getActivity().getString(R.string.SHARE_PREF), Context.MODE_PRIVATE);
        try {
            // A missing "trainerId" key yields the null default. If the stored value is not a
            // String, getString throws ClassCastException, which is caught, and trainerId stays
            // null.
            trainerId = loginData.getString("trainerId", null);
        }catch (Exception e){
            e.printStackTrace();
        }
        custom.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
            }
        });
        return rootView;
    }
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        ArrayList<Schedule> schedules;
        public RecyclerViewAdapter(ArrayList<Schedule> schedules) {
            this.schedules=schedules;
        }
        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the card itself. The parent is
            // still passed so the card's layout params apply.
            View view= LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.schedule_card,parent,false);
            return new RecyclerViewAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewAdapter.ViewHolder holder, int position) {
            // Positions start at zero, so position 0 is shown as "Schedule 1".
            holder.dayName.setText("Schedule "+(position+1));
        }

        @Override
        public int getItemCount() {
            // Counts the list stored by the constructor. The reference is kept, so later changes
            // to that list change the count, and a null list would throw here.
            return schedules.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView dayName,addSchedule;
            RelativeLayout main_layout;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                dayName=itemView.findViewById(R.id.dayName);
                main_layout=itemView.findViewById(R.id.main_layout);
                addSchedule=itemView.findViewById(R.id.addSchedule);
            }
        }
    }
    /**
     * Every field starts null until its setter runs. setData stores the given JSONObject reference
     * as is.
     */
    public class Schedule {
        String workoutName;
        String typeName;
        JSONObject data;
        String title;

        public String getWorkoutName() {
            return workoutName;
        }

        public void setWorkoutName(String workoutName) {
            this.workoutName = workoutName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public JSONObject getData() {
            return data;
        }

        public void setData(JSONObject data) {
            this.data = data;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
