/*
 * Robolectric tests that drive the trainer's attendance and shift screens end to end: choosing a
 * branch, the monthly calendar, attendance marked by a QR scan, starting and finishing a shift by
 * scan, shift details stepped by date, and the helpers that format dates for requests. Each test
 * builds a screen, captures the intent it starts and builds the next screen from that intent, so
 * the chain of screens is followed one step at a time. The tests share the fake server's JSON
 * state, which they seed and edit directly, and the app's shared preferences for the shift flag
 * and the token. They also share the system properties that stand for the device location and the
 * scanned code, and the default time zone. Call logIn (or attendanceBranches) before building a
 * screen, and set fitapp.qr and fitapp.location before the scanner is built.
 */
package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.rendavik.fitness_trainer.AllowtedUser.AllowtedUsers;
import com.rendavik.fitness_trainer.Attendance.AttendanceActivity;
import com.rendavik.fitness_trainer.Attendance.GymSelection;
import com.rendavik.fitness_trainer.Attendance.ShiftDetailsByDateActivity;
import com.rendavik.fitness_trainer.QRCodeScanner.QrScnKotlin;
import com.rendavik.fitness_trainer.QRCodeScanner.ScanReportActivity;
import com.rendavik.fitness_trainer.Utils.CurrentDateTime;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;
import com.rendavik.fitness_trainer.Utils.getDob;
import com.rendavik.fitness_trainer.Utils.getGlobalDate;
import com.rendavik.fitness_trainer.shift.GymListActivity;
import com.rendavik.fitness_trainer.shift.ShiftListActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16–J19: attendance calendar, shift details, shift attendance, attendance by QR. */
public class AttendanceShiftTest extends AppTest {
    /**
     * The application context, used to build intents and to read the shift flag and the token from
     * shared preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void qrAttendanceShowsSuccessAndTheCalendarMarksTheDay() {
        // Logs in and opens the branch picker in its attendance mode.
        GymSelection select = attendanceBranches();
        assertEquals("Attendance", text(select, R.id.tv_toolbar));
        RecyclerView branches = select.findViewById(R.id.rcv_branch);
        // The trainer is assigned two branches, B101 at row 0 and B102 at row 1, so the list is
        // complete once it holds two rows.
        await(() -> branches.getAdapter().getItemCount() == 2);
        View kothrud = row(branches, 1);
        assertEquals("Kothrud", text(kothrud, R.id.tvBranchName));
        kothrud.findViewById(R.id.llBranch).performClick();
        // The click only starts the calendar, so the test builds it from the captured intent. That
        // intent is kept so the same calendar can be rebuilt after the scan.
        Intent calendarIntent = started(select, AttendanceActivity.class);
        AttendanceActivity calendar = Robolectric.buildActivity(AttendanceActivity.class, calendarIntent).setup().get();
        // The centre name and the branch name are joined by a comma with no space.
        assertEquals("FitZone,Kothrud", text(calendar, R.id.tv_sub_title));
        await(() -> text(calendar, R.id.tvInTime).equals("In time not marked"));

        // At Kothrud, the branch's QR code in front of the camera.
        System.setProperty("fitapp.location", "18.5074,73.8077");
        // The code names B102, the branch just picked, and the location is set near it, so the
        // scan passes both checks and is recorded.
        System.setProperty("fitapp.qr", "{\"branchId\":\"B102\"}");
        calendar.findViewById(R.id.rlScan).performClick();
        QrScnKotlin scanner = next(calendar, QrScnKotlin.class);
        ScanReportActivity report = next(scanner, ScanReportActivity.class);
        // The scanner finishes itself once it has handed the code to the report screen.
        assertTrue(scanner.isFinishing());
        await(() -> report.findViewById(R.id.tvGymName) != null);
        assertEquals("Rahul Patil", text(report, R.id.tvuserName));
        assertEquals("FitZone", text(report, R.id.tvGymName));
        assertEquals("Kothrud", text(report, R.id.tvBranchName));
        // Exactly one attendance row is posted, and it carries the logged-in trainer and the
        // scanned branch.
        JsonObject marked = only("attendance");
        assertEquals("T1001", marked.get("trainerId").getAsString());
        assertEquals("B102", marked.get("branchId").getAsString());
        // Five idle seconds let the report screen run its delayed return, which opens the branch
        // picker and finishes the report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        started(report, GymSelection.class);
        assertTrue(report.isFinishing());

        // The calendar again: today carries a marker and shows the in time.
        AttendanceActivity again = Robolectric.buildActivity(AttendanceActivity.class, calendarIntent).setup().get();
        CompactCalendarView month = again.findViewById(R.id.compactcalendar_view);
        // The expected in-time is the stored UTC start rendered in the default zone with hours 0
        // to 11. For example, 13:05Z with UTC as the default zone gives "1:05 PM".
        String inTime = new SimpleDateFormat("K:mm a").format(
                Date.from(Instant.parse(marked.get("startTime").getAsString())));
        await(() -> text(again, R.id.tvInTime).equals(inTime));
        long loaded = System.currentTimeMillis() + 1000; // the month loads at create and at resume
        await(() -> System.currentTimeMillis() > loaded);
        // The marker for today only appears after the month's events have loaded, which is why the
        // test waited past the second load.
        assertEquals(1, month.getEvents(new Date()).size());
        assertEquals("Out time not marked", text(again, R.id.tvOutTime));
    }

    @Test
    public void refusedAndUnreadableScansMarkNothing() {
        logIn();
        // A payload that is not the JSON the scanner expects must leave it open without starting
        // the report.
        System.setProperty("fitapp.qr", "WIFI:S:FitZone;;");
        QrScnKotlin scanner = Robolectric.buildActivity(QrScnKotlin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());

        // About 11 km away from Shivaji Nagar.
        System.setProperty("fitapp.location", "18.6204,73.8567");
        // The code names B101 while the location is far from it, so the report refuses the scan.
        System.setProperty("fitapp.qr", "{\"branchId\":\"B101\"}");
        ScanReportActivity report = next(Robolectric.buildActivity(QrScnKotlin.class).setup().get(),
                ScanReportActivity.class);
        await(() -> dialogText(R.id.tvMessage) != null);
        // The refusal gives the distance as a whole number of metres. The assertion message
        // carries the actual text if it does not match.
        assertTrue(dialogText(R.id.tvMessage), dialogText(R.id.tvMessage).matches("You are \\d+ m away from .*"));
        assertEquals("Attention..!", dialogText(R.id.tvTitle));
        // A refused scan posts nothing to the attendance table.
        assertEquals(0, server.state().getAsJsonArray("attendance").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(report.isFinishing());

        // A scan before the first location fix sends nothing and says so.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        QrScnKotlin early = Robolectric.buildActivity(QrScnKotlin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(early.isFinishing());
        assertEquals("Fetching your current location.\nMake sure GPS and Internet is enabled.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneBranchGoesStraightToItsCalendarAndArrowsChangeTheMonth() {
        // The test removes B102 from the trainer's stored branches, leaving B101 alone. The picker
        // then skips its list, opens the calendar itself and finishes.
        stored("trainers", "trainerId", "T1001").getAsJsonArray("branches").remove(new JsonPrimitive("B102"));
        GymSelection select = attendanceBranches();
        AttendanceActivity calendar = next(select, AttendanceActivity.class);
        assertTrue(select.isFinishing());
        assertEquals("FitZone,Shivaji Nagar", text(calendar, R.id.tv_sub_title));
        // The same single-branch shortcut applies in the picker's member mode, which forwards B101
        // to the allowed-users screen.
        GymSelection members = Robolectric.buildActivity(GymSelection.class,
                new Intent(app, GymSelection.class).putExtra("ActiveUser", true)).setup().get();
        assertEquals("B101", started(members, AllowtedUsers.class).getStringExtra("branchId"));
        await(() -> text(calendar, R.id.tvInTime).equals("In time not marked"));

        // The expected header is worked out from today with Calendar.add, which keeps the month
        // right at month ends. For example, on 31 March, minus one month gives a date in February,
        // and one back click must show "Feb - yyyy". Adding two months then matches the two clicks
        // forward, which land on April.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        calendar.findViewById(R.id.imgBackdate).performClick();
        assertEquals(new SimpleDateFormat("MMM - yyyy").format(month.getTime()), text(calendar, R.id.tvDate));
        month.add(Calendar.MONTH, 2);
        calendar.findViewById(R.id.imgNext).performClick();
        calendar.findViewById(R.id.imgNext).performClick();
        assertEquals(new SimpleDateFormat("MMM - yyyy").format(month.getTime()), text(calendar, R.id.tvDate));
    }

    @Test
    public void shiftDetailsStepFromTheDayShownAndRefuseTheFuture() {
        // The test seeds a finished shift for yesterday: 06:00 to 10:00 UTC, stored as 240
        // completed minutes.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonObject done = new JsonObject();
        done.addProperty("shiftId", "S1");
        done.addProperty("trainerId", "T1001");
        done.addProperty("branchId", "B101");
        done.addProperty("day", yesterday.toString());
        done.addProperty("startTime", yesterday + "T06:00:00.000Z");
        done.addProperty("endTime", yesterday + "T10:00:00.000Z");
        done.addProperty("minutesCompleted", 240);
        server.state().getAsJsonArray("shiftRecords").add(done);

        GymSelection select = attendanceBranches();
        RecyclerView branches = select.findViewById(R.id.rcv_branch);
        await(() -> branches.getAdapter().getItemCount() == 2);
        row(branches, 0).findViewById(R.id.llBranch).performClick();
        // Picking B101 sets the shift flag in preferences. The calendar then lists shift tiles
        // instead of plain in and out times.
        await(() -> SaveSharedPreference.INSTANCE.getIsShift(app));
        AttendanceActivity calendar = next(select, AttendanceActivity.class);
        RecyclerView tiles = calendar.findViewById(R.id.rcvAttendance);
        await(() -> tiles.getAdapter().getItemCount() > 0);
        assertEquals("Shift -1", text(row(tiles, 0), R.id.tvShiftName));
        row(tiles, 0).findViewById(R.id.llMain).performClick();

        Intent opened = started(calendar, ShiftDetailsByDateActivity.class);
        ShiftDetailsByDateActivity details = Robolectric.buildActivity(ShiftDetailsByDateActivity.class, opened).setup().get();
        SimpleDateFormat dayMonthYear = new SimpleDateFormat("dd MMM yyyy");
        // The details screen opens on today's date when the intent carries no other date.
        assertEquals(dayMonthYear.format(new Date()), text(details, R.id.tvDayMonthYear));
        RecyclerView shifts = details.findViewById(R.id.rcvAttendance);
        await(() -> shifts.getAdapter().getItemCount() > 0);
        assertEquals("In time not marked", text(row(shifts, 0), R.id.tvInTimePunch));
        // Stepping forward from today is refused with a toast, and the shown date does not change.
        details.findViewById(R.id.imgNextStepsDate).performClick();
        assertEquals("Can not select future date.", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.imgBgStepDate).performClick();
        assertEquals(dayMonthYear.format(java.sql.Date.valueOf(yesterday)), text(details, R.id.tvDayMonthYear));
        // The total is the completed minutes divided by 60, to two decimals: 240 / 60 gives
        // "4.00".
        await(() -> text(row(shifts, 0), R.id.tvTotalShiftTime).equals("4.00"));
        View card = row(shifts, 0);
        assertEquals("Hrs", text(card, R.id.tvHours));
        assertEquals("Shift Complete", text(card, R.id.tvEndShift));
        // A completed shift hides its start and end buttons.
        assertEquals(View.GONE, card.findViewById(R.id.llShiftButton).getVisibility());

        // Opened on an earlier day of the calendar, the steps go from that day.
        ShiftDetailsByDateActivity past = Robolectric.buildActivity(ShiftDetailsByDateActivity.class, new Intent(opened)
                .putExtra("date", dayMonthYear.format(java.sql.Date.valueOf(yesterday.minusDays(1))))).setup().get();
        // The intent's date extra is two days ago. One step forward lands on yesterday, which
        // proves the steps count from the date passed in and not from today.
        past.findViewById(R.id.imgNextStepsDate).performClick();
        assertEquals(dayMonthYear.format(java.sql.Date.valueOf(yesterday)), text(past, R.id.tvDayMonthYear));
    }

    @Test
    public void startScanAndFinishAShiftRecordsItsTimes() {
        logIn();
        // The code names B101 and the default location is near it, so both scans are accepted.
        System.setProperty("fitapp.qr", "{\"branchId\":\"B101\"}");
        GymListActivity centres = Robolectric.buildActivity(GymListActivity.class).setup().get();
        RecyclerView branches = centres.findViewById(R.id.rcvGymList);
        await(() -> branches.getAdapter().getItemCount() == 2);
        row(branches, 0).findViewById(R.id.llBranch).performClick();
        ActivityController<ShiftListActivity> list = Robolectric.buildActivity(ShiftListActivity.class,
                started(centres, ShiftListActivity.class)).setup();
        RecyclerView shifts = list.get().findViewById(R.id.rcvShifts);
        await(() -> shifts.getAdapter().getItemCount() > 0);
        // Opening a branch that has shifts sets the shift flag.
        assertTrue(SaveSharedPreference.INSTANCE.getIsShift(app));

        // Ending a shift that was never started shows a dialog and opens no scanner.
        row(shifts, 0).findViewById(R.id.rl_shift_end).performClick();
        assertEquals("Please start shift first.", dialogText(android.R.id.message));
        assertNull(shadowOf(list.get()).getNextStartedActivity());

        row(shifts, 0).findViewById(R.id.rl_shift_start).performClick();
        scanShift(list, "Shift 1 started at ");
        // The start scan created exactly one shift record. Its JsonObject is the one the server
        // holds, so editing it below changes what the app reads back.
        JsonObject record = only("shiftRecords");
        assertEquals("in", record.get("inOut").getAsString());
        // The trainer works 90 minutes.
        record.addProperty("startTime", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(ZoneOffset.UTC).format(Instant.now().minus(Duration.ofMinutes(90))));
        // The test moves the start back 90 minutes in the server's UTC format. Restarting and
        // resuming makes the list fetch the record again and show the shift as started.
        list.restart().resume();
        await(() -> text(row(shifts, 0), R.id.tvStartShift).equals("Shift Started"));

        row(shifts, 0).findViewById(R.id.rl_shift_end).performClick();
        scanShift(list, "Shift 1 finished at ");
        // The finish scan updated the same stored record in place, switching it to "out".
        assertEquals("out", record.get("inOut").getAsString());
        list.restart().resume();
        // 90 worked minutes show as 90 / 60 = "1.50" hours.
        await(() -> text(row(shifts, 0), R.id.tvTotalShiftTime).equals("1.50"));
        View card = row(shifts, 0);
        assertEquals("Hrs", text(card, R.id.tvHours));
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_shift_ended).getVisibility());
        assertFalse(text(card, R.id.tvOutTimePunch).equals("Out time not marked"));
    }

    @Test
    public void noCentreShowsNothingAndABranchWithoutShiftsOpensTheScanner() {
        logIn();
        // The test empties the trainer's branches but keeps the old array, so it can give one
        // branch back afterwards.
        JsonObject trainer = stored("trainers", "trainerId", "T1001");
        JsonElement assigned = trainer.remove("branches");
        trainer.add("branches", new JsonArray());
        GymListActivity none = Robolectric.buildActivity(GymListActivity.class).setup().get();
        // With no branches, the list shows its empty notice.
        await(() -> none.findViewById(R.id.tvNot).getVisibility() == View.VISIBLE);

        // Only B102 is left, and it has no shifts. The gym list forwards straight to its shift
        // list and finishes.
        assigned.getAsJsonArray().remove(new JsonPrimitive("B101"));
        trainer.add("branches", assigned);
        GymListActivity one = Robolectric.buildActivity(GymListActivity.class).setup().get();
        ShiftListActivity list = next(one, ShiftListActivity.class);
        assertTrue(one.isFinishing());
        // The default passed to getBooleanExtra is true, so the assertion passes only if the
        // scanner intent sets isShift to false explicitly.
        Intent scan = started(list, QrScnKotlin.class);
        assertFalse(scan.getBooleanExtra("isShift", true));
        assertFalse(SaveSharedPreference.INSTANCE.getIsShift(app));

        // A request the server refuses is reported on each screen.
        SaveSharedPreference.INSTANCE.setJWT(app, "expired");
        Robolectric.buildActivity(GymListActivity.class).setup();
        await(() -> ShadowToast.showedToast(app.getString(R.string.authFailureError)));
        // The toast record is cleared so that the second wait can only be met by a toast from the
        // shift list.
        ShadowToast.reset();
        Robolectric.buildActivity(ShiftListActivity.class).setup();
        await(() -> ShadowToast.showedToast(app.getString(R.string.authFailureError)));
    }

    @Test
    public void datesSentKeepTheirDayWestOfUtcAndOtherFormsDoNotCrash() {
        // The default zone is saved and restored in finally, because the zone is global and later
        // tests depend on it.
        TimeZone zone = TimeZone.getDefault();
        // New York is behind UTC, so any conversion to UTC before formatting would change the time
        // of day and could move the date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // Today's date is sent as local midnight, with no zone suffix.
            assertEquals(today + "T00:00:00.000", new CurrentDateTime().getCurrentDate(true));
            // A "dd-MM-yyyy" input is rewritten as "yyyy-MM-ddT00:00:00.000", so 05-03-2026
            // becomes 2026-03-05T00:00:00.000.
            assertEquals("2026-03-05T00:00:00.000", new CurrentDateTime().getGlobaldate("05-03-2026"));
            assertEquals("1990-03-05T00:00:00.000", new getGlobalDate().date("05-03-1990"));
            // Inputs in other forms come back unchanged instead of throwing.
            assertEquals("5/3/1990", new getGlobalDate().date("5/3/1990"));
            assertEquals("5/3/2026", new CurrentDateTime().getGlobaldate("5/3/2026"));
            assertEquals("1990-03-05", new getDob().getConvertDateTime("1990-03-05"));
            // A null date of birth gives an empty string.
            assertEquals("", new getDob().getConvertDateTime(null));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The trainer's branches, as the profile's attendance card opens them (logged in). */
    private GymSelection attendanceBranches() {
        logIn();
        return Robolectric.buildActivity(GymSelection.class,
                new Intent(app, GymSelection.class).putExtra("from", "Attendance")).setup().get();
    }

    /** The scanner that the shift list opened reads the code; the report posts it and shows the answer. */
    private void scanShift(ActivityController<ShiftListActivity> list, String message) {
        // The shift list is paused and stopped, as it would be when the scanner comes in front.
        // Resuming it later makes it reload.
        list.pause().stop();
        // From the list, the test follows the started scanner, then the report screen that the
        // scanner starts.
        ScanReportActivity report = next(next(list.get(), QrScnKotlin.class), ScanReportActivity.class);
        // The report's message begins with the given text and ends with a time that varies, so the
        // test checks the prefix only.
        await(() -> dialogText(R.id.tvMessage) != null && dialogText(R.id.tvMessage).startsWith(message));
        // After five idle seconds the report closes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(report.isFinishing());
    }

    /**
     * Fails unless the table holds exactly one row, and returns that row.
     */
    private static JsonObject only(String table) {
        assertEquals(1, server.state().getAsJsonArray(table).size());
        return server.state().getAsJsonArray(table).get(0).getAsJsonObject();
    }

    /**
     * Returns null while no dialog or no such view exists, so await conditions can poll it before
     * the dialog appears.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null ? null : dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
