/*
 * Robolectric tests for the home screen and the profile, and for what the profile opens: toolbar
 * art, the bottom tabs, back-to-exit, profile links, door opening by location, photo upload,
 * notifications, feedback, reviews and transactions. Most tests go through startHome, which logs
 * in, runs the splash and builds home from the intent the splash starts. The tests read and edit
 * the fake server's JSON state. Some also change the JWT, network info, permissions, the location
 * property or the security manager. The security manager and network info are restored, and the
 * JWT is reset to a valid token within its test.
 */
package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rendavik.fitness_trainer.Account.AccountActivity;
import com.rendavik.fitness_trainer.Account.TransactionActivity;
import com.rendavik.fitness_trainer.Activity.SplashActivity;
import com.rendavik.fitness_trainer.Bottom_fragment.Fragment.AssignedUser.FragmentGymList;
import com.rendavik.fitness_trainer.Bottom_fragment.Fragment.Schedule.FragmentSchedule;
import com.rendavik.fitness_trainer.Bottom_fragment.FrgamentMyProfile;
import com.rendavik.fitness_trainer.Bottom_fragment.UpLoadImageActivity;
import com.rendavik.fitness_trainer.ContactUs.FeedbackActivity;
import com.rendavik.fitness_trainer.Discover.DiscoverFrgamentJava;
import com.rendavik.fitness_trainer.Notification.NotificationActivity;
import com.rendavik.fitness_trainer.Review.ReviewListActivity;
import com.rendavik.fitness_trainer.Review.WriteReview;
import com.rendavik.fitness_trainer.TrainerAccount.CreateAccountAct;
import com.rendavik.fitness_trainer.TrainerAccount.QualificationAct;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;
import com.rendavik.fitness_trainer.shift.GymListActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** J8–J15: home, profile and what the profile opens. */
public class HomeProfileTest extends AppTest {
    @Test
    public void homeControlsShowTheirOwnArtAndAWord() {
        View home = startHome().get().getWindow().getDecorView();
        int[] controls = {R.id.img_start, R.id.imgEditProfile, R.id.imgInfoDoor, R.id.start_workout};
        String[] words = {"Menu", "Edit", "Info", "Shift"};
        // Drawable.ConstantState is shared by drawables loaded from the same resource. Set.add
        // returns false on a repeat, so no two controls may show the same art, and a failure names
        // the control's word.
        Set<Drawable.ConstantState> shown = new HashSet<>();
        for (int i = 0; i < controls.length; i++) {
            assertEquals(words[i], word(home, controls[i]));
            assertTrue(words[i], shown.add(art(home, controls[i])));
        }
    }

    @Test
    public void tabsSwapTheirFragmentsCentreOpensShiftsAndBackTwiceExits() {
        HomeScreen_Trainer home = startHome().get();
        assertTrue(content(home) instanceof FrgamentMyProfile);
        // each tab is left once its list has come, as a user would
        openTab(home, R.id.nav_attendance, R.id.rcv_branch);
        assertTrue(content(home) instanceof FragmentGymList);
        openTab(home, R.id.search_gym, R.id.rcv_gymList);
        assertTrue(content(home) instanceof DiscoverFrgamentJava);
        openTab(home, R.id.schedule, R.id.rcv_workout);
        assertTrue(content(home) instanceof FragmentSchedule);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.profile);
        // Selecting the item directly brings the profile fragment back.
        assertTrue(content(home) instanceof FrgamentMyProfile);

        // The centre button opens the gym list for shifts.
        home.findViewById(R.id.start_workout).performClick();
        started(home, GymListActivity.class);

        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Two idle seconds let the first press run out. The next press is then counted as a new
        // first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed(); // the first press has run out: only the hint again
        assertFalse(home.isFinishing());

        // the app ends its process with System.exit(1): a security manager turns that into an exception here
        SecurityManager before = System.getSecurityManager();
        // The anonymous manager allows every permission check and turns exit into an exception
        // that carries its status. The test can then catch the exit instead of the JVM stopping.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This press comes right after the previous one, so it exits.
            home.onBackPressed();
            fail("the second back press should exit");
        } catch (SecurityException exited) {
            assertEquals("exit 1", exited.getMessage());
        } finally {
            // The old manager is restored even when the assertion fails.
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
        // Before exiting, the app finishes the activity and kills its own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void profileShowsStoredTrainerAndItsLinksStartTheirIntents() {
        HomeScreen_Trainer home = startHome().get();
        assertEquals("Rahul Patil", text(home, R.id.tvuserName));
        // The trainer's name appears in two views, the header and the profile card.
        assertEquals("Rahul Patil", text(home, R.id.tvUserName));
        assertEquals("rahul.patil@fitapp.example", text(home, R.id.tvEmail));
        assertEquals("9876543210", text(home, R.id.tvContact));

        home.findViewById(R.id.img_start).performClick(); // the side drawer slides open
        DrawerLayout drawer = home.findViewById(R.id.drawer_filter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Triggers a draw the way the screen would, so the drawer finishes sliding open.
        drawer.computeScroll(); // the frame at the slide's end, as the screen would draw it
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        home.findViewById(R.id.rlEdit).performClick();
        // The edit card and the qualification card both open their screens in edit mode.
        assertTrue(started(home, CreateAccountAct.class).getBooleanExtra("edit", false));
        home.findViewById(R.id.llQualification).performClick();
        assertTrue(started(home, QualificationAct.class).getBooleanExtra("edit", false));

        assertView(clickStarts(home, R.id.llPrivacyPolicy), "https://www.fitapp.example/#/register/privacy");
        // The social links are read from server state, so the expected URLs always match what the
        // app was given.
        JsonObject social = server.state().getAsJsonObject("social");
        assertView(clickStarts(home, R.id.imgFacebook), social.get("facebook").getAsString());
        assertView(clickStarts(home, R.id.imgtwitter), social.get("twitter").getAsString());
        assertView(clickStarts(home, R.id.imgLinkedIn), social.get("linkedin").getAsString());
        assertView(clickStarts(home, R.id.imgInstagram), social.get("instagram").getAsString());

        String store = "https://play.google.com/store/apps/details?id=com.rendavik.fitness_trainer";
        assertView(clickStarts(home, R.id.llRateUS), store);
        // Share wraps an ACTION_SEND intent in a chooser, with the store link as its text.
        Intent chooser = clickStarts(home, R.id.llShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.cd_settings).performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doorOpensOnlyNearABranchAndNeedsALocation() {
        HomeScreen_Trainer home = startHome().get();
        home.findViewById(R.id.imgInfoDoor).performClick();
        // The info button shows the door dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The default location is near B101, so the door opens and the server logs that branch.
        home.findViewById(R.id.cd_openDoor).performClick();
        awaitToast("Door opened at FitZone, Shivaji Nagar");
        JsonArray log = server.state().getAsJsonArray("doorLog");
        assertEquals("B101", log.get(0).getAsJsonObject().get("branchId").getAsString());
        openTab(home, R.id.nav_attendance, R.id.rcv_branch); // left while the door animates
        // Six idle seconds let the door animation finish after home has moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // 0.1 degree of longitude at this latitude is about 111.32 × cos(18.52°) × 0.1 ≈ 10.55 km,
        // so the toast starts with "You are 10.".
        System.setProperty("fitapp.location", "18.5204,73.9567"); // 10 km east of it
        home = Robolectric.buildActivity(HomeScreen_Trainer.class).setup().get();
        home.findViewById(R.id.cd_openDoor).performClick();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(" away from FitZone, Shivaji Nagar"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You are 10."));

        // With both location permissions denied, no fix arrives and the door asks for GPS instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        home = Robolectric.buildActivity(HomeScreen_Trainer.class).setup().get();
        home.findViewById(R.id.cd_openDoor).performClick();
        awaitToast("Fetching your current location.\nMake sure GPS is enabled.");
        // log is the same array the server holds. A size of 1 means neither later attempt was
        // logged.
        assertEquals(1, log.size());
    }

    @Test
    public void newPhotoIsStoredAndShown() {
        ActivityController<HomeScreen_Trainer> home = startHome();
        home.get().findViewById(R.id.UploadImage).performClick();
        UpLoadImageActivity upload = next(home.get(), UpLoadImageActivity.class);
        // Home is paused while the upload screen is in front, and resumed later so it shows the
        // new photo.
        home.pause();

        // Child 1 of the upload layout's root is the control that opens the gallery, and the test
        // picks it by position.
        ViewGroup screen = (ViewGroup) ((ViewGroup) upload.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction()); // the gallery gives a red picture
        // An 8 × 8 red PNG is registered at a content Uri, so the upload screen can read it
        // through its content resolver.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.example.gallery/images/7");
        shadowOf(upload.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The gallery's answer is delivered as RESULT_OK with the picture's Uri.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        await(upload::isFinishing);
        assertEquals("Profile photo updated", ShadowToast.getTextOfLatestToast());
        String stored = stored("trainers", "trainerId", "T1001").get("profilePic").getAsString();
        // The profilePic value stored on the server matches the one saved in the preferences file
        // named by SHARE_PREF.
        assertEquals(stored, upload.getSharedPreferences(upload.getString(R.string.SHARE_PREF), Context.MODE_PRIVATE)
                .getString("profilePic", null));

        home.resume();
        ImageView photo = home.get().findViewById(R.id.UploadImage);
        // Home shows the new photo once a pixel of its bitmap is red.
        await(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(1, 1) == Color.RED);
    }

    @Test
    public void notificationsAreListedWithDatesAndOpenTheirDialog() {
        HomeScreen_Trainer home = startHome().get();
        home.findViewById(R.id.cd_notification).performClick();
        ActivityController<NotificationActivity> screen = open(home, NotificationActivity.class);
        RecyclerView list = awaitRows(screen.get(), R.id.rcv_notification, 2);
        View newest = row(list, 0);
        assertEquals("FitZone Kothrud", text(newest, R.id.tvGymName));
        assertEquals("New batch of members joins next week.", text(newest, R.id.tv_Message));
        assertEquals("Kothrud", text(newest, R.id.tv_branch));
        // The expected date is formatted in the system zone. In a zone ten hours behind UTC,
        // 09:00Z on 3 May becomes 23:00 on 2 May, so the text is "02/05/2024".
        String date = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US).withZone(ZoneId.systemDefault())
                .format(Instant.parse("2024-05-03T09:00:00.000Z"));
        assertEquals(date, text(newest, R.id.tvDate));

        newest.findViewById(R.id.lltop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("FitZone Kothrud", text(dialog, R.id.tvHeading));
        assertEquals(date, text(dialog, R.id.tvdate));
        dialog.findViewById(R.id.tvExit).performClick();
        assertFalse(dialog.isShowing());

        // With the notifications emptied on the server, running the screen's lifecycle again shows
        // the empty notice.
        server.state().add("notifications", new JsonArray());
        screen.pause().stop().restart().resume();
        await(() -> screen.get().findViewById(R.id.tvNot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void feedbackOfEachTypeIsStored() {
        FeedbackActivity feedback = openFeedback();
        EditText text = feedback.findViewById(R.id.etFeedback);
        String[] kinds = {"compliment", "suggestion", "complaint"};
        int[] buttons = {R.id.btnCompliment, R.id.btnSuggestion, R.id.btnComplaint};
        for (int i = 0; i < kinds.length; i++) { // each type has its own button
            feedback.findViewById(buttons[i]).performClick();
            text.setText("A " + kinds[i]);
            feedback.findViewById(R.id.btnSubmitFeedback).performClick();
            awaitToast("Thank you for your " + kinds[i]);
            // Each submit clears the text field.
            assertEquals("", text.getText().toString());
            // Feedback entries are stored in submit order, so entry i belongs to kind i.
            JsonObject stored = server.state().getAsJsonArray("feedback").get(i).getAsJsonObject();
            assertEquals(kinds[i] + " A " + kinds[i] + " T1001", stored.get("feedbackType").getAsString() + " "
                    + stored.get("feedback").getAsString() + " " + stored.get("trainerId").getAsString());
        }
        // new char[500] is 500 '\0' characters, and replacing them gives 500 'a's. At the limit
        // the counter reads 500/500 and a toast warns.
        text.setText(new String(new char[500]).replace('\0', 'a'));
        assertEquals("500/500", text(feedback, R.id.tvTextCount));
        assertEquals("maximum 500 character only", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewIsWrittenAndThenListedForItsBranch() {
        FeedbackActivity feedback = openFeedback();
        ((TabLayout) feedback.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 shows the trainer's branches for reviews.
        RecyclerView branches = awaitRows(feedback, R.id.rcv_branch, 2);
        // The review button on row 1 passes B102 and the centre name to the writer.
        row(branches, 1).findViewById(R.id.btnAddReview).performClick();
        Intent write = started(feedback, WriteReview.class);
        assertEquals("B102", write.getStringExtra("branchId"));
        assertEquals("FitZone", write.getStringExtra("centerName"));

        // Tapping row 0 opens the reviews for B101, which already has two.
        row(branches, 0).findViewById(R.id.llBranch).performClick();
        ActivityController<ReviewListActivity> reviews = open(feedback, ReviewListActivity.class);
        assertEquals("FitZone", text(reviews.get(), R.id.tv_toolbar));
        assertEquals("Shivaji Nagar", text(reviews.get(), R.id.tv_sub_title));
        RecyclerView list = awaitRows(reviews.get(), R.id.rcv_review, 2);
        assertEquals("Great trainers.", text(row(list, 0), R.id.tvDescription));

        reviews.get().findViewById(R.id.btnWriteReview).performClick();
        WriteReview writer = next(reviews.get(), WriteReview.class);
        // The list is paused while the writer is in front, and resumed later so it fetches the new
        // review.
        reviews.pause();
        ((EditText) writer.findViewById(R.id.etFeedback)).setText("Friendly staff");
        writer.findViewById(R.id.btnSubmitFeedback).performClick();
        // Submitting without a rating is refused, and the writer stays open.
        awaitToast("Please give a rating from 1 to 5 stars");
        assertFalse(writer.isFinishing());

        // The active network is kept so it can be restored, then set to null so the app sees no
        // connection.
        ConnectivityManager network = (ConnectivityManager) writer.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ((RatingBar) writer.findViewById(R.id.ratingBar)).setRating(4);
        writer.findViewById(R.id.btnSubmitFeedback).performClick();
        assertEquals(writer.getString(R.string.noConnectionError), ShadowToast.getTextOfLatestToast());
        // Submitting while offline adds no review.
        assertEquals(2, server.state().getAsJsonArray("reviews").size());

        shadowOf(network).setActiveNetworkInfo(online);
        SaveSharedPreference.INSTANCE.setJWT(writer, "expired"); // the server refuses it
        writer.findViewById(R.id.btnSubmitFeedback).performClick();
        awaitToast(writer.getString(R.string.serverError));
        // A valid token from the fake server lets the next submit succeed.
        SaveSharedPreference.INSTANCE.setJWT(writer, server.token("T1001"));
        writer.findViewById(R.id.btnSubmitFeedback).performClick();
        await(writer::isFinishing);
        assertEquals("Thank you for reviewing FitZone, Shivaji Nagar", ShadowToast.getTextOfLatestToast());

        reviews.resume();
        // The new review comes first in the list of three.
        list = awaitRows(reviews.get(), R.id.rcv_review, 3);
        View mine = row(list, 0);
        assertEquals("Friendly staff by Rahul Patil: 4.0", text(mine, R.id.tvDescription) + " by "
                + text(mine, R.id.tvUserName) + ": " + text(mine, R.id.tvrating));
        JsonObject stored = server.state().getAsJsonArray("reviews").get(2).getAsJsonObject();
        assertEquals("B101", stored.get("branchId").getAsString());
        assertEquals("T1001", stored.get("trainerId").getAsString());

        // B102 has no reviews, so its list shows the empty notice.
        row(branches, 1).findViewById(R.id.llBranch).performClick();
        ReviewListActivity none = next(feedback, ReviewListActivity.class);
        await(() -> none.findViewById(R.id.tvNot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void transactionsPerBranchLeadToItsBillsAndInvoices() {
        HomeScreen_Trainer home = startHome().get();
        home.findViewById(R.id.cd_transaction).performClick(); // the profile's card joins Transactions
        TransactionActivity transactions = next(home, TransactionActivity.class);
        RecyclerView branches = awaitRows(transactions, R.id.rcv_branch, 2);
        // Each branch row shows how many billings it has: two for the first branch, one for the
        // second.
        assertEquals("Number of Transaction : 2", text(row(branches, 0), R.id.tvTransaction));
        assertEquals("Number of Transaction : 1", text(row(branches, 1), R.id.tvTransaction));

        row(branches, 0).findViewById(R.id.llBranch).performClick();
        AccountActivity bills = next(transactions, AccountActivity.class);
        assertEquals("FitZone,Shivaji Nagar", text(bills, R.id.tv_toolbar));
        RecyclerView list = awaitRows(bills, R.id.rcv_account, 2);
        // The billing screen toasts how many transactions it loaded.
        assertEquals("2 transactions", ShadowToast.getTextOfLatestToast());
        View paid = row(list, 0), open = row(list, 1);
        assertEquals("BL1", text(paid, R.id.tvInvoiceNumber));
        assertEquals("20000", text(paid, R.id.tvTotal));
        assertEquals("0", text(paid, R.id.tvBalAmount));
        assertEquals("5000", text(open, R.id.tvBalAmount));

        // A bill with a link opens that link in a viewer.
        paid.findViewById(R.id.btnInvoice).performClick();
        JsonObject bill = server.state().getAsJsonArray("billings").get(0).getAsJsonObject();
        assertView(started(bills), bill.get("link").getAsString());
        open.findViewById(R.id.btnInvoice).performClick();
        assertEquals("Invoice not available", ShadowToast.getTextOfLatestToast());
        server.state().getAsJsonArray("billings").get(1).getAsJsonObject().remove("total"); // not raised: no billing entry
        row(branches, 0).findViewById(R.id.llBranch).performClick();
        // Without a total, the bill's total text is empty.
        assertEquals("", text(row(awaitRows(next(transactions, AccountActivity.class), R.id.rcv_account, 2), 1), R.id.tvTotal));

        server.state().getAsJsonArray("billings").remove(2); // one branch left: it opens by itself, once
        TransactionActivity single = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        RecyclerView one = awaitRows(single, R.id.rcv_branch, 1);
        // Binding the single row starts the billing screen by itself.
        row(one, 0);
        assertEquals("B101", started(single, AccountActivity.class).getStringExtra("branchId"));
        // Rebinding the row must not open the screen a second time.
        one.getAdapter().notifyItemChanged(0);
        row(one, 0);
        assertNull(shadowOf(single).peekNextStartedActivity());
    }

    /** The logged-in trainer's launch: splash, its calls, then home (kept as a controller for its lifecycle). */
    private static ActivityController<HomeScreen_Trainer> startHome() {
        logIn();
        // Builds home from the intent the splash starts.
        return open(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeScreen_Trainer.class);
    }

    private static FeedbackActivity openFeedback() {
        HomeScreen_Trainer home = startHome().get();
        home.findViewById(R.id.llFeedback).performClick();
        return next(home, FeedbackActivity.class);
    }

    /** Like AppTest.next, but hands back the controller so a test can pause and resume the screen. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    private static Intent clickStarts(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return started(screen);
    }

    /**
     * String.valueOf turns missing data into "null", so the test fails with a message instead of a
     * NullPointerException.
     */
    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, String.valueOf(intent.getData()));
    }

    private static Fragment content(HomeScreen_Trainer home) {
        // Idling first lets pending fragment transactions commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Polls until the list and its adapter exist and the count is exact, then looks the list up
     * again to return it.
     */
    private static RecyclerView awaitRows(Activity screen, int id, int count) {
        await(() -> {
            RecyclerView list = screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return screen.findViewById(id);
    }
}
