/*
 * Checks how MainActivity routes from the stored session once permissions are granted and GPS is
 * on. An owner goes to AdminPanel, an employee to UserPanel, and another role or an empty session
 * to SelectActivity. Routing must also work on a wifi-only device. Without permissions it first
 * requests them and shows its ad view, and its internet and location buttons open wireless
 * settings or ask again for fine location. With GPS off, the location button opens location
 * settings, and done routes once GPS is back on.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;

import com.app.dailyhajiri.activity.AdminPanel;
import com.app.dailyhajiri.activity.MainActivity;
import com.app.dailyhajiri.activity.SelectActivity;
import com.app.dailyhajiri.activity.UserPanel;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class MainActivityTest extends AppTestSupport {

    /**
     * Device and session are prepared before setupActivity because MainActivity chooses its route
     * while starting; in these cases the role decides the target.
     */
    private String routeFor(String phone, String role) {
        deviceReady();
        signIn(phone, "Sita Rai", "Acme Works", role, "C0DE12");
        return nextStarted(Robolectric.setupActivity(MainActivity.class));
    }

    @Test
    public void routesBySavedSession() {
        assertEquals(AdminPanel.class.getName(), routeFor("9800000001", "owner"));
        assertEquals(UserPanel.class.getName(), routeFor("9800000001", "employee"));
        assertEquals(SelectActivity.class.getName(), routeFor("9800000001", "guest"));
        // An empty phone and role also lead to the selection screen.
        assertEquals(SelectActivity.class.getName(), routeFor("", ""));
    }

    @Test
    public void routesOnADeviceWithoutAMobileRadio() {
        // Wifi is connected and there is no mobile network info at all, so routing must not depend
        // on a mobile radio.
        wifiOnly();
        assertEquals(UserPanel.class.getName(), routeFor("9800000001", "employee"));
    }

    @Test
    public void asksForPermissionsFirst() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)));
        // Under Robolectric the permission request shows up as a started intent with this action;
        // nextStarted returns the action because the intent has no component.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(main));
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);

        main.findViewById(R.id.internet).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, nextStarted(main));
        // With permissions still missing, the location button requests fine location alone.
        main.findViewById(R.id.location).performClick();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void locationButtonAsksToTurnGpsOnThenDoneRoutes() {
        deviceReady();
        gps(false);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // With GPS off, nothing is started at launch.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.location).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        // GPS is switched back on before done is tapped, so done can route onward.
        gps(true);
        main.findViewById(R.id.done).performClick();
        assertEquals(SelectActivity.class.getName(), nextStarted(main));
    }
}
