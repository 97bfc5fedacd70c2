package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Base of the tests: the server stand-in runs in-process and the app's server setting points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer server = BackendServer.start(0);

    static {
        System.setProperty("fitapp.server", server.url());
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Device settings that a test changes (the location, the code before the camera) go back to their defaults. */
    @After
    public void clearDeviceSettings() {
        System.clearProperty("fitapp.location");
        System.clearProperty("fitapp.qr");
    }

    /**
     * Leaves the app as the splash screen does for the stand-in's trainer T1001 (id, token, profile), with the
     * permissions that the user grants.
     */
    public static void logIn() {
        Application app = RuntimeEnvironment.getApplication();
        SaveSharedPreference.INSTANCE.setTrainerId(app, "T1001");
        SaveSharedPreference.INSTANCE.setJWT(app, server.token("T1001"));
        try {
            SaveSharedPreference.INSTANCE.setUserData(app, new JSONObject(stored("trainers", "trainerId", "T1001").toString()));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Runs the main looper until the condition holds: the stand-in answers on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intent that {@code from} started next (a screen, a browser link, a dial, a chooser). */
    public static Intent started(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The intent that {@code from} started next, which must open {@code type}. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = started(from);
        assertNotNull(intent.toString(), intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity that {@code from} started, which must be {@code type}, set up as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps an item of home's bottom navigation and waits until the list of the tab it shows has its adapter. */
    public static RecyclerView openTab(HomeScreen_Trainer home, int item, int list) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(item);
        await(() -> home.findViewById(list) != null && ((RecyclerView) home.findViewById(list)).getAdapter() != null);
        return home.findViewById(list);
    }

    /** Lays a view out at a phone's size, then runs what that posted (a spinner reports its choice so). */
    public static void layout(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, bound once the list is laid out tall enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Picks an item of a spinner, as a tap in its drop-down does. */
    public static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        layout(spinner);
    }

    /** Picks an action of a schedule or diet row as a user does: the dots open the action spinner, then a choice. */
    public static void chooseAction(View row, int action) {
        assertTrue("the row's action dots are shown", row.findViewById(R.id.imgDot).isShown());
        row.findViewById(R.id.imgDot).performClick();
        choose(row.findViewById(R.id.sp_package), action);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The word beside an image-only control: the view that follows it in its row. */
    public static String word(View root, int id) {
        View control = root.findViewById(id);
        ViewGroup row = (ViewGroup) control.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(control) + 1)).getText().toString();
    }

    /** The art an image shows, the same for the same drawable resource. */
    public static Drawable.ConstantState art(View root, int id) {
        return ((ImageView) root.findViewById(id)).getDrawable().getConstantState();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The stand-in's stored record of the table whose key holds the value, or null. */
    public static JsonObject stored(String table, String key, String value) {
        for (JsonElement e : server.state().getAsJsonArray(table)) {
            JsonObject record = e.getAsJsonObject();
            if (record.has(key) && record.get(key).isJsonPrimitive() && value.equals(record.get(key).getAsString())) return record;
        }
        return null;
    }
}
