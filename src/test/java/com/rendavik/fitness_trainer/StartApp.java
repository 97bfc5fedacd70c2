/*
 * Launches the app as a device would, by the launch intent the package manager resolves, and
 * follows each screen the app opens until no further one is started. When the run stops, the test
 * prints the last screen with its visible text and saves a PNG of it. The start.phone property can
 * preset a trainer id before launch.
 */
package com.rendavik.fitness_trainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's launcher (README, Start): does the host's part and no more. It starts the activity that the
 * package manager resolves for the app's launch intent, follows the screens it opens, prints the one it reached with
 * its visible text and saves a screenshot.
 * -Dstart.phone=N starts as the stand-in's trainer with that phone number, already logged in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        // The id is stored only when some trainer's phone matches, and with no match the app
        // starts as on a fresh install.
        if (phone != null) {
            for (JsonElement t : server.state().getAsJsonArray("trainers")) {
                if (phone.equals(t.getAsJsonObject().get("phoneNo").getAsString())) {
                    SaveSharedPreference.INSTANCE.setTrainerId(RuntimeEnvironment.getApplication(),
                            t.getAsJsonObject().get("trainerId").getAsString());
                }
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is loaded by the name the launch intent resolved to, and built with
        // that intent.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        while (true) {
            Activity current = activity;
            try {
                // await throws AssertionError on timeout, which here means the screen stayed, so
                // the loop ends on it.
                await(() -> shadowOf(current).peekNextStartedActivity() != null);
            } catch (AssertionError timedOut) {
                break;
            }
            Intent intent = shadowOf(current).getNextStartedActivity();
            // An intent with no component, such as one for another app, names no class to build,
            // so following stops there.
            if (intent.getComponent() == null) {
                System.out.println("Screen " + current.getClass().getSimpleName() + " asked the system for " + intent);
                break;
            }
            System.out.println("Screen " + current.getClass().getSimpleName() + " opened " + intent.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        visibleText(root, texts);
        System.out.println("Reached " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        // With the qualifiers above, a full-width decor view is 720 px wide, 360 dp at 2 px per
        // dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + file);
    }

    private static void visibleText(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree. Other views are walked
        // depth-first, adding the text of every non-empty TextView, buttons and edit fields
        // included, with newlines turned into spaces.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().replace("\n", " "));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleText(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
