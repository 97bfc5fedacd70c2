/*
 * Reverse-geocodes a latitude and longitude by calling a geocoding web service on the calling
 * thread, reading the whole JSON reply into memory and picking a sublocality name from the first
 * result. The URL prefix comes from GlobalUrl. Network or parse failures are printed and give
 * null, as does a device at or below the Froyo API level.
 */
package com.rendavik.fitness_trainer.Utils;

import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class getLocalityByLatLng {
    //To convert Current Lat Lng to String with the help of Google Adress api
    public String getLocation(double lat, double lng) {

        String subLocality = null;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            // Lets the blocking network read below run on the current thread, even the main
            // thread, without a StrictMode violation; the relaxed policy stays in force after the
            // method returns.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            HttpURLConnection con = null;

            StringBuilder jsonResults = new StringBuilder();
            try {
                StringBuilder sb = new StringBuilder(GlobalUrl.Companion.getPLACES_API_GeoCode());
                // The pair is joined as "lat,lng" and URL-encoded, so 12.5 and 77.25 append
                // "12.5%2C77.25".
                sb.append(URLEncoder.encode(lat + "," + lng, "utf8"));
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

                // Only the first result is examined, and an empty results array throws
                // JSONException, giving null. The match is a substring test on the types array's
                // JSON text, so any type name containing "sublocality" matches, and a later match
                // overwrites an earlier one.
                for (int i = 0; i < jsonarray.getJSONObject(0).getJSONArray("address_components").length(); i++) {
                    if (jsonarray.getJSONObject(0).getJSONArray("address_components").getJSONObject(i).getJSONArray("types").toString().contains("sublocality")) {
                        subLocality = "" + jsonarray.getJSONObject(0).getJSONArray("address_components").getJSONObject(i).getString("long_name");

                    }
                }


            } catch (JSONException | IOException e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
            return subLocality;
        }
        return subLocality;
    }
}
