package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    /**
     * Leaves the app as the splash screen does for the stand-in's trainer T1001 (id, token, profile), with the
     * permissions that the user grants.
     */
    public static void logIn() {
        Application app = RuntimeEnvironment.getApplication();
        SaveSharedPreference.INSTANCE.setTrainerId(app, "T1001");
        SaveSharedPreference.INSTANCE.setJWT(app, server.token("T1001"));
        for (JsonElement trainer : server.state().getAsJsonArray("trainers")) {
            if (trainer.getAsJsonObject().get("trainerId").getAsString().equals("T1001")) {
                try {
                    SaveSharedPreference.INSTANCE.setUserData(app, new JSONObject(trainer.toString()));
                } catch (org.json.JSONException e) {
                    throw new AssertionError(e);
                }
            }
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

    /** The next activity that {@code from} started, which must be {@code type}, set up as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
