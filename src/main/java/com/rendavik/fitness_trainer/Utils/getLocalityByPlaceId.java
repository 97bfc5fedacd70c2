/*
 * Resolves a place ID to coordinates by calling a geocoding web service on the calling thread and
 * reading the location of the first result in the JSON reply. It follows the same request, read
 * and parse steps as the lookup by coordinates, but builds a LatLng. Null comes back when the
 * request or parsing fails, or on devices at or below the Froyo API level.
 */
package com.rendavik.fitness_trainer.Utils;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getLocalityByPlaceId {
    //To get LatLng by place ID
    public LatLng getLocation(String place_id) {

        LatLng latLng = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            // Allows the blocking network read on the current thread, main thread included; the
            // relaxed policy outlives this call.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpURLConnection con = null;

            StringBuilder jsonResults = new StringBuilder();
            try {
                StringBuilder sb = new StringBuilder(GlobalUrl.Companion.getPLACES_API_GeoCodeByPlaceId());
                sb.append(URLEncoder.encode(place_id, "utf8"));
                // Logged before the key parameter is appended, so the log shows only the prefix
                // and the encoded place ID.
                Log.d("url geocode", sb.toString());
                sb.append("&key=" + "YOUR_API_KEY");
                URL url = new URL(sb.toString());
                con = (HttpURLConnection) url.openConnection();
                InputStreamReader in = new InputStreamReader(con.getInputStream());

                int read;
                char[] buff = new char[1024];
                // Reads up to 1024 chars per pass until end of stream, appending only the count
                // actually read.
                while ((read = in.read(buff)) != -1) {
                    jsonResults.append(buff, 0, read);
                }

                JSONObject jsonObj = new JSONObject(jsonResults.toString());
                JSONArray jsonarray = jsonObj.getJSONArray("results");
                // Zero stays for any coordinate the location lacks, so a location holding only
                // "lat": 10.5 yields LatLng(10.5, 0).
                double lat = 0, lng = 0;


                // An empty results array or a missing geometry or location object throws
                // JSONException here, so latLng stays null rather than becoming a zero point.
                if (jsonarray.getJSONObject(0).getJSONObject("geometry").getJSONObject("location").has("lat")) {
                    lat = jsonarray.getJSONObject(0).
                            getJSONObject("geometry").getJSONObject("location").getDouble("lat");

                    Log.d("lat == =", "" + jsonarray.getJSONObject(0).
                            getJSONObject("geometry").getJSONObject("location").getString("lat"));
                }

                if (jsonarray.getJSONObject(0).getJSONObject("geometry").getJSONObject("location").has("lng")) {
                    lng = jsonarray.getJSONObject(0).
                            getJSONObject("geometry").getJSONObject("location").getDouble("lng");

                    Log.d("lng = ==", "" + jsonarray.getJSONObject(0).
                            getJSONObject("geometry").getJSONObject("location").getString("lng"));
                }
                // Reached only when parsing succeeded, which is the one path that leaves latLng
                // non-null.
                latLng = new LatLng(lat, lng);


            } catch (JSONException | IOException e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }
        return latLng;
    }
}
