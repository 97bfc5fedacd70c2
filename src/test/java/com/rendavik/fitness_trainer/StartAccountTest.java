/*
 * Drives the start-up and account screens through Robolectric: the splash, the welcome pages,
 * phone login with a one-time code, and the three-step profile of account, address and
 * qualification. Each test builds an activity and taps its views. It then checks the toast, the
 * next activity started, and the trainer records held in the server state, which some tests also
 * edit to make a request fail. The trainer id and token in shared preferences carry a login from
 * one screen to the next. The private helpers at the end set up such a session, reach the code
 * screen, type a four-digit code and pick a drop-down entry.
 */
package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rendavik.fitness_trainer.Activity.LoginActivity;
import com.rendavik.fitness_trainer.Activity.OTPActivity;
import com.rendavik.fitness_trainer.Activity.SplashActivity;
import com.rendavik.fitness_trainer.Activity.WelcomeActivity;
import com.rendavik.fitness_trainer.TrainerAccount.AddressAct;
import com.rendavik.fitness_trainer.TrainerAccount.CreateAccountAct;
import com.rendavik.fitness_trainer.TrainerAccount.QualificationAct;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** J1–J7: start and account. */
public class StartAccountTest extends AppTest {
    /**
     * The Robolectric application, used as the Context for every SaveSharedPreference read and
     * write below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void freshInstallPagesThroughWelcomeToLogin() {
        // With no trainer id stored, the splash opens the welcome pages.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        Button nextButton = welcome.findViewById(R.id.btn_next);
        // Two taps page forward, and by then the button's label has become Get Started, so the
        // third tap leaves for login.
        nextButton.performClick();
        nextButton.performClick();
        assertEquals("Get Started", nextButton.getText().toString());
        nextButton.performClick();
        next(welcome, LoginActivity.class);
    }

    @Test
    public void knownTrainerGoesHomeAndNewerVersionAsksForUpdate() {
        // A stored id the server knows sends the splash straight home.
        SaveSharedPreference.INSTANCE.setTrainerId(app, "T1001");
        started(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeScreen_Trainer.class);

        server.state().getAsJsonObject("version").addProperty("trainerAppVersion", "1.5"); // older than 1.34
        started(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeScreen_Trainer.class);
        // 1.34.1 is above 1.34 by its extra third part, while 1.5 counted as older because its
        // second part, 5, is below 34; only this newer value brings up the update dialog.
        server.state().getAsJsonObject("version").addProperty("trainerAppVersion", "1.34.1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The version check answers asynchronously, so the test polls until a dialog exists before
        // reading it.
        await(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void splashGoesHomeWhenLinksFailAndShowsAFailedTokenUpdate() {
        SaveSharedPreference.INSTANCE.setTrainerId(app, "T1001");
        server.state().remove("social"); // the server fails on the links
        // A failed links request does not stop the splash from going home.
        started(Robolectric.buildActivity(SplashActivity.class).setup().get(), HomeScreen_Trainer.class);
        server.state().remove("trainers"); // and on the token update
        // Once the token update fails as well, the splash shows the server error toast and starts
        // no screen at all.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitToast(app.getString(R.string.serverError));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void unknownTrainerIsSentToLoginAndForgotten() {
        // T9999 has no record on the server, so the splash sends the user to login and clears the
        // stored id.
        SaveSharedPreference.INSTANCE.setTrainerId(app, "T9999");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        assertNull(SaveSharedPreference.INSTANCE.getTrainerId(app));
    }

    @Test
    public void newNumberLogsInWithOtpAndOpensCreateAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phoneNo);
        // Nine digits are refused with a toast before any request, so the server never makes a
        // code for that number.
        phone.setText("900000001");
        login.findViewById(R.id.btnContinue).performClick();
        assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        assertNull(server.otp("900000001"));

        phone.setText("9000000001");
        login.findViewById(R.id.btnContinue).performClick();
        OTPActivity otp = next(login, OTPActivity.class);
        assertEquals("9000000001 Change Number", text(otp, R.id.tvNumberChange));
        // The code typed is the one the server generated for this number.
        enterOtp(otp, server.otp("9000000001"));

        CreateAccountAct create = next(otp, CreateAccountAct.class);
        // A number with no trainer record comes out as a new user. Verifying the code creates a
        // record for the phone and stores its id and a non-empty token.
        assertEquals("new", create.getIntent().getStringExtra("userType"));
        JsonObject trainer = stored("trainers", "phoneNo", "9000000001");
        assertEquals(trainer.get("trainerId").getAsString(), SaveSharedPreference.INSTANCE.getTrainerId(app));
        assertTrue(SaveSharedPreference.INSTANCE.getJWT(app).length() > 0);
    }

    @Test
    public void otpRefusesEmptyAndWrongCodesAndTakesTheResentOne() {
        OTPActivity otp = otpScreen("9876543210");
        ((EditText) otp.findViewById(R.id.etotp1)).setText("1");
        // Only the first of four boxes is filled, so submit stops at the Enter OTP check.
        otp.findViewById(R.id.btnDone).performClick();
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());

        // Adding one modulo 10000 always gives a different code that is still four digits once
        // zero-padded, so 0042 becomes 0043 and 9999 wraps to 0000.
        String wrong = String.format(Locale.ROOT, "%04d", (Integer.parseInt(server.otp("9876543210")) + 1) % 10000);
        enterOtp(otp, wrong);
        awaitToast("Invalid OTP");
        assertNull(shadowOf(otp).peekNextStartedActivity());
        // With the codes gone from the server state, verify fails and the generic error toast
        // appears instead of Invalid OTP; they are put back so the resend below works.
        JsonElement otps = server.state().remove("otps"); // the server fails on verify
        enterOtp(otp, wrong);
        awaitToast("Something went wrong,please try later.");
        server.state().add("otps", otps);

        // Resend makes the server issue a fresh code, and that new code is the one read back and
        // typed.
        otp.findViewById(R.id.tvResendCode).performClick();
        awaitToast("OTP sent to 9876543210");
        enterOtp(otp, server.otp("9876543210"));
        CreateAccountAct create = next(otp, CreateAccountAct.class);
        // 9876543210 already belongs to trainer T1001, so the id and the prefilled full name come
        // from that record.
        assertEquals("T1001", SaveSharedPreference.INSTANCE.getTrainerId(app));
        assertEquals("Rahul Patil", text(create, R.id.et_fullName));
    }

    @Test
    public void changeNumberReturnsToLoginWithoutBouncingBack() {
        OTPActivity otp = otpScreen("9876543210");
        // Change Number returns to login with the number still filled in, and login must not start
        // the code screen again by itself.
        otp.findViewById(R.id.tvNumberChange).performClick();
        LoginActivity login = next(otp, LoginActivity.class);
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("9876543210", text(login, R.id.phoneNo));
    }

    @Test
    public void trainerWithoutProfileFillsInAccountFromSplash() {
        // T1002 is logged in but has no profile yet, so the splash opens account creation.
        session("T1002");
        CreateAccountAct create = next(Robolectric.buildActivity(SplashActivity.class).setup().get(),
                CreateAccountAct.class);
        // Submit checks full name, then email, then date of birth, and each tap stops at the first
        // field that fails.
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Enter Full Name", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_fullName)).setText("Asha Kulkarni");
        ((EditText) create.findViewById(R.id.et_Email)).setText("asha.example.com");
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter valid email address.", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_Email)).setText("asha@fitapp.example");
        create.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select date of birth", ShadowToast.getTextOfLatestToast());

        create.findViewById(R.id.tvDob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 6 is July, and the field shows it as
        // day-month-year, 14-07-1992.
        picker.updateDate(1992, 6, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !text(create, R.id.tvDob).isEmpty());
        assertEquals("14-07-1992", text(create, R.id.tvDob));
        create.findViewById(R.id.rdFemale).performClick();
        create.findViewById(R.id.btnSubmit).performClick();

        next(create, AddressAct.class);
        JsonObject trainer = stored("trainers", "trainerId", "T1002");
        assertEquals("Asha Kulkarni", trainer.get("fullName").getAsString());
        assertEquals("asha@fitapp.example", trainer.get("emailId").getAsString());
        assertEquals("female", trainer.get("gender").getAsString());
        // Only the date part is checked because the stored value can carry a time after it.
        assertTrue(trainer.get("dob").getAsString().startsWith("1992-07-14"));
    }

    @Test
    public void editingAccountKeepsDateOfBirthAndGenderAndCloses() {
        // The gender is set on T1001's record before logging in, so the edit screen loads it and
        // the test can see it kept.
        stored("trainers", "trainerId", "T1001").addProperty("gender", "female");
        logIn();
        CreateAccountAct edit = Robolectric.buildActivity(CreateAccountAct.class,
                new Intent(app, CreateAccountAct.class).putExtra("edit", true)).setup().get();
        // In edit mode the stored date is shown as day/month/year. Saving it unchanged writes back
        // 5 March 1990 at midnight UTC.
        assertEquals("05/03/1990", text(edit, R.id.tvDob));
        ((EditText) edit.findViewById(R.id.et_fullName)).setText("Rahul S Patil");
        edit.findViewById(R.id.btnSubmit).performClick();
        // Edit mode saves and finishes, rather than moving on to the address step.
        await(edit::isFinishing);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        JsonObject trainer = stored("trainers", "trainerId", "T1001");
        assertEquals("Rahul S Patil", trainer.get("fullName").getAsString());
        assertEquals("1990-03-05T00:00:00.000Z", trainer.get("dob").getAsString());
        assertEquals("female", trainer.get("gender").getAsString());
    }

    @Test
    public void addressOffersStatesThenCitiesAndChecksPincode() {
        session("T1002");
        AddressAct address = Robolectric.buildActivity(AddressAct.class).setup().get();
        AutoCompleteTextView state = address.findViewById(R.id.et_State);
        AutoCompleteTextView city = address.findViewById(R.id.et_City);
        // States load asynchronously, so the test waits until the field has an adapter.
        await(() -> state.getAdapter() != null);
        assertEquals(Arrays.asList("Maharashtra", "Karnataka", "Gujarat"), items(state.getAdapter()));
        // Picking a state fetches its cities, and only then does the city field get an adapter.
        pick(state, "Karnataka");
        await(() -> city.getAdapter() != null);
        assertEquals(Arrays.asList("Bengaluru", "Mysuru"), items(city.getAdapter()));
        pick(city, "Mysuru");

        ((EditText) address.findViewById(R.id.et_Address)).setText("14 MG");
        // An address of 14 MG is refused with the address message, while 14 Temple Road passes.
        address.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter address", ShadowToast.getTextOfLatestToast());
        ((EditText) address.findViewById(R.id.et_Address)).setText("14 Temple Road");
        ((EditText) address.findViewById(R.id.et_Country)).setText("India");
        ((EditText) address.findViewById(R.id.et_Pincode)).setText("57000");
        // A five-digit pincode is refused and the six-digit one is accepted.
        address.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter valid pincode", ShadowToast.getTextOfLatestToast());
        ((EditText) address.findViewById(R.id.et_Pincode)).setText("570001");
        address.findViewById(R.id.btnSubmit).performClick();

        next(address, QualificationAct.class);
        JsonObject trainer = stored("trainers", "trainerId", "T1002");
        assertEquals("14 Temple Road", trainer.get("address1").getAsString());
        assertEquals("Mysuru", trainer.get("city").getAsString());
        assertEquals("Karnataka", trainer.get("state").getAsString());
        assertEquals("570001", trainer.get("pincode").getAsString());
    }

    @Test
    public void qualificationChecksThenSavesAndOpensHome() {
        session("T1002");
        QualificationAct qualification = Robolectric.buildActivity(QualificationAct.class).setup().get();
        // Submit checks the degree first and then the experience.
        qualification.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter Degree/class/SSC/HSC  Name", ShadowToast.getTextOfLatestToast());
        ((EditText) qualification.findViewById(R.id.et_Degree)).setText("B.P.Ed");
        qualification.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter no of month experience or year", ShadowToast.getTextOfLatestToast());
        ((EditText) qualification.findViewById(R.id.et_Experience)).setText("3");
        qualification.findViewById(R.id.chk_Gym).performClick();
        qualification.findViewById(R.id.chk_Yoga).performClick();
        qualification.findViewById(R.id.chk_Dance).performClick();
        // Yoga is tapped twice, so it ends unchecked and the stored categories hold only Gym and
        // Dance.
        qualification.findViewById(R.id.chk_Yoga).performClick();
        // This radio button is stored as trainerFor Female.
        qualification.findViewById(R.id.radioButton2).performClick();
        qualification.findViewById(R.id.btnSubmit).performClick();

        Intent home = started(qualification, HomeScreen_Trainer.class);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from home cannot
        // return to the profile steps.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        JsonObject trainer = stored("trainers", "trainerId", "T1002");
        assertEquals("B.P.Ed", trainer.get("qualification").getAsString());
        assertEquals("3", trainer.get("experience").getAsString());
        assertEquals("{\"Gym\":true,\"Dance\":true}", trainer.get("categories").toString());
        assertEquals("Female", trainer.get("trainerFor").getAsString());
    }

    @Test
    public void qualificationSkipsHomeAndInEditModeGoesBack() {
        // In the wizard, Skip goes home. With the edit extra, Skip only finishes, and Submit saves
        // and finishes without starting anything. The saved degree reaches both the server record
        // and the user data cached in preferences.
        logIn();
        QualificationAct wizard = Robolectric.buildActivity(QualificationAct.class).setup().get();
        wizard.findViewById(R.id.btnSkip).performClick();
        started(wizard, HomeScreen_Trainer.class);

        Intent editIntent = new Intent(app, QualificationAct.class).putExtra("edit", true);
        QualificationAct skipped = Robolectric.buildActivity(QualificationAct.class, editIntent).setup().get();
        skipped.findViewById(R.id.btnSkip).performClick();
        assertTrue(skipped.isFinishing());
        QualificationAct edit = Robolectric.buildActivity(QualificationAct.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.et_Degree)).setText("M.P.Ed");
        ((EditText) edit.findViewById(R.id.et_Experience)).setText("7");
        edit.findViewById(R.id.btnSubmit).performClick();
        await(edit::isFinishing);
        assertNull(shadowOf(skipped).peekNextStartedActivity());
        assertNull(shadowOf(edit).peekNextStartedActivity());
        assertEquals("M.P.Ed", stored("trainers", "trainerId", "T1001").get("qualification").getAsString());
        assertTrue(SaveSharedPreference.INSTANCE.getUserData(app).contains("M.P.Ed"));
    }

    /** Leaves the app as verifyotp left it for a trainer: id and token stored. */
    private void session(String trainerId) {
        // The token comes from the server for this id, so later requests are accepted as this
        // trainer's.
        SaveSharedPreference.INSTANCE.setTrainerId(app, trainerId);
        SaveSharedPreference.INSTANCE.setJWT(app, server.token(trainerId));
    }

    private OTPActivity otpScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneNo)).setText(phone);
        login.findViewById(R.id.btnContinue).performClick();
        return next(login, OTPActivity.class);
    }

    private static void enterOtp(OTPActivity otp, String code) {
        int[] boxes = {R.id.etotp1, R.id.etotp2, R.id.etotp3, R.id.etotp4};
        // The code must be four characters; each goes into its own box, and a shorter code would
        // throw from substring.
        for (int i = 0; i < 4; i++) ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        otp.findViewById(R.id.btnDone).performClick();
    }

    /** Taps the suggestion in the field's drop-down, as the user does. */
    private static void pick(AutoCompleteTextView field, String item) {
        // The drop-down must be showing for the latest list popup to hold this field's list.
        field.showDropDown();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // The position comes from the field's adapter text; an item not present gives -1.
        int position = items(field.getAdapter()).indexOf(item);
        // The row view comes from the list's own adapter, so the click follows the same path as a
        // user's tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        // Items are compared by their toString text.
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i).toString());
        return items;
    }

}
