package com.app.dailyhajiri;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.constants;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import attendanceserver.AttendanceServer;

/**
 * Runs the app under Robolectric against the server replacement, started once on 127.0.0.1 and
 * reached through constants.ROOT_URL, with a device whose location, address and own number the
 * tests set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestSupport.AddressGeocoder.class)
public abstract class AppTestSupport {
    /** The SHA-256 digest of the password "secret", which the session keeps instead of it. */
    protected static final String SECRET_DIGEST = "2bb80d537b1da3e38bd30361aa855686bde0eacd7162fef6a25fe97bf527a25b";

    private static AttendanceServer server;
    private static int phones;

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pointAtServer() throws IOException {
        if (server == null) {
            server = AttendanceServer.start(0);
        }
        constants.ROOT_URL = server.rootUrl();
    }

    /** A phone number that no other test has used, as the server keeps its data while it runs. */
    protected static String newPhone() {
        return String.format(Locale.ROOT, "98%08d", ++phones);
    }

    /** Posts a form to the server as the app does and returns its JSON answer. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> post(String name, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                    .append(URLEncoder.encode(form[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.rootUrl() + "/" + name + ".php").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Map.class);
        }
    }

    /** Registers an owner and returns the company code the server made. */
    protected static String registerOwner(String phone, String company) throws IOException {
        return (String) post("owneremployeeregister", "phone", phone, "password", "secret",
                "company", company, "role", "owner").get("code");
    }

    protected static void registerEmployee(String phone, String fullname, String code) throws IOException {
        post("owneremployeeregister", "phone", phone, "password", "secret", "fullname", fullname,
                "code", code, "role", "employee");
    }

    protected static void checkIn(String phone, String place) throws IOException {
        post("insertattendence", "sessioninout", "in", "phone", phone, "latitude", "27.7",
                "longitude", "85.3", "place", place);
    }

    /** Stores a signed-in user in the session, as a login does. */
    protected void signIn(String phone, String fullname, String company, String role, String code) {
        UserSession session = new UserSession(app);
        session.setPhone(phone);
        session.setFullname(fullname);
        session.setCompany(company);
        session.setRole(role);
        session.setCode(code);
    }

    /** Grants the permissions that MainActivity asks for and turns GPS on. */
    protected void deviceReady() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        gps(true);
    }

    /** A device with a connected wifi and no mobile radio. */
    protected void wifiOnly() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    protected void gps(boolean on) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** Gives one GPS fix whose address is the given line. */
    protected void fix(double latitude, double longitude, String addressLine) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, addressLine);
        AddressGeocoder.addresses = Collections.singletonList(address);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Idles the main looper until the condition holds, as server answers arrive there. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns its class name. */
    protected static String nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** The device's geocoder: answers with the address that the last fix was given. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }
}
