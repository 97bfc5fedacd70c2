/*
 * Robolectric tests drive the trainer app's member screens (branch list, member profile,
 * schedules, diet plans, progress, messages and sessions) by clicking real views and then checking
 * both the shown text and the JSON tables that `server.state()` holds. Most tests start from
 * `member`, which logs in, opens branch B101's member list and builds the profile of one row from
 * the intent that list started. Diet-form tests go through `breakfastForm` and `addDiet`, and
 * results on the server are read back with `stored`, `last`, `newDiet` and `str`. Each path calls
 * `logIn` before building any activity, since a bad token makes the app's requests fail, as the
 * seven-item diet test shows.
 */
package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rendavik.fitness_trainer.Adapter.RecycleBaseAdapter;
import com.rendavik.fitness_trainer.AllowtedUser.AllowtedUsers;
import com.rendavik.fitness_trainer.Bottom_fragment.Fragment.AssignedUser.AssignedUserFragment;
import com.rendavik.fitness_trainer.Diet.DietActivity;
import com.rendavik.fitness_trainer.Model.Workout;
import com.rendavik.fitness_trainer.User.AssignExistingSchedule;
import com.rendavik.fitness_trainer.User.Fragment.FragmentUserDiet;
import com.rendavik.fitness_trainer.User.Fragment.UserScheduleAdapter;
import com.rendavik.fitness_trainer.User.Fragment.UserScheduleFrgament;
import com.rendavik.fitness_trainer.User.UserProfileActivity;
import com.rendavik.fitness_trainer.User.adapter.AssignScheduleAdapter;
import com.rendavik.fitness_trainer.User.progress.ProgressActivity;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;
import com.rendavik.fitness_trainer.Workout.StartWorkoutActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20–J27: the users tab, a member's profile, workouts, diets, progress, messages and sessions. */
public class MembersTest extends AppTest {
    @Test
    public void branchMembersAreListedAndOneOpensWithDetails() {
        logIn();
        HomeScreen_Trainer home = Robolectric.buildActivity(HomeScreen_Trainer.class).setup().get();
        // `openTab` is given the attendance nav item and returns the branch list shown under it;
        // the seed has two branches, with Shivaji Nagar first.
        RecyclerView branches = openTab(home, R.id.nav_attendance, R.id.rcv_branch);
        assertEquals(2, branches.getAdapter().getItemCount());
        View shivajiNagar = row(branches, 0);
        assertEquals("Shivaji Nagar", text(shivajiNagar, R.id.tvBranchName));
        shivajiNagar.findViewById(R.id.llBranch).performClick();

        // The branch click starts `AllowtedUsers`, and `next` returns that started activity so the
        // test can go on inside it.
        AllowtedUsers users = next(home, AllowtedUsers.class);
        // The subtitle joins the gym and branch names with a comma, so "FitZone" and "Shivaji
        // Nagar" give "FitZone,Shivaji Nagar".
        assertEquals("FitZone,Shivaji Nagar", text(users, R.id.tv_sub_title));
        RecyclerView list = users.findViewById(R.id.rcv_activeUser);
        // The member list gets its adapter only once its data has arrived, so counting rows before
        // this wait would find no adapter.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount()); // A504's allotment has ended
        assertEquals("Goal : Not Mentioned", text(row(list, 1), R.id.tvGoal)); // Amit Shah
        // Row 0 is Sneha Joshi, member A501 in the later tests, whose profile has a session plan.
        row(list, 0).findViewById(R.id.llUser).performClick();

        UserProfileActivity profile = next(users, UserProfileActivity.class);
        View root = profile.getWindow().getDecorView();
        assertEquals("Sneha Joshi", text(root, R.id.tvUserName));
        assertEquals("Goal : Weight loss", text(root, R.id.tvGoal));
        assertEquals("Start date : 01/01/2024", text(root, R.id.tvStartDate));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rlAddSession).getVisibility());
        // `member(1)` builds a fresh profile for the second row, Amit Shah, to check the opposite
        // case.
        assertEquals(View.GONE, member(1).get().findViewById(R.id.rlAddSession).getVisibility()); // no session plan
    }

    @Test
    public void memberScheduleIsRenamedStartedAndDeleted() {
        UserProfileActivity profile = member(0).get();
        RecyclerView schedules = profileTab(profile, UserScheduleFrgament.class).requireView().findViewById(R.id.rcv_workout);
        await(() -> schedules.getAdapter() != null);
        // Row 0 of Sneha Joshi's schedule tab is her own schedule W2, which has two exercises.
        assertEquals("2 Exercise Added", text(row(schedules, 0), R.id.tvExciseCount)); // W2 "Core"

        chooseAction(row(schedules, 0), 1); // Rename
        Dialog rename = ShadowDialog.getLatestDialog();
        rename.findViewById(R.id.btnRename).performClick();
        // The rename dialog checks the day before the name, so an empty form reports the missing
        // day first.
        assertEquals("Please Select Day", ShadowToast.getTextOfLatestToast());
        // Spinner position 5 is what ends up stored as "Friday" in the schedule's `day` array.
        choose(rename.findViewById(R.id.sp_day), 5);
        rename.findViewById(R.id.btnRename).performClick();
        assertEquals("Please Enter exercise Name", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.et_exerciseName)).setText("Core Plus");
        rename.findViewById(R.id.btnRename).performClick();
        awaitToast("Rename Successfully");
        // The row's `tvDay` field shows the schedule name, so the list has been reloaded once it
        // reads "Core Plus".
        await(() -> "Core Plus".equals(text(row(schedules, 0), R.id.tvDay)));
        // `stored` looks up the row of the `schedules` table whose `_id` is W2; it gives null when
        // no row matches, which the delete check below relies on.
        JsonObject w2 = stored("schedules", "_id", "W2");
        assertEquals("Core Plus", w2.get("scheduleName").getAsString());
        assertEquals("Friday", w2.getAsJsonArray("day").get(0).getAsString());

        chooseAction(row(schedules, 0), 3); // Start workout
        // `started` returns the intent the profile launched, so its extras can be checked without
        // running the workout screen.
        Intent start = started(profile, StartWorkoutActivity.class);
        assertEquals("A501", start.getStringExtra("userId"));
        // The schedule is passed as a JSON string extra, so finding "W2" in it shows the right
        // schedule went along.
        assertTrue(start.getStringExtra("jsonObject").contains("\"W2\""));

        chooseAction(row(schedules, 0), 2); // Delete
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // Deleting the only schedule leaves the list empty, and the tab then shows its `tvNot`
        // view.
        await(() -> profileTab(profile, UserScheduleFrgament.class).requireView().findViewById(R.id.tvNot).getVisibility() == View.VISIBLE);
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertNull(stored("schedules", "_id", "W2"));
    }

    @Test
    public void trainerScheduleIsAssignedOnceAndThenListedForTheMember() {
        ActivityController<UserProfileActivity> controller = member(0);
        UserProfileActivity profile = controller.get();
        profileTab(profile, UserScheduleFrgament.class).requireView().findViewById(R.id.fabAssignSchedule).performClick();
        // The profile is paused while the assign screen is in front and resumed at the end, as a
        // device does when the user comes back, and the list check after the resume expects the
        // assigned copy.
        controller.pause();
        AssignExistingSchedule assign = next(profile, AssignExistingSchedule.class);
        assertEquals("Sneha Joshi", text(assign, R.id.tv_sub_title));
        RecyclerView mine = assign.findViewById(R.id.rcv_workout);
        await(() -> mine.getAdapter() != null);
        assertEquals(1, mine.getAdapter().getItemCount()); // W1 only: W2 is the member's own
        row(mine, 0).findViewById(R.id.btnAssign).performClick();
        awaitToast("Upper Body assigned to Sneha Joshi");
        // Assigning makes a new schedule row that points back to W1 through `assignedFrom` and
        // belongs to A501.
        assertEquals("A501", str(stored("schedules", "assignedFrom", "W1"), "userId"));
        row(mine, 0).findViewById(R.id.btnAssign).performClick();
        // A second press on the same schedule is refused, so one member gets at most one copy of
        // it.
        awaitToast("This workout is already assigned to Sneha Joshi");

        // Renaming on this screen changes the trainer's own W1, not the member's copy made above.
        chooseAction(row(mine, 0), 1); // Rename
        Dialog rename = ShadowDialog.getLatestDialog();
        choose(rename.findViewById(R.id.sp_day), 1);
        ((EditText) rename.findViewById(R.id.et_exerciseName)).setText("Push Day");
        rename.findViewById(R.id.btnRename).performClick();
        awaitToast("Schedule renamed");
        assertEquals("Push Day", str(stored("schedules", "_id", "W1"), "scheduleName"));
        // Opening the row's menu and selecting with `setSelection(1, false)` delivers the change
        // the way a device does; idling the looper lets the selection callback run.
        row(mine, 0).findViewById(R.id.imgDot).performClick();
        ((Spinner) row(mine, 0).findViewById(R.id.sp_package)).setSelection(1, false); // Rename again, told as a device tells a change
        shadowOf(Looper.getMainLooper()).idle();
        // The second rename opens a new dialog rather than reusing the first one.
        assertNotSame(rename, ShadowDialog.getLatestDialog());

        controller.resume();
        RecyclerView schedules = profileTab(profile, UserScheduleFrgament.class).requireView().findViewById(R.id.rcv_workout);
        // After the resume the member has two schedules: her own W2 and the copy of W1.
        await(() -> schedules.getAdapter() != null && schedules.getAdapter().getItemCount() == 2);
        // The copy was made before W1 was renamed to "Push Day", so it keeps the old name "Upper
        // Body".
        assertEquals("Upper Body", text(row(schedules, 1), R.id.tvDay));
    }

    @Test
    public void scheduleTabMadeByNewInstanceServesItsMember() {
        UserProfileActivity profile = member(0).get();
        // The tab is built directly with index 1, member id A501 and the profile's user data
        // instead of through the profile's tabs.
        UserScheduleFrgament tab = UserScheduleFrgament.Companion.newInstance(1, "A501", profile.getDataUser());
        // `commitNow` attaches the fragment at once, so `requireView` on the next line already has
        // a view.
        profile.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView schedules = tab.requireView().findViewById(R.id.rcv_workout);
        await(() -> schedules.getAdapter() != null);
        assertEquals("Core", text(row(schedules, 0), R.id.tvDay)); // W2, A501's own
        tab.requireView().findViewById(R.id.fabAssignSchedule).performClick();
        // The assign button passes on the member id that was given to `newInstance`.
        assertEquals("A501", started(profile, AssignExistingSchedule.class).getStringExtra("userId"));
    }

    @Test
    public void scheduleRowRecycledForAnotherWorkoutShowsThatWorkoutsCheck() {
        AssignExistingSchedule assign = Robolectric.buildActivity(AssignExistingSchedule.class).setup().get();
        // Two blank workouts are enough: the test looks only at the check box state kept for each
        // position.
        List<Workout> workouts = Arrays.asList(new Workout(), new Workout());
        // Both schedule adapters extend `RecycleBaseAdapter`, so the same recycling check runs
        // against each of them.
        for (RecycleBaseAdapter<Workout> adapter : Arrays.<RecycleBaseAdapter<Workout>>asList(new AssignScheduleAdapter(assign, workouts, assign),
                new UserScheduleAdapter(assign, workouts, new UserScheduleFrgament()))) {
            // The holder is made with the screen's own list as parent and view type 0, then bound
            // by hand to stand in for recycling.
            RecycleBaseAdapter.CustomViewHolder holder = adapter.createViewHolder(assign.findViewById(R.id.rcv_workout), 0);
            adapter.bindViewHolder(holder, 0);
            CheckBox check = holder.itemView.findViewById(R.id.chkSchedule);
            check.setChecked(true);
            adapter.bindViewHolder(holder, 1); // the row recycled for the other workout
            // Binding the row to workout 1 must clear the box that was ticked for workout 0.
            assertFalse(check.isChecked());
            adapter.bindViewHolder(holder, 0);
            // Binding back to workout 0 must show its tick again, so the checked state follows the
            // workout and not the row view.
            assertTrue(check.isChecked());
        }
    }

    @Test
    public void assignedMembersAreListedOnceWhenTheScreenComesBack() {
        logIn();
        // `AssignExistingSchedule` only serves as a host activity here; the test is about the
        // fragment added into it.
        ActivityController<AssignExistingSchedule> host = Robolectric.buildActivity(AssignExistingSchedule.class).setup();
        AssignedUserFragment assigned = new AssignedUserFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, assigned).commitNow();
        RecyclerView list = assigned.requireView().findViewById(R.id.rcv_activeUser);
        await(() -> list.getAdapter() != null);
        RecyclerView.Adapter<?> first = list.getAdapter();
        int count = first.getItemCount();
        // Pausing and resuming the host makes the fragment load its list again.
        host.pause().resume();
        // Waiting for a different adapter instance makes sure the count below is read from the
        // reloaded list.
        await(() -> list.getAdapter() != first);
        // The reloaded list must have the same count as before, not the old members plus the same
        // ones added a second time.
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void memberDietPlansAreListedOpenedAndDeleted() {
        UserProfileActivity profile = member(0).get();
        View tab = profileTab(profile, FragmentUserDiet.class).requireView();
        RecyclerView plans = tab.findViewById(R.id.rcv_diet);
        await(() -> plans.getAdapter() != null);
        // The plan's days are joined with " ,", so Monday, Wednesday and Friday read "Mon ,Wed
        // ,Fri".
        assertEquals("Mon ,Wed ,Fri", text(row(plans, 0), R.id.tvDay));
        assertEquals("2 Diet Added", text(row(plans, 0), R.id.tvExciseCount));

        row(plans, 0).findViewById(R.id.rl_mid).performClick();
        Intent open = started(profile, DietActivity.class);
        // Opening the plan passes its id D1, which the test then uses to build `DietActivity`
        // itself.
        assertEquals("D1", open.getStringExtra("_id"));
        RecyclerView categories = Robolectric.buildActivity(DietActivity.class, open).setup().get().findViewById(R.id.rcv_addDiet);
        await(() -> categories.getAdapter() != null);
        // Each category row has its own inner list, filled separately, so the test waits until the
        // first category holds its one item.
        await(() -> ((RecyclerView) row(categories, 0).findViewById(R.id.rcv_innerDiet)).getAdapter().getItemCount() == 1);
        assertEquals("Oats with milk", text(row(row(categories, 0).findViewById(R.id.rcv_innerDiet), 0), R.id.tvDescription));

        chooseAction(row(plans, 0), 2); // Delete
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // Once no plan is left, the tab shows its `tvHeading` view, and the `diets` table is
        // empty.
        await(() -> tab.findViewById(R.id.tvHeading).getVisibility() == View.VISIBLE);
        assertEquals(0, server.state().getAsJsonArray("diets").size());

        // `newInstance(1, "A501")` must give a `FragmentUserDiet` whose arguments carry the member
        // id under "userId".
        Fragment made = FragmentUserDiet.Companion.newInstance(1, "A501");
        assertTrue(made instanceof FragmentUserDiet);
        assertEquals("A501", made.requireArguments().getString("userId"));
    }

    @Test
    public void dietPlanIsMadeWithDaysAndTimedItemsAndAnItemDeleted() {
        UserProfileActivity profile = member(0).get();
        profileTab(profile, FragmentUserDiet.class).requireView().findViewById(R.id.cd_diet).performClick();
        DietActivity diet = next(profile, DietActivity.class);
        RecyclerView categories = diet.findViewById(R.id.rcv_addDiet);
        await(() -> categories.getAdapter() != null);
        // Row 6 of the day strip is Sunday; the form title afterwards lists all seven days, so the
        // other six are already on.
        row(diet.findViewById(R.id.rcv_days), 6).findViewById(R.id.llDay).performClick(); // Sunday on
        // Categories are in a fixed order, and position 2 is LUNCH.
        assertEquals("LUNCH", text(row(categories, 2), R.id.tvDietName));
        row(categories, 2).findViewById(R.id.imgAdd).performClick();
        // The add form starts with one item row; pressing "add more" appends a second one.
        View form = addDiet(diet);
        assertEquals("Mon, Tue, Wed, Thu, Fri, Sat, Sun", text(form, R.id.tv_toolbar));
        RecyclerView items = form.findViewById(R.id.rcv_addDietItem);
        ((EditText) row(items, 0).findViewById(R.id.etDescription)).setText("Rice and dal");
        // Hour position 1 is sent as the time "01:00:AM".
        choose(row(items, 0).findViewById(R.id.et_hour), 1);
        form.findViewById(R.id.btnAddMore).performClick();
        ((EditText) row(items, 1).findViewById(R.id.etDescription)).setText("Curd");
        form.findViewById(R.id.btnDone).performClick();

        // `newDiet` stays null until a plan other than the seeded D1 is the last row, so this
        // waits for the save to reach the server.
        await(() -> newDiet() != null);
        JsonObject plan = newDiet();
        assertEquals("A501", str(plan, "userId"));
        assertEquals(2, plan.getAsJsonArray("items").size());
        assertEquals("01:00:AM", str(plan.getAsJsonArray("items").get(0).getAsJsonObject(), "time"));
        // The plan's `day` array holds one object per day with a boolean `value`; index 6 is
        // Sunday, turned on above.
        assertTrue(plan.getAsJsonArray("day").get(6).getAsJsonObject().get("value").getAsBoolean());
        RecyclerView lunch = row(categories, 2).findViewById(R.id.rcv_innerDiet);
        await(() -> lunch.getAdapter() != null && lunch.getAdapter().getItemCount() == 2);
        assertEquals("Rice and dal", text(row(lunch, 0), R.id.tvDescription));

        // Deleting an item asks first, in a dialog titled "Attention", and only the "yes" press
        // removes it.
        row(lunch, 0).findViewById(R.id.imgbtnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Attention", text(confirm, R.id.tvTitle));
        confirm.findViewById(R.id.tvYes).performClick();
        // The item is removed from the stored plan, and the lunch list is reloaded with only
        // "Curd" left.
        await(() -> newDiet().getAsJsonArray("items").size() == 1);
        RecyclerView after = row(categories, 2).findViewById(R.id.rcv_innerDiet);
        await(() -> after.getAdapter().getItemCount() == 1);
        assertEquals("Curd", text(row(after, 0), R.id.tvDescription));
    }

    @Test
    public void dietCategoryTakesSevenItemsAndNoMore() {
        View form = breakfastForm();
        // The form starts with one row, so the first six presses bring it to seven and the seventh
        // press is refused with a toast.
        for (int i = 0; i < 7; i++) form.findViewById(R.id.btnAddMore).performClick();
        assertEquals("Maximum 7 at each category", ShadowToast.getTextOfLatestToast());
        RecyclerView items = form.findViewById(R.id.rcv_addDietItem);
        assertEquals(7, items.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) ((EditText) row(items, i).findViewById(R.id.etDescription)).setText("Item " + (i + 1));
        // With a failed request the form stays open and keeps its seven rows, so the same form can
        // be sent again after `logIn`.
        SaveSharedPreference.INSTANCE.setJWT(RuntimeEnvironment.getApplication(), "expired"); // the request fails
        form.findViewById(R.id.btnDone).performClick();
        awaitToast("Server error. Please try again later.");
        logIn();
        form.findViewById(R.id.btnDone).performClick();
        await(() -> newDiet() != null);
        // All seven items are saved in form order, so the last one is "Item 7".
        assertEquals(7, newDiet().getAsJsonArray("items").size());
        assertEquals("Item 7", str(newDiet().getAsJsonArray("items").get(6).getAsJsonObject(), "description"));
    }

    @Test
    public void removedDietRowLeavesTheOtherRowsAndTheirEntries() {
        View form = breakfastForm();
        RecyclerView items = form.findViewById(R.id.rcv_addDietItem);
        // One starting row plus two presses gives three rows, filled "A", "B" and "C".
        for (int i = 0; i < 2; i++) form.findViewById(R.id.btnAddMore).performClick();
        for (int i = 0; i < 3; i++) ((EditText) row(items, i).findViewById(R.id.etDescription)).setText("ABC".substring(i, i + 1));
        // Hour position 3 on the third row ("C") gives "03".
        choose(row(items, 2).findViewById(R.id.et_hour), 3);
        row(items, 0).findViewById(R.id.imgDelete).performClick(); // A
        layout(form);
        // After "A" is removed, "C" moves up to position 1 and keeps both its text and its hour,
        // so entries stay with their items and not with row positions.
        assertEquals("C", text(row(items, 1), R.id.etDescription));
        assertEquals("03", ((Spinner) row(items, 1).findViewById(R.id.et_hour)).getSelectedItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the old row views go for reuse
        // Two more rows make four; their text comes from "BCDE" at indexes 2 and 3, that is "D"
        // and "E".
        for (int i = 0; i < 2; i++) form.findViewById(R.id.btnAddMore).performClick();
        for (int i = 2; i < 4; i++) ((EditText) row(items, i).findViewById(R.id.etDescription)).setText("BCDE".substring(i, i + 1));
        form.findViewById(R.id.btnDone).performClick();
        await(() -> newDiet() != null);
        JsonArray sent = newDiet().getAsJsonArray("items");
        assertEquals(4, sent.size());
        // The sent items are "B", "C", "D", "E" in that order, and the second one, "C", still has
        // time "03:00:AM".
        for (int i = 0; i < 4; i++) assertEquals("BCDE".substring(i, i + 1), str(sent.get(i).getAsJsonObject(), "description"));
        assertEquals("03:00:AM", str(sent.get(1).getAsJsonObject(), "time"));
    }

    @Test
    public void progressShowsTheChosenDaysWorkoutAndRefusesTheFuture() {
        // The seeded workout's `createDate` is written as a UTC timestamp in this pattern, made
        // from local noon yesterday.
        DateTimeFormatter iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The workout has one finished "abs" exercise with two sets of weight 10, one of 20 reps
        // and one of 15, 95000 ms of activity and 30000 ms of pause.
        server.state().getAsJsonArray("workouts").add(JsonParser.parseString("{\"_id\":\"WO1\",\"trainerId\":\"T1001\","
                + "\"userId\":\"A501\",\"customScheduleId\":\"W2\",\"status\":\"ended\",\"createDate\":\""
                + iso.format(yesterday.atTime(12, 0).atZone(ZoneId.systemDefault())) + "\",\"exercises\":{\"WE3\":"
                + "{\"status\":\"done\",\"activeMs\":95000,\"pauseMs\":30000,\"exercise\":{\"type\":\"abs\",\"sets\":"
                + "[{\"difficulty\":10,\"repetitions\":20},{\"difficulty\":10,\"repetitions\":15}]}}}}"));
        UserProfileActivity profile = member(0).get();
        profile.findViewById(R.id.rlProgress).performClick();
        ProgressActivity progress = next(profile, ProgressActivity.class);
        View root = progress.getWindow().getDecorView();
        // Total weight is 10×20 + 10×15 = 350, which the screen shows once the workout has loaded.
        await(() -> "350".equals(text(root, R.id.tvTotalWeight)));
        assertEquals("Last workout", text(root, R.id.tvDate));
        // The session time comes from the active 95000 ms only: 95 s reads "01:35", and the 30000
        // ms of pause is not counted.
        assertEquals("01:35", text(root, R.id.tvSession));
        // Repetitions add up as 20 + 15 = 35.
        assertEquals("35", text(root, R.id.tvRepetitation));

        root.findViewById(R.id.imgNext).performClick();
        // The screen starts on today, shown as "Last workout", so stepping forward is refused.
        assertEquals("Can not select future date", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.imgBackdate).performClick();
        // One step back shows yesterday, formatted as `dd-MMM-yyyy` in the device's zone, and that
        // day's exercise.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(Date.from(yesterday.atStartOfDay(ZoneId.systemDefault()).toInstant())),
                text(root, R.id.tvDate));
        assertEquals("abs", text(root, R.id.tvExerciseName));
        // "2" is the exercise's number of sets.
        assertEquals("2", text(root, R.id.tvShoulder));
        root.findViewById(R.id.imgBackdate).performClick();
        // Two steps back is a day with no workout, so the record line says so and the total weight
        // is cleared to an empty string.
        assertEquals("No workout on this day", text(root, R.id.tvRecord));
        assertEquals("", text(root, R.id.tvTotalWeight));
    }

    @Test
    public void messageIsSentToTheMemberAndAnEmptyOneWarns() {
        UserProfileActivity profile = member(0).get();
        profile.findViewById(R.id.imgSendMessage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("type some message to send", ShadowToast.getTextOfLatestToast());
        // An empty message only warns; the dialog stays open.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_Message)).setText("Come at 7 am tomorrow");
        // The counter shows typed characters against a limit of 500; "Come at 7 am tomorrow" has
        // 21 characters.
        assertEquals("21/500", text(dialog, R.id.tv_textCount));
        dialog.findViewById(R.id.btnSubmit).performClick();
        awaitToast("Message sent to Sneha Joshi");
        assertFalse(dialog.isShowing());
        JsonObject sent = last("notifications");
        // The notification goes to user id U501, not to the member id A501 used elsewhere.
        assertEquals("U501", str(sent, "userId"));
        assertEquals("Come at 7 am tomorrow", str(sent, "message"));
    }

    @Test
    public void sessionIsRecordedAndCountsGoUpUntilThePlanIsUsed() {
        UserProfileActivity profile = member(0).get();
        profile.findViewById(R.id.rlAddSession).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The session sheet is a fragment found by the tag "BottomSheetEx"; idling the looper
        // first lets it be shown.
        View sheet = profile.getSupportFragmentManager().findFragmentByTag("BottomSheetEx").requireView();
        assertEquals("Completed : 2", text(sheet, R.id.tvCompletedSessions));
        assertEquals("Requested : 1", text(sheet, R.id.tvRequestSession));
        ((EditText) sheet.findViewById(R.id.etNote)).setText("Legs and core");
        sheet.findViewById(R.id.btnApproval).performClick();
        // Approving turns Sneha Joshi's requested session SE3 into a completed one with the note,
        // so completed goes from 2 to 3 and requested from 1 to 0.
        await(() -> "Completed : 3".equals(text(sheet, R.id.tvCompletedSessions)));
        assertEquals("Requested : 0", text(sheet, R.id.tvRequestSession));
        JsonObject se3 = stored("sessions", "_id", "SE3");
        assertEquals("completed", str(se3, "status"));
        assertEquals("Legs and core", str(se3, "note"));

        // Setting the stored plan's `totalSessions` to 3 means the 3 completed sessions use up the
        // plan.
        stored("members", "_id", "A501").getAsJsonObject("plan").addProperty("totalSessions", 3);
        sheet.findViewById(R.id.btnApproval).performClick();
        awaitToast("All 3 sessions of Sneha Joshi are used");
        assertEquals("Completed : 3", text(sheet, R.id.tvCompletedSessions));
        // The refused approval leaves the counts at 3 and adds no session row.
        assertEquals(3, server.state().getAsJsonArray("sessions").size());

        sheet.findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.rlAddSession).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View reopened = profile.getSupportFragmentManager().findFragmentByTag("BottomSheetEx").requireView();
        // The sheet opened again reads the counts afresh and still shows 3.
        assertEquals("Completed : 3", text(reopened, R.id.tvCompletedSessions));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the member in a row of branch B101's list, as FragmentGymList starts AllowtedUsers. */
    private static ActivityController<UserProfileActivity> member(int position) {
        // `logIn` comes first because the member list and profile make requests as the trainer.
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllowtedUsers.class)
                .putExtra("branchId", "B101").putExtra("gymname", "FitZone").putExtra("branchName", "Shivaji Nagar");
        AllowtedUsers users = Robolectric.buildActivity(AllowtedUsers.class, intent).setup().get();
        RecyclerView list = users.findViewById(R.id.rcv_activeUser);
        await(() -> list.getAdapter() != null);
        row(list, position).findViewById(R.id.llUser).performClick();
        ActivityController<UserProfileActivity> controller = Robolectric.buildActivity(UserProfileActivity.class,
                started(users, UserProfileActivity.class)).setup();
        // The profile's views are laid out before returning so callers can go straight to its tabs
        // and rows.
        layout(controller.get().getWindow().getDecorView());
        return controller;
    }

    private static <T extends Fragment> T profileTab(AppCompatActivity activity, Class<T> type) {
        // The first attached fragment of the given class is returned; when none is attached the
        // `AssertionError` fails the test with the class name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The AddDietFragment's view once DietActivity shows it. */
    private static View addDiet(DietActivity diet) {
        // Idling the main looper lets the fragment transaction that shows the form run before its
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return diet.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    /** The add form of member A502's Breakfast, opened in DietActivity by the logged-in trainer. */
    private static View breakfastForm() {
        logIn();
        // Member A502 is used, so a plan made here is the only new row and `newDiet` finds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DietActivity.class).putExtra("userId", "A502");
        DietActivity diet = Robolectric.buildActivity(DietActivity.class, intent).setup().get();
        RecyclerView categories = diet.findViewById(R.id.rcv_addDiet);
        await(() -> categories.getAdapter() != null);
        // Category row 0 is Breakfast; its add button opens the form in `R.id.container`.
        row(categories, 0).findViewById(R.id.imgAdd).performClick(); // Breakfast
        return addDiet(diet);
    }

    private static JsonObject last(String table) {
        JsonArray rows = server.state().getAsJsonArray(table);
        // The last row of the named table is returned; an empty table makes `get(-1)` throw.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** The diet plan made in this test (the seed holds D1 only). */
    private static JsonObject newDiet() {
        // This relies on a new plan being appended as the last row of `diets`: while D1 is still
        // last, no plan has been made yet and the result is null.
        return "D1".equals(str(last("diets"), "_id")) ? null : last("diets");
    }

    private static String str(JsonObject o, String key) {
        // A null row or a missing key gives null, so a check on a missing value fails as an
        // unequal comparison instead of a `NullPointerException`.
        return o == null || !o.has(key) ? null : o.get(key).getAsString();
    }
}
