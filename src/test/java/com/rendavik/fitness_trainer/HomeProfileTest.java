package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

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
import com.rendavik.fitness_trainer.shift.GymListActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** J8–J15: home, profile and what the profile opens. */
public class HomeProfileTest extends AppTest {
    @Test
    public void tabsSwapTheirFragmentsCentreOpensShiftsAndBackTwiceExits() {
        HomeScreen_Trainer home = startHome().get();
        assertTrue(content(home) instanceof FrgamentMyProfile);
        // each tab is left once its list has come, as a user would
        tab(home, R.id.nav_attendance, FragmentGymList.class, R.id.rcv_branch);
        tab(home, R.id.search_gym, DiscoverFrgamentJava.class, R.id.rcv_gymList);
        tab(home, R.id.schedule, FragmentSchedule.class, R.id.rcv_workout);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.profile);
        assertTrue(content(home) instanceof FrgamentMyProfile);

        assertStarts(clickStarts(home, R.id.start_workout), GymListActivity.class);

        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        home.onBackPressed(); // the first press has run out: only the hint again
        assertFalse(home.isFinishing());

        SecurityManager before = System.getSecurityManager();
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
            home.onBackPressed();
            fail("the second back press should exit");
        } catch (SecurityException exited) {
            assertEquals("exit 1", exited.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void profileShowsStoredTrainerAndItsLinksStartTheirIntents() {
        HomeScreen_Trainer home = startHome().get();
        assertEquals("Rahul Patil", text(home, R.id.tvuserName));
        assertEquals("Rahul Patil", text(home, R.id.tvUserName));
        assertEquals("rahul.patil@fitapp.example", text(home, R.id.tvEmail));
        assertEquals("9876543210", text(home, R.id.tvContact));

        home.findViewById(R.id.img_start).performClick(); // the side drawer

        assertTrue(assertStarts(clickStarts(home, R.id.rlEdit), CreateAccountAct.class).getBooleanExtra("edit", false));
        Intent qualification = assertStarts(clickStarts(home, R.id.llQualification), QualificationAct.class);
        assertTrue(qualification.getBooleanExtra("edit", false));

        assertView(clickStarts(home, R.id.llPrivacyPolicy), "https://www.fitapp.example/#/register/privacy");
        JsonObject social = server.state().getAsJsonObject("social");
        assertView(clickStarts(home, R.id.imgFacebook), social.get("facebook").getAsString());
        assertView(clickStarts(home, R.id.imgtwitter), social.get("twitter").getAsString());
        assertView(clickStarts(home, R.id.imgLinkedIn), social.get("linkedin").getAsString());
        assertView(clickStarts(home, R.id.imgInstagram), social.get("instagram").getAsString());

        String store = "https://play.google.com/store/apps/details?id=com.rendavik.fitness_trainer";
        assertView(clickStarts(home, R.id.llRateUS), store);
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
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        home.findViewById(R.id.cd_openDoor).performClick();
        awaitToast("Door opened at FitZone, Shivaji Nagar");
        JsonArray log = server.state().getAsJsonArray("doorLog");
        assertEquals("B101", log.get(0).getAsJsonObject().get("branchId").getAsString());

        String before = System.getProperty("fitapp.location");
        System.setProperty("fitapp.location", "18.5204,73.9567");
        try {
            home = Robolectric.buildActivity(HomeScreen_Trainer.class).setup().get();
            home.findViewById(R.id.cd_openDoor).performClick();
            await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(" away from FitZone, Shivaji Nagar"));
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You are 10."));
        } finally {
            if (before == null) System.clearProperty("fitapp.location");
            else System.setProperty("fitapp.location", before);
        }

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        home = Robolectric.buildActivity(HomeScreen_Trainer.class).setup().get();
        home.findViewById(R.id.cd_openDoor).performClick();
        awaitToast("Your location is not available, please turn on GPS");
        assertEquals(1, log.size());
    }

    @Test
    public void newPhotoIsStoredAndShown() {
        ActivityController<HomeScreen_Trainer> home = startHome();
        home.get().findViewById(R.id.UploadImage).performClick();
        UpLoadImageActivity upload = open(home.get(), UpLoadImageActivity.class).get();
        home.pause();

        ViewGroup screen = (ViewGroup) ((ViewGroup) upload.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction()); // the gallery gives a red picture
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.example.gallery/images/7");
        shadowOf(upload.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        await(upload::isFinishing);
        assertEquals("Profile photo updated", ShadowToast.getTextOfLatestToast());
        JsonObject trainer = server.state().getAsJsonArray("trainers").get(0).getAsJsonObject(); // T1001
        String stored = trainer.get("profilePic").getAsString();
        assertTrue(stored.startsWith(server.url() + "uploads/T1001-"));
        assertEquals(stored, upload.getSharedPreferences(upload.getString(R.string.SHARE_PREF), Context.MODE_PRIVATE)
                .getString("profilePic", null));

        home.resume();
        ImageView photo = home.get().findViewById(R.id.UploadImage);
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
        String date = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US).withZone(ZoneId.systemDefault())
                .format(Instant.parse("2024-05-03T09:00:00.000Z"));
        assertEquals(date, text(newest, R.id.tvDate));

        newest.findViewById(R.id.lltop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("FitZone Kothrud", text(dialog.getWindow().getDecorView(), R.id.tvHeading));
        assertEquals(date, text(dialog.getWindow().getDecorView(), R.id.tvdate));
        dialog.findViewById(R.id.tvExit).performClick();
        assertFalse(dialog.isShowing());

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
        for (int i = 0; i < kinds.length; i++) {
            feedback.findViewById(buttons[i]).performClick();
            text.setText("A " + kinds[i]);
            assertEquals((kinds[i].length() + 2) + "/500", text(feedback, R.id.tvTextCount));
            feedback.findViewById(R.id.btnSubmitFeedback).performClick();
            awaitToast("Thank you for your " + kinds[i]);
            assertEquals("", text.getText().toString());
            JsonObject stored = server.state().getAsJsonArray("feedback").get(i).getAsJsonObject();
            assertEquals(kinds[i] + " A " + kinds[i] + " T1001", stored.get("feedbackType").getAsString() + " "
                    + stored.get("feedback").getAsString() + " " + stored.get("trainerId").getAsString());
        }
        text.setText(new String(new char[500]).replace('\0', 'a'));
        assertEquals("maximum 500 character only", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewIsWrittenAndThenListedForItsBranch() {
        FeedbackActivity feedback = openFeedback();
        ((TabLayout) feedback.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView branches = awaitRows(feedback, R.id.rcv_branch, 2);
        row(branches, 1).findViewById(R.id.btnAddReview).performClick();
        Intent write = assertStarts(startedBy(feedback), WriteReview.class);
        assertEquals("B102", write.getStringExtra("branchId"));
        assertEquals("FitZone", write.getStringExtra("centerName"));

        row(branches, 0).findViewById(R.id.llBranch).performClick();
        ActivityController<ReviewListActivity> reviews = open(feedback, ReviewListActivity.class);
        assertEquals("FitZone", text(reviews.get(), R.id.tv_toolbar));
        assertEquals("Shivaji Nagar", text(reviews.get(), R.id.tv_sub_title));
        RecyclerView list = awaitRows(reviews.get(), R.id.rcv_review, 2);
        assertEquals("Great trainers.", text(row(list, 0), R.id.tvDescription));

        reviews.get().findViewById(R.id.btnWriteReview).performClick();
        WriteReview writer = open(reviews.get(), WriteReview.class).get();
        reviews.pause();
        ((EditText) writer.findViewById(R.id.etFeedback)).setText("Friendly staff");
        writer.findViewById(R.id.btnSubmitFeedback).performClick();
        awaitToast("Please give a rating from 1 to 5 stars");
        assertFalse(writer.isFinishing());

        ConnectivityManager network = (ConnectivityManager) writer.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ((RatingBar) writer.findViewById(R.id.ratingBar)).setRating(4);
        writer.findViewById(R.id.btnSubmitFeedback).performClick();
        assertEquals(writer.getString(R.string.noConnectionError), ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.state().getAsJsonArray("reviews").size());

        shadowOf(network).setActiveNetworkInfo(online);
        writer.findViewById(R.id.btnSubmitFeedback).performClick();
        await(writer::isFinishing);
        assertEquals("Thank you for reviewing FitZone, Shivaji Nagar", ShadowToast.getTextOfLatestToast());

        reviews.resume();
        list = awaitRows(reviews.get(), R.id.rcv_review, 3);
        View mine = row(list, 0);
        assertEquals("Friendly staff by Rahul Patil: 4.0", text(mine, R.id.tvDescription) + " by "
                + text(mine, R.id.tvUserName) + ": " + text(mine, R.id.tvrating));
        JsonObject stored = server.state().getAsJsonArray("reviews").get(2).getAsJsonObject();
        assertEquals("B101", stored.get("branchId").getAsString());
        assertEquals("T1001", stored.get("trainerId").getAsString());

        row(branches, 1).findViewById(R.id.llBranch).performClick();
        ReviewListActivity none = open(feedback, ReviewListActivity.class).get();
        await(() -> none.findViewById(R.id.tvNot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void transactionsPerBranchLeadToItsBillsAndInvoices() {
        HomeScreen_Trainer home = startHome().get();
        home.findViewById(R.id.cd_transaction).performClick(); // the profile's card joins Transactions
        TransactionActivity transactions = open(home, TransactionActivity.class).get();
        RecyclerView branches = awaitRows(transactions, R.id.rcv_branch, 2);
        assertEquals("Number of Transaction : 2", text(row(branches, 0), R.id.tvTransaction));
        assertEquals("Number of Transaction : 1", text(row(branches, 1), R.id.tvTransaction));

        row(branches, 0).findViewById(R.id.llBranch).performClick();
        AccountActivity bills = open(transactions, AccountActivity.class).get();
        assertEquals("FitZone,Shivaji Nagar", text(bills, R.id.tv_toolbar));
        RecyclerView list = awaitRows(bills, R.id.rcv_account, 2);
        assertEquals("2 transactions", ShadowToast.getTextOfLatestToast());
        View paid = row(list, 0), open = row(list, 1);
        assertEquals("BL1", text(paid, R.id.tvInvoiceNumber));
        assertEquals("20000", text(paid, R.id.tvTotal));
        assertEquals("0", text(paid, R.id.tvBalAmount));
        assertEquals("5000", text(open, R.id.tvBalAmount));

        paid.findViewById(R.id.btnInvoice).performClick();
        JsonObject bill = server.state().getAsJsonArray("billings").get(0).getAsJsonObject();
        assertView(startedBy(bills), bill.get("link").getAsString());
        open.findViewById(R.id.btnInvoice).performClick();
        assertEquals("Invoice not available", ShadowToast.getTextOfLatestToast());
        open.findViewById(R.id.ripple).performClick();
        assertFalse(bills.isFinishing());

        server.state().getAsJsonArray("billings").remove(2); // one branch left: it opens by itself
        TransactionActivity single = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        awaitRows(single, R.id.rcv_branch, 1);
        row((RecyclerView) single.findViewById(R.id.rcv_branch), 0);
        assertEquals("B101", assertStarts(startedBy(single), AccountActivity.class).getStringExtra("branchId"));
    }

    /** The logged-in trainer's launch: splash, its calls, then home (kept as a controller for its lifecycle). */
    private static ActivityController<HomeScreen_Trainer> startHome() {
        logIn();
        return open(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeScreen_Trainer.class);
    }

    private static FeedbackActivity openFeedback() {
        HomeScreen_Trainer home = startHome().get();
        home.findViewById(R.id.llFeedback).performClick();
        return open(home, FeedbackActivity.class).get();
    }

    /** Like AppTest.next, but hands back the controller so a test can pause and resume the screen. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, assertStarts(shadowOf(from).getNextStartedActivity(), type)).setup();
    }

    private static Intent clickStarts(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return startedBy(screen);
    }

    private static Intent assertStarts(Intent intent, Class<? extends Activity> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent startedBy(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, String.valueOf(intent.getData()));
    }

    private static void tab(HomeScreen_Trainer home, int item, Class<? extends Fragment> type, int list) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        assertTrue(type.isInstance(content(home)));
        await(() -> home.findViewById(list) != null && ((RecyclerView) home.findViewById(list)).getAdapter() != null);
    }

    private static Fragment content(HomeScreen_Trainer home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView awaitRows(Activity screen, int id, int count) {
        await(() -> {
            RecyclerView list = screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return screen.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
