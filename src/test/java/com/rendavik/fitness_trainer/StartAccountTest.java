package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Button;

import com.rendavik.fitness_trainer.Activity.LoginActivity;
import com.rendavik.fitness_trainer.Activity.SplashActivity;
import com.rendavik.fitness_trainer.Activity.WelcomeActivity;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J1–J7: start and account. */
public class StartAccountTest extends AppTest {
    @Test
    public void freshInstallPagesThroughWelcomeToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        Button nextButton = welcome.findViewById(R.id.btn_next);
        nextButton.performClick();
        nextButton.performClick();
        assertEquals("Get Started", nextButton.getText().toString());
        nextButton.performClick();
        next(welcome, LoginActivity.class);
    }

    @Test
    public void knownTrainerGoesHomeAndNewerVersionAsksForUpdate() {
        SaveSharedPreference.INSTANCE.setTrainerId(RuntimeEnvironment.getApplication(), "T1001");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeScreen_Trainer.class);

        server.state().getAsJsonObject("version").addProperty("trainerAppVersion", "2.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
