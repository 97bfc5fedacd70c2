/*
 * Robolectric tests drive the trainer's schedule screens end to end: listing, renaming and
 * deleting schedules on the home tab, building a schedule exercise by exercise and set by set in
 * SelectExerciseActivity, viewing a saved schedule page by page, and running a workout one
 * exercise at a time. Each test logs in, directly or through scheduleTab, before it builds its
 * first activity. Tests may edit server.state() first so that the screen loads that data, then
 * click views and check both the toasts and the JSON the server stored. Loads and saves finish
 * asynchronously, so the helpers and tests poll with await instead of reading views at once. The
 * helpers page, tick and enterSet find pager pages, open the add-set fragment and fill set rows,
 * while startWorkout and status feed StartWorkoutActivity a stored schedule and read back the
 * status the server recorded for each exercise.
 */
package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;
import com.rendavik.fitness_trainer.Workout.Fragment.FragmentAddExercise;
import com.rendavik.fitness_trainer.Workout.SelectExerciseActivity;
import com.rendavik.fitness_trainer.Workout.Fragment.StartWorkoutFragment;
import com.rendavik.fitness_trainer.Workout.StartWorkoutActivity;
import com.rendavik.fitness_trainer.Workout.ViewWorkoutAct;
import com.rendavik.fitness_trainer.Workout.WorkoutBaseActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J28–J31: workouts (the schedule tab). */
public class WorkoutTest extends AppTest {

    /** Home, logged in, with the schedule tab chosen and its list loaded. */
    private static HomeScreen_Trainer scheduleTab() {
        logIn();
        HomeScreen_Trainer home = Robolectric.buildActivity(HomeScreen_Trainer.class).setup().get();
        openTab(home, R.id.schedule, R.id.rcv_workout);
        return home;
    }

    /** The pager page built at a position (FragmentPagerAdapter's tag). */
    private static Fragment page(AppCompatActivity activity, int position) {
        // FragmentPagerAdapter tags each page it adds as android:switcher:<pager id>:<item id>,
        // and the item id is the position unless getItemId is overridden, so position 1 gives a
        // tag ending in ":1".
        String tag = "android:switcher:" + R.id.container + ":" + position;
        // The pager only adds its pages while it is measured and laid out, so each poll lays out
        // the decor view before it looks the tag up.
        await(() -> {
            layout(activity.getWindow().getDecorView());
            return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static SelectExerciseActivity exercisesOf(String bodyPart) {
        // The "key" extra is itself a JSON string; for "chest" it reads
        // {"key":"chest","userId":"NA"}. In these tests "calf" yields an empty list, and "chest"
        // yields Bench Press at row 0 and Push Up at row 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExerciseActivity.class)
                .putExtra("key", "{\"key\":\"" + bodyPart + "\",\"userId\":\"NA\"}");
        return Robolectric.buildActivity(SelectExerciseActivity.class, intent).setup().get();
    }

    /** Ticks an exercise of SelectExerciseActivity's list; FragmentAddSet opens for it. */
    private static View tick(SelectExerciseActivity select, int position) {
        RecyclerView list = select.findViewById(R.id.rcv_workout_category);
        // The adapter is only present once the exercise list has loaded, so the test waits before
        // it reads a row.
        await(() -> list.getAdapter() != null);
        row(list, position).findViewById(R.id.llBottom).performClick();
        // Idling the main looper lets the queued fragment transaction commit; without it,
        // findFragmentById would find nothing and requireView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return select.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /**
     * setText runs the row's text watchers at once, which is why clearing a weight later shows its
     * toast without any waiting.
     */
    private static void enterSet(RecyclerView sets, int position, String weight, String repetitions) {
        View row = row(sets, position);
        ((EditText) row.findViewById(R.id.etWeight)).setText(weight);
        ((EditText) row.findViewById(R.id.etRepitation)).setText(repetitions);
    }

    @Test
    public void schedulesAreListedRenamedOpenedAndDeleted() {
        HomeScreen_Trainer home = scheduleTab();
        RecyclerView list = home.findViewById(R.id.rcv_workout);
        // The server starts with one schedule, W1, named "Upper Body" with two exercises and shown
        // under the day letter "M".
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("Upper Body", text(row, R.id.tvDay));
        assertEquals("M", text(row, R.id.tvDayName));
        assertEquals("2 Exercise Added", text(row, R.id.tvExciseCount));

        // Action 1 opens the rename dialog, and action 2 (further down) opens the delete
        // confirmation.
        chooseAction(row, 1);
        Dialog rename = ShadowDialog.getLatestDialog();
        // Pressing rename with nothing filled in reports the missing day first and, once a day is
        // chosen, the missing name, so the day is checked before the name.
        rename.findViewById(R.id.btnRename).performClick();
        assertEquals("Please Select Day", ShadowToast.getTextOfLatestToast());
        // Spinner position 5 is saved as "Friday" and shown as "F", as the asserts below check.
        choose(rename.findViewById(R.id.sp_day), 5);
        rename.findViewById(R.id.btnRename).performClick();
        assertEquals("Please Enter exercise Name", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.et_exerciseName)).setText("Push Day");
        rename.findViewById(R.id.btnRename).performClick();
        // The rename round-trips to the server, so the test polls, fetching row 0 afresh each time
        // in case the list rebuilt its rows.
        await(() -> "Push Day".equals(text(row(list, 0), R.id.tvDay)));
        assertEquals("F", text(row(list, 0), R.id.tvDayName));
        assertEquals("Push Day", stored("schedules", "_id", "W1").get("scheduleName").getAsString());
        assertEquals("Friday", stored("schedules", "_id", "W1").getAsJsonArray("day").get(0).getAsString());

        // Tapping the middle of a row starts ViewWorkoutAct with the schedule's id passed as the
        // "workoutId" extra.
        row(list, 0).findViewById(R.id.rl_mid).performClick();
        assertEquals("W1", started(home, ViewWorkoutAct.class).getStringExtra("workoutId"));

        chooseAction(row(list, 0), 2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation text is built from the current name, so it already says "Push Day".
        assertEquals("Are you sure to delete Push Day schedule", text(confirm, R.id.tvMessage));
        confirm.findViewById(R.id.tvYes).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        // With the list empty, the add button's label reads "Add Workout", and stored gives null
        // once the server has dropped W1.
        assertEquals("Add Workout", text(home, R.id.tvBtnText));
        assertNull(stored("schedules", "_id", "W1"));
    }

    @Test
    public void tappedScheduleOpensOnItsOwnPage() {
        // A second schedule, W3 "Leg Day", is added before home is built, so the list loads two
        // rows and the tapped row is position 1.
        JsonObject legs = stored("schedules", "_id", "W1").deepCopy();
        legs.addProperty("_id", "W3");
        legs.addProperty("scheduleName", "Leg Day");
        server.state().getAsJsonArray("schedules").add(legs);
        HomeScreen_Trainer home = scheduleTab();
        RecyclerView list = home.findViewById(R.id.rcv_workout);
        assertEquals("Leg Day", text(row(list, 1), R.id.tvDay));
        row(list, 1).findViewById(R.id.rl_mid).performClick();
        ViewWorkoutAct view = next(home, ViewWorkoutAct.class);
        Fragment page = page(view, 1);
        // The opened ViewWorkoutAct must page to the tapped schedule's index (1), not to the first
        // page.
        assertEquals(1, ((ViewPager) view.findViewById(R.id.container)).getCurrentItem());
        assertEquals("Leg Day", text(page.requireView(), R.id.tvDay));
    }

    @Test
    public void deleteThatTheServerRefusesKeepsTheSchedule() {
        RecyclerView list = scheduleTab().findViewById(R.id.rcv_workout);
        // W1 is removed from the server after the list has loaded, so the delete is refused with
        // "Schedule not found", and the row has to stay because it is only dropped when the server
        // agrees.
        server.state().getAsJsonArray("schedules").remove(stored("schedules", "_id", "W1"));
        chooseAction(row(list, 0), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        awaitToast("Schedule not found");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void workoutIsBuiltFromABodyPartAndSavedWithAllItsSets() {
        HomeScreen_Trainer home = scheduleTab();
        home.findViewById(R.id.llAddWorkout).performClick();
        WorkoutBaseActivity base = next(home, WorkoutBaseActivity.class);
        RecyclerView parts = base.findViewById(R.id.rcv_body_part_one);
        // Body-part row 1 is chest, as the toolbar text "Add chest exercise" confirms.
        row(parts, 1).findViewById(R.id.btnExType).performClick();
        SelectExerciseActivity select = next(base, SelectExerciseActivity.class);
        assertEquals("Add chest exercise", text(select, R.id.tv_toolbar));

        View addSet = tick(select, 0);
        assertEquals("Bench Press", text(addSet, R.id.tvExerName));
        RecyclerView sets = addSet.findViewById(R.id.rcvAddSet);
        // After three add clicks the list holds five rows and the latest toast is the maximum
        // message, so five is the cap.
        for (int i = 0; i < 3; i++) addSet.findViewById(R.id.btnAddSet).performClick();
        assertEquals("Maximum 5 set only", ShadowToast.getTextOfLatestToast());
        assertEquals(5, sets.getAdapter().getItemCount());
        // Row i gets weight 20 + 5i and repetitions 12 - i; row 4 gets 40 and 8, which is the
        // fifth stored set below, with the weight saved as "difficulty" and setNo 5.
        for (int i = 0; i < 5; i++) enterSet(sets, i, String.valueOf(20 + 5 * i), String.valueOf(12 - i));
        EditText weight = row(sets, 0).findViewById(R.id.etWeight);
        // An empty weight is refused at once; it is set back to 20 so that adding the exercise is
        // not blocked.
        weight.setText("");
        assertEquals("Weight can not be empty", ShadowToast.getTextOfLatestToast());
        weight.setText("20");
        // Adding the exercise to the schedule raises the badge on the selection to 1.
        addSet.findViewById(R.id.btnAddSchedule).performClick();
        assertEquals("1", text(select, R.id.badge_count));

        select.findViewById(R.id.btnSave).performClick();
        // Saving finishes the activity only after the server replies; the new schedule is the last
        // entry of the server's array.
        await(select::isFinishing);
        assertEquals("Exercise Added Successfully", ShadowToast.getTextOfLatestToast());
        JsonArray schedules = server.state().getAsJsonArray("schedules");
        JsonObject saved = schedules.get(schedules.size() - 1).getAsJsonObject();
        // Created from the trainer's own home screen, the schedule carries the logged-in trainer's
        // id and no userId.
        assertEquals("T1001", saved.get("trainerId").getAsString());
        assertNull(saved.get("userId"));
        JsonObject bench = saved.getAsJsonArray("exercise").get(0).getAsJsonObject();
        assertEquals("Bench Press", bench.get("exerciseName").getAsString());
        assertEquals(5, bench.getAsJsonArray("sets").size());
        JsonObject fifth = bench.getAsJsonArray("sets").get(4).getAsJsonObject().deepCopy();
        // The server-made _id is removed so the rest can be compared as fixed text; Gson's
        // JsonObject keeps insertion order, so the key order is the stored order.
        fifth.remove("_id");
        assertEquals("{\"setNo\":5,\"difficulty\":40,\"repetitions\":8}", fifth.toString());
    }

    @Test
    public void setChecksKeepOnlyEnteredSetsAndEmptyListsAreRefused() {
        logIn();
        SelectExerciseActivity calf = exercisesOf("calf");
        // An empty list shows the tvNot message instead of rows.
        await(() -> calf.findViewById(R.id.tvNot).getVisibility() == View.VISIBLE);
        assertEquals("No exrcise found for calf", text(calf, R.id.tvNot));

        SelectExerciseActivity select = exercisesOf("chest");
        // Saving with nothing selected is refused before any request is made.
        select.findViewById(R.id.btnSave).performClick();
        assertEquals("Please add at least one set", ShadowToast.getTextOfLatestToast());
        View addSet = tick(select, 1);
        // Adding Push Up (row 1) with no set filled in is refused.
        addSet.findViewById(R.id.btnAddSchedule).performClick();
        assertEquals("Atleast one set required for add Schedule", ShadowToast.getTextOfLatestToast());
        RecyclerView sets = addSet.findViewById(R.id.rcvAddSet);
        // Filling rows 0 and 2 shows that the fragment starts with at least three rows; weight "0"
        // is accepted.
        enterSet(sets, 0, "0", "15");
        enterSet(sets, 2, "0", "10");
        // Three removals hit the minimum of one row, and only one set of Push Up reaches the
        // server.
        for (int i = 0; i < 3; i++) addSet.findViewById(R.id.btnRemoveSet).performClick();
        assertEquals("Minimum one set required", ShadowToast.getTextOfLatestToast());
        addSet.findViewById(R.id.btnAddSchedule).performClick();
        select.findViewById(R.id.btnSave).performClick();
        await(select::isFinishing);
        JsonArray schedules = server.state().getAsJsonArray("schedules");
        JsonObject pushUp = schedules.get(schedules.size() - 1).getAsJsonObject().getAsJsonArray("exercise").get(0).getAsJsonObject();
        assertEquals("Push Up", pushUp.get("exerciseName").getAsString());
        assertEquals(1, pushUp.getAsJsonArray("sets").size());

        // An invalid JWT makes the next exercise load fail; the test waits for the spinner to
        // hide, and showedToast looks at every toast shown, not just the latest.
        SaveSharedPreference.INSTANCE.setJWT(RuntimeEnvironment.getApplication(), "expired");
        SelectExerciseActivity failed = exercisesOf("chest");
        await(() -> failed.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("Server error. Please try again later."));
    }

    @Test
    public void reusedRowsKeepTheirOwnSetsAndTicksAndAnEmptyResultLetsExercisesBeRemoved() {
        logIn();
        SelectExerciseActivity select = exercisesOf("chest");
        View addSet = tick(select, 0);
        RecyclerView sets = addSet.findViewById(R.id.rcvAddSet);
        enterSet(sets, 0, "20", "10");
        // The holder that row 0 used is rebound to position 1, as it would be when scrolling
        // reuses a row view, and then 30 is typed into it.
        RecyclerView.ViewHolder reused = sets.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) sets.getAdapter()).bindViewHolder(reused, 1);
        ((EditText) reused.itemView.findViewById(R.id.etWeight)).setText("30");
        addSet.findViewById(R.id.btnAddSchedule).performClick();

        // addset is called with an empty JSONObject for E2 before Push Up is added; the test still
        // expects the later second tap on row 1 to untick it and keep it out of the save.
        select.addset(new JSONObject(), "E2");
        View pushUp = tick(select, 1);
        enterSet(pushUp.findViewById(R.id.rcvAddSet), 0, "0", "15");
        pushUp.findViewById(R.id.btnAddSchedule).performClick();
        RecyclerView list = select.findViewById(R.id.rcv_workout_category);
        // Tapping a ticked row again unticks it, so the badge is back to 1.
        row(list, 1).findViewById(R.id.llBottom).performClick();
        assertEquals("1", text(select, R.id.badge_count));
        // Rebinding bench's holder to position 2 must show position 2's tick state, not the tick
        // left over from position 0.
        RecyclerView.ViewHolder bench = list.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(bench, 2);
        assertFalse(((CheckBox) bench.itemView.findViewById(R.id.chkBox)).isChecked());

        select.findViewById(R.id.btnSave).performClick();
        await(select::isFinishing);
        JsonArray schedules = server.state().getAsJsonArray("schedules");
        JsonArray saved = schedules.get(schedules.size() - 1).getAsJsonObject().getAsJsonArray("exercise");
        assertEquals(1, saved.size());
        JsonArray benchSets = saved.get(0).getAsJsonObject().getAsJsonArray("sets");
        // The two saved bench sets, 20 then 30, show that the rebound holder wrote into the second
        // set and left the first untouched.
        assertEquals(20, benchSets.get(0).getAsJsonObject().get("difficulty").getAsInt());
        assertEquals(30, benchSets.get(1).getAsJsonObject().get("difficulty").getAsInt());
    }

    @Test
    public void addedExerciseIsFoundAndBodyPartsAreNotRepeatedAfterBack() {
        logIn();
        WorkoutBaseActivity base = Robolectric.buildActivity(WorkoutBaseActivity.class).setup().get();
        // getFragment shows FragmentAddExercise over the body-part list, and sendData then fills
        // the exercise name.
        base.getFragment(new FragmentAddExercise(), "fragmentAddExercise", new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();
        base.sendData("{\"exerciseName\":\"Squat\"}");
        assertEquals("Squat", text(base, R.id.tvExerciseName));
        // Going back must show the body-part list again with its 8 rows, not with the parts
        // appended a second time.
        base.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, ((RecyclerView) base.findViewById(R.id.rcv_body_part_one)).getAdapter().getItemCount());
    }

    @Test
    public void savedScheduleShowsItsExercisesAndSetsGetsMoreAndIsDeleted() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewWorkoutAct.class)
                .putExtra("workout", stored("schedules", "_id", "W1").toString()).putExtra("workoutId", "W1");
        ViewWorkoutAct view = Robolectric.buildActivity(ViewWorkoutAct.class, intent).setup().get();
        View page = page(view, 0).requireView();
        assertEquals("Upper Body", text(page, R.id.tvDay));
        RecyclerView exercises = page.findViewById(R.id.rcv_schedule1);
        assertEquals(2, exercises.getAdapter().getItemCount());
        View bench = row(exercises, 0);
        assertEquals("Bench Press", text(bench, R.id.tvExerciseName));
        // The remove button's label is "Delete" and its image differs from the edit button's.
        assertEquals("Delete", word(bench, R.id.imgRemove));
        assertNotEquals(art(bench, R.id.imgEdit), art(bench, R.id.imgRemove));
        RecyclerView benchSets = bench.findViewById(R.id.rcv_sets);
        assertEquals(2, benchSets.getAdapter().getItemCount());
        View second = row(benchSets, 1);
        // Bench Press's second set shows weight 45 and 8 repetitions.
        assertEquals("45", text(second, R.id.tvWeight));
        assertEquals("8", text(second, R.id.tvRepetition));

        page.findViewById(R.id.btnAddMore).performClick();
        SelectExerciseActivity more = next(view, SelectExerciseActivity.class);
        // The exercise at row 2 of the list is added with one set, so after saving, the server's
        // W1 holds three exercises.
        View addSet = tick(more, 2);
        enterSet(addSet.findViewById(R.id.rcvAddSet), 0, "12", "10");
        addSet.findViewById(R.id.btnAddSchedule).performClick();
        more.findViewById(R.id.btnSave).performClick();
        await(more::isFinishing);
        assertEquals(3, stored("schedules", "_id", "W1").getAsJsonArray("exercise").size());

        // The remove button is clicked on the original page; after confirming, ViewWorkoutAct
        // starts itself again, so the remaining rows are read from the new activity.
        bench.findViewById(R.id.imgRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        ViewWorkoutAct refreshed = next(view, ViewWorkoutAct.class);
        page = page(refreshed, 0).requireView();
        exercises = page.findViewById(R.id.rcv_schedule1);
        assertEquals(2, exercises.getAdapter().getItemCount());
        assertEquals("Barbell Curl", text(row(exercises, 0), R.id.tvExerciseName));
        assertEquals("Incline Dumbbell Press", text(row(exercises, 1), R.id.tvExerciseName));
        assertEquals(2, stored("schedules", "_id", "W1").getAsJsonArray("exercise").size());

        // Clearing everything deletes the whole schedule, with the message naming it; the activity
        // restarts once more and shows its empty message.
        page.findViewById(R.id.btnCleaAll).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to delete Upper Body", text(confirm, R.id.tvMessage));
        confirm.findViewById(R.id.tvYes).performClick();
        ViewWorkoutAct empty = next(refreshed, ViewWorkoutAct.class);
        await(() -> empty.findViewById(R.id.tvNot).getVisibility() == View.VISIBLE);
        assertNull(stored("schedules", "_id", "W1"));
    }

    @Test
    public void memberSchedulesKeepTheirRowsWhenPagedBackAndRefreshForTheMember() {
        logIn();
        // Two copies of W2, as W5 and W6, give member A501's pager the third page that position 2
        // needs.
        for (String id : new String[] {"W5", "W6"}) {
            JsonObject copy = stored("schedules", "_id", "W2").deepCopy();
            copy.addProperty("_id", id);
            server.state().getAsJsonArray("schedules").add(copy);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewWorkoutAct.class).putExtra("userId", "A501");
        ViewWorkoutAct view = Robolectric.buildActivity(ViewWorkoutAct.class, intent).setup().get();
        page(view, 0);
        ViewPager pager = view.findViewById(R.id.container);
        // With the pager's default offscreen limit of 1, moving to page 2 detaches page 0 and
        // destroys its view, so coming back rebuilds the rows, which must still number 2.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        RecyclerView exercises = page(view, 0).requireView().findViewById(R.id.rcv_schedule1);
        assertEquals(2, exercises.getAdapter().getItemCount());
        row(exercises, 0).findViewById(R.id.imgRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // Deleting an exercise restarts ViewWorkoutAct with the member's userId, so it reloads
        // that member's schedules.
        assertEquals("A501", started(view, ViewWorkoutAct.class).getStringExtra("userId"));
    }

    /**
     * Hands StartWorkoutActivity the stored schedule as JSON under "jsonObject", along with the
     * member it is run for.
     */
    private static StartWorkoutActivity startWorkout(String scheduleId, String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartWorkoutActivity.class)
                .putExtra("jsonObject", stored("schedules", "_id", scheduleId).toString()).putExtra("userId", userId);
        return Robolectric.buildActivity(StartWorkoutActivity.class, intent).setup().get();
    }

    /**
     * Gives null until the server holds a workout or has a status for that exercise; "exercises"
     * maps each exercise id to its state, and tests poll this with await.
     */
    private static String status(String exerciseId) {
        JsonArray workouts = server.state().getAsJsonArray("workouts");
        if (workouts.size() == 0) return null;
        JsonObject st = workouts.get(0).getAsJsonObject().getAsJsonObject("exercises").getAsJsonObject(exerciseId);
        return st == null ? null : st.get("status").getAsString();
    }

    @Test
    public void workoutIsStartedPausedStoppedSkippedAndFinishedThenHomeShowsItsStats() {
        logIn();
        StartWorkoutActivity run = startWorkout("W2", "A501");
        View crunch = page(run, 0).requireView();
        View plank = page(run, 1).requireView();
        // W2's pages are Crunch (exercise WE3) at 0 and Plank (WE4) at 1.
        assertEquals("Crunch", text(crunch, R.id.tvHeading));

        crunch.findViewById(R.id.btnStart).performClick();
        await(() -> "running".equals(status("WE3")));
        assertEquals("Exercise Started", ShadowToast.getTextOfLatestToast());
        String workoutId = server.state().getAsJsonArray("workouts").get(0).getAsJsonObject().get("_id").getAsString();
        // The first start creates the workout on the server, and the fragment's companion must
        // pick up that id before the next calls, which go to the same workout.
        await(() -> workoutId.equals(StartWorkoutFragment.Companion.getWorkoutId()));
        // A second start click on a running exercise pauses it.
        crunch.findViewById(R.id.btnStart).performClick();
        await(() -> "paused".equals(status("WE3")));
        crunch.findViewById(R.id.btnStop).performClick();
        await(() -> "done".equals(status("WE3")));
        // Stopping marks the exercise done and moves the pager on to the next page.
        assertEquals(1, run.getViewPager().getCurrentItem());

        plank.findViewById(R.id.tvSkip).performClick();
        // Skipping the last page marks it skipped and reveals the Finished button.
        await(() -> plank.findViewById(R.id.btnFinished).getVisibility() == View.VISIBLE);
        assertEquals("skipped", status("WE4"));
        plank.findViewById(R.id.btnFinished).performClick();
        HomeScreen_Trainer home = next(run, HomeScreen_Trainer.class);
        JsonObject workout = server.state().getAsJsonArray("workouts").get(0).getAsJsonObject();
        assertEquals("ended", workout.get("status").getAsString());
        assertEquals("A501", workout.get("userId").getAsString());

        // Finishing ends the workout for A501 and opens home with the stats dialog under the tag
        // "slideshow".
        DialogFragment stats = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("slideshow");
        await(() -> "35".equals(text(stats.requireView(), R.id.tv_repetitation)));
        assertEquals("2", text(stats.requireView(), R.id.tv_shoulder));
        assertEquals("abs", text(stats.requireView(), R.id.tvExerciseName));
    }

    @Test
    public void runningWorkoutBlocksOthersAndBackAndServerRefusalsAreShown() {
        logIn();
        StartWorkoutActivity run = startWorkout("W2", "A501");
        View crunch = page(run, 0).requireView();
        View plank = page(run, 1).requireView();
        crunch.findViewById(R.id.btnStart).performClick();
        await(() -> "running".equals(status("WE3")));
        // While Crunch runs, starting Plank is refused, and back is refused without finishing the
        // activity.
        plank.findViewById(R.id.btnStart).performClick();
        assertEquals("Please stop/finished started workout first.", ShadowToast.getTextOfLatestToast());
        run.onBackPressed();
        assertEquals("Please complete workout", ShadowToast.getTextOfLatestToast());
        assertFalse(run.isFinishing());

        // With W2 gone from the server, the next click on Crunch's start button is refused with
        // "Schedule not found".
        server.state().getAsJsonArray("schedules").remove(stored("schedules", "_id", "W2"));
        crunch.findViewById(R.id.btnStart).performClick();
        awaitToast("Schedule not found");

        Intent home = new Intent(RuntimeEnvironment.getApplication(), HomeScreen_Trainer.class)
                .putExtra("workout", "yes").putExtra("isWorkout", true).putExtra("userId", "A502");
        HomeScreen_Trainer noStats = Robolectric.buildActivity(HomeScreen_Trainer.class, home).setup().get();
        awaitToast("No previous workout stats available");
        DialogFragment stats = (DialogFragment) noStats.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertEquals("Last workout not availble", text(stats.requireView(), R.id.tvDate));
    }

    @Test
    public void nextPageFollowsTheShownPageAndStopWhileRunningEndsTheStopwatch() {
        logIn();
        JsonArray exercise = stored("schedules", "_id", "W2").getAsJsonArray("exercise");
        JsonObject side = exercise.get(1).getAsJsonObject().deepCopy();
        side.addProperty("_id", "WE5");
        // stored hands back the live server object, so adding a third exercise, WE5, changes what
        // startWorkout passes on and gives three pages.
        exercise.add(side);
        StartWorkoutActivity run = startWorkout("W2", "A501");
        ViewPager pager = run.getViewPager();
        View plank = page(run, 1).requireView();
        pager.setCurrentItem(1);
        // Skipping from the shown page 1 moves to page 2: the next page is counted from the page
        // on screen.
        plank.findViewById(R.id.tvSkip).performClick();
        assertEquals(2, pager.getCurrentItem());
        await(() -> "skipped".equals(status("WE4")));
        String workoutId = server.state().getAsJsonArray("workouts").get(0).getAsJsonObject().get("_id").getAsString();
        await(() -> workoutId.equals(StartWorkoutFragment.Companion.getWorkoutId()));

        pager.setCurrentItem(0);
        View crunch = page(run, 0).requireView();
        crunch.findViewById(R.id.btnStart).performClick();
        await(() -> "running".equals(status("WE3")));
        // Stopping Crunch from page 0 moves to page 1, one past the shown page, not past the last
        // page visited.
        crunch.findViewById(R.id.btnStop).performClick();
        await(() -> "done".equals(status("WE3")));
        assertEquals(1, pager.getCurrentItem());
        // Two seconds later the stopwatch still reads zero, so stopping a running exercise reset
        // it and it is not ticking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:00", text(crunch, R.id.chronometer));
    }
}
