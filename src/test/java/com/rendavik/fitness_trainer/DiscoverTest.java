/*
 * Robolectric tests for the search tab: the list of nearby centres with its distance filter, the
 * map with its markers and info windows, and a centre's profile with its contact numbers, timings,
 * trainers, photos and directions. Every test begins with openSearchTab, which logs in, starts
 * home and stores it in the home field that discover and list read. Calling those helpers first
 * would fail. The location comes from the fitapp.location system property; two tests override it,
 * while the others keep the base location, which the directions links show as 18.5204,73.8567. The
 * centres, branches and plans asserted here come from the fake server's seeded state.
 */
package com.rendavik.fitness_trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.rendavik.fitness_trainer.Discover.DiscoverFrgamentJava;
import com.rendavik.fitness_trainer.Discover.FragmentMap;
import com.rendavik.fitness_trainer.Discover.GymListFrgamnet;
import com.rendavik.fitness_trainer.GymProfile.GymProfileBase;
import com.rendavik.fitness_trainer.GymProfile.SlideshowDialogFragment;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J32–J34: the search tab (nearby centres, the map, a centre's profile). */
public class DiscoverTest extends AppTest {
    /**
     * Set by openSearchTab. The fragment lookups and the started-intent checks all go through it.
     */
    private HomeScreen_Trainer home;

    @Test
    public void searchTabListsCentresNearestFirstAndSmallerDistanceListsFewer() {
        View page = openSearchTab().requireView();
        await(() -> text(page, R.id.tvResultCount).startsWith("Total"));
        // With the default 10 km radius, three centres are in range.
        assertEquals("Total 3", text(page, R.id.tvResultCount));
        assertEquals("Gyms viewed upto 10 km from ", text(page, R.id.tvDistance));
        RecyclerView rows = page.findViewById(R.id.rcv_gymList);
        // Rows come nearest first, and the test asserts this exact order.
        assertRows(rows, R.id.tvBranchName, "Shivaji Nagar", "Kothrud", "Baner");
        assertTrue(text(row(rows, 1), R.id.tvPlan).contains("1200"));

        // Opening the filter panel brings up the distance slider.
        page.findViewById(R.id.imgFilterOpen).performClick();
        ((IndicatorSeekBar) page.findViewById(R.id.distanceSeekbar)).setProgress(6);
        assertEquals("6 km", text(page, R.id.tvKm));
        page.findViewById(R.id.tvApplyFilter).performClick();
        // At 6 km the third centre falls out of range, so two rows remain.
        await(() -> text(page, R.id.tvResultCount).equals("Total 2"));
        assertEquals("Gyms viewed upto 6 km from ", text(page, R.id.tvDistance));
        assertRows(rows, R.id.tvBranchName, "Shivaji Nagar", "Kothrud");
        // The chosen distance is saved in preferences as 6.
        assertEquals(6, SaveSharedPreference.INSTANCE.getMaxDistance(home));
    }

    @Test
    public void centreWithoutPlanSaysSoAndPlaceWithoutCentresSaysSo() {
        // Only B202 is in range here, and it has no plans, so its plan text falls back to a
        // notice.
        System.setProperty("fitapp.location", "19.1136,72.8697"); // at Andheri (B202, no plans)
        View page = openSearchTab().requireView();
        await(() -> text(page, R.id.tvResultCount).startsWith("Total"));
        assertEquals("Total 1", text(page, R.id.tvResultCount));
        RecyclerView rows = page.findViewById(R.id.rcv_gymList);
        assertRows(rows, R.id.tvBranchName, "Andheri");
        assertEquals("No Plans Added.", text(row(rows, 0), R.id.tvPlan));

        System.setProperty("fitapp.location", "28.6139,77.2090"); // Delhi: no centre within 10 km
        // The current-location button searches again from the new location.
        discover().requireView().findViewById(R.id.imgCurrntLocation).performClick();
        // The list fragment may be replaced, so the wait looks it up again on each poll. It must
        // exist, have a view and show zero results.
        await(() -> list() != null && list().getView() != null && text(list().requireView(), R.id.tvResultCount).equals("Total 0"));
        View empty = list().requireView();
        // With no results, the error panel is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rlError).getVisibility());
        assertTrue(text(empty, R.id.tvError).startsWith("No centers available on selected place."));
    }

    @Test
    public void mapShowsEachCentreAndItsInfoWindowOpensTheProfile() {
        openSearchTab();
        // The map button swaps the child container to the map fragment.
        discover().requireView().findViewById(R.id.imgMap).performClick();
        // The wait needs three things: the map fragment in place, its map ready, and the toast
        // that reports the count.
        await(() -> discover().getChildFragmentManager().findFragmentById(R.id.container) instanceof FragmentMap
                && ((FragmentMap) discover().getChildFragmentManager().findFragmentById(R.id.container)).googleMap != null
                && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("centres available"));
        GoogleMap map = ((FragmentMap) discover().getChildFragmentManager().findFragmentById(R.id.container)).googleMap;
        assertEquals("3 Gym centres available from Current Location ", ShadowToast.getTextOfLatestToast());
        Marker kothrud = null, own = null;
        StringBuilder titles = new StringBuilder();
        for (Marker marker : map.getMarkers()) {
            titles.append(marker.getTitle()).append(';');
            if (marker.getTitle().equals("FitZone - Kothrud")) kothrud = marker;
            if (marker.getTitle().equals("You are here")) own = marker;
        }
        // The markers come back in this exact order: two "You are here" markers, then the three
        // centres in list order.
        assertEquals("You are here;You are here;FitZone - Shivaji Nagar;FitZone - Kothrud;Iron Paradise - Baner;",
                titles.toString());
        // The camera is centred on the current latitude.
        assertEquals(18.5204, map.getCameraPosition().target.latitude, 1e-6);

        map.performInfoWindowClick(own); // the own place is no centre: nothing opens
        assertNull(shadowOf(home).getNextStartedActivity());
        // A centre's info window opens that branch's profile.
        map.performInfoWindowClick(kothrud);
        GymProfileBase profile = next(home, GymProfileBase.class);
        assertEquals("Kothrud", text(profile, R.id.tvGymLocality));
        await(() -> text(profile, R.id.tvAddress).length() > 0);
        // The address shown is the one stored for the second branch of the first centre, which is
        // read from server state instead of repeated here.
        assertEquals(server.state().getAsJsonArray("centres").get(0).getAsJsonObject().getAsJsonArray("branches")
                .get(1).getAsJsonObject().get("address1").getAsString(), text(profile, R.id.tvAddress));
        profile.findViewById(R.id.imgMap).performClick();
        // The directions link starts from the current location.
        assertTrue(started(profile).getData().toString().startsWith("http://maps.google.com/maps?saddr=18.5204,73.8567&"));
    }

    @Test
    public void rowCallsTheCentreAndExploreShowsItsProfile() {
        View page = openSearchTab().requireView();
        await(() -> text(page, R.id.tvResultCount).startsWith("Total"));
        View first = row(page.findViewById(R.id.rcv_gymList), 0);
        // The row's call button dials the branch's numbers joined by a comma.
        first.findViewById(R.id.imgContact).performClick();
        Intent dial = started(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02025501101,9890011011", dial.getData().toString());

        first.findViewById(R.id.tv_Explore).performClick();
        GymProfileBase profile = next(home, GymProfileBase.class);
        View screen = profile.getWindow().getDecorView();
        assertEquals("FitZone", text(screen, R.id.tvCenterName));
        // The profile shows the branch's plan price, with "Onwards" on its own line.
        assertEquals("Rs. 1500", text(screen, R.id.tvPlan));
        assertEquals("Monthly\nOnwards", text(screen, R.id.tvPlanStart));
        await(() -> text(screen, R.id.tvTiming).length() > 0);
        assertEquals("06:00  - 10:00", text(screen, R.id.tvTiming));
        assertEquals("4.5", text(screen, R.id.tvRating)); // the mean of B101's two stored reviews
        assertRows(screen.findViewById(R.id.rcvActivities), R.id.tvServiceName, "zumba", "crossfit");
        assertRows(screen.findViewById(R.id.rcvAmenities), R.id.tvServiceName, "parking", "locker", "shower");
        assertRows(screen.findViewById(R.id.rcvServices), R.id.tvServiceName, "personal training", "diet");

        // Tapping the timing header expands the list of timings.
        screen.findViewById(R.id.rl_timing).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lltiming).getVisibility());
        assertRows(screen.findViewById(R.id.rcvTiming), R.id.tvDay, "Mon - Sat", "Sunday");
        assertEquals("06:00 am   |   10:00 pm", text(row(screen.findViewById(R.id.rcvTiming), 0), R.id.tvTime));
        // Tapping the trainers header expands the trainer list. Only the first trainer shows the
        // certified badge.
        screen.findViewById(R.id.rl_trainers).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lltrainer).getVisibility());
        RecyclerView trainers = screen.findViewById(R.id.rcvTrainer);
        assertRows(trainers, R.id.tvTrainerName, "Rahul Patil", "Meera Nair");
        assertEquals("Trainer For - Yoga", text(row(trainers, 1), R.id.tvTrainerFor));
        assertEquals(View.VISIBLE, row(trainers, 0).findViewById(R.id.imgCertified).getVisibility());
        assertEquals(View.GONE, row(trainers, 1).findViewById(R.id.imgCertified).getVisibility());

        // The photo slider's pager comes from the slider library's own resources.
        ViewGroup photos = screen.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        photos.getChildAt(0).performClick();
        // Idling lets the fragment transaction commit, so the slideshow can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        SlideshowDialogFragment slideshow = (SlideshowDialogFragment) profile.getSupportFragmentManager().findFragmentByTag("slideshow");
        // "1 of 2" means the first of two photos is shown.
        assertEquals("1 of 2", slideshow.binding.lblCount.getText().toString());
        slideshow.dismiss();

        screen.findViewById(R.id.btnContact).performClick();
        Dialog numbers = ShadowDialog.getLatestDialog();
        ListView list = numbers.findViewById(R.id.popup_list);
        // A ListView only creates its children during layout. Without measure and layout,
        // getChildAt(1) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Picking item 1 dials the second number only.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("tel:9890011011", started(profile).getData().toString());

        screen.findViewById(R.id.imgMap).performClick();
        Intent directions = started(profile);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Here both ends of the directions link are the same coordinates.
        assertEquals("http://maps.google.com/maps?saddr=18.5204,73.8567&daddr=18.5204,73.8567", directions.getData().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in, starts home and taps the search tab; the list fragment once it is there. */
    private GymListFrgamnet openSearchTab() {
        logIn();
        // Stored in the home field for the helpers below.
        home = Robolectric.buildActivity(HomeScreen_Trainer.class).setup().get();
        openTab(home, R.id.search_gym, R.id.rcv_gymList);
        return list();
    }

    /**
     * Casts whatever fills the main content area, so it fails if another tab is showing.
     */
    private DiscoverFrgamentJava discover() {
        return (DiscoverFrgamentJava) home.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Returns null when there is no discover fragment or its container shows something else, such
     * as the map. Waits can poll it safely.
     */
    private GymListFrgamnet list() {
        Fragment shown = discover() == null ? null : discover().getChildFragmentManager().findFragmentById(R.id.container);
        return shown instanceof GymListFrgamnet ? (GymListFrgamnet) shown : null;
    }

    /**
     * Checks the row count first, so a missing row fails on the count and not on a null view.
     */
    private static void assertRows(RecyclerView rows, int id, String... texts) {
        assertEquals(texts.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < texts.length; i++) assertEquals(texts[i], text(row(rows, i), id));
    }
}
