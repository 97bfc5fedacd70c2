package com.rendavik.fitness_trainer.Discover;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.rendavik.fitness_trainer.FancyToast.ErrorMessage;
import com.rendavik.fitness_trainer.FancyToast.InfoMessage;
import com.rendavik.fitness_trainer.Utils.SaveSharedPreference;
import com.rendavik.fitness_trainer.databinding.FragmentDiscoverBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The search tab: takes the current location and shows the centres near it, as a list
 * (GymListFrgamnet) or on a map (FragmentMap), switched by imgList / imgMap.
 */
public class DiscoverFrgamentJava extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    static final String TAB = "Gym";
    static final int REQUEST_LOCATION = 3;

    FragmentDiscoverBinding binding;
    GoogleApiClient googleApiClient;
    /** [longitude, latitude], the order the server and FragmentMap use. */
    JSONArray locArray;
    String locationName = "Current Location";
    boolean showMap = false;

    public static DiscoverFrgamentJava newInstance() {
        return new DiscoverFrgamentJava();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false);
        binding.tvlocationName.setText(locationName);
        binding.tabs.setVisibility(View.GONE);
        binding.imgList.setOnClickListener(v -> {
            showMap = false;
            showCentres();
        });
        binding.imgMap.setOnClickListener(v -> {
            showMap = true;
            showCentres();
        });
        binding.imgCurrntLocation.setOnClickListener(v -> readLocation());
        googleApiClient = new GoogleApiClient.Builder(requireContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        googleApiClient.disconnect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        readLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        new ErrorMessage(requireContext(), "Location service unavailable");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && googleApiClient.isConnected()) {
            readLocation();
        }
    }

    /** Reads the last known location and shows the centres around it. */
    void readLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
            return;
        }
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location == null) {
            new InfoMessage(requireContext(), "Fetching your current location.\nMake sure GPS is enabled.");
            return;
        }
        try {
            locArray = new JSONArray();
            locArray.put(location.getLongitude());
            locArray.put(location.getLatitude());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        showCentres();
    }

    /** Hosts the list or the map for the current location; the request body is {location, maxDistance (km)}. */
    void showCentres() {
        if (locArray == null || !isAdded()) {
            return;
        }
        int maxDistance = SaveSharedPreference.INSTANCE.getMaxDistance(requireContext());
        if (maxDistance == 0) {
            maxDistance = 10;
        }
        JSONObject apiObject = new JSONObject();
        try {
            apiObject.put("location", locArray);
            apiObject.put("maxDistance", maxDistance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Fragment fragment = showMap
                ? FragmentMap.Companion.newInstance(locArray, apiObject, maxDistance, TAB, locationName)
                : GymListFrgamnet.Companion.newInstance(locArray, maxDistance, TAB, apiObject, locationName);
        getChildFragmentManager().beginTransaction()
                .replace(binding.container.getId(), fragment)
                .commitAllowingStateLoss();
    }
}
