/*
 * Robolectric tests for the attendance history list, the professions label layout, the
 * connectivity receiver, the message service and the log list adapter. Each screen test first puts
 * data on the server through the support helpers, then builds the activity. Server answers arrive
 * asynchronously, so the test waits with waitUntil before asserting. The adapter test needs no
 * server: it feeds Gson-built logs straight into LogsAdaptor.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.dailyhajiri.activity.LayoutTesting;
import com.app.dailyhajiri.activity.MainActivity;
import com.app.dailyhajiri.activity.ShowUserAttendence;
import com.app.dailyhajiri.activity.onMessageReceived;
import com.app.dailyhajiri.adaptor.LogsAdaptor;
import com.app.dailyhajiri.model.employee.Log;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The history, professions and log list screens, and the receiver and service. */
public class ScreensTest extends AppTestSupport {

    @Test
    public void historyListsTheSignedInUsersDays() throws Exception {
        String code = registerOwner(newPhone(), "Acme Works");
        String phone = newPhone();
        registerEmployee(phone, "Sita Rai", code);
        checkIn(phone, "Durbar Marg");
        // A check-in under another number, so the count of 1 below shows that only the signed-in
        // phone's days are listed.
        checkIn(newPhone(), "Elsewhere");
        signIn(phone, "Sita Rai", "Acme Works", "employee", code);

        ShowUserAttendence history = Robolectric.setupActivity(ShowUserAttendence.class);
        ListView list = history.findViewById(R.id.attendencelv);
        // The adapter is set only once the server has answered, so counting before this could see
        // null.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row's date is compared with what the server reports for today, because the server
        // stamps the date itself.
        Map<?, ?> today = (Map<?, ?>) post("checkattendence", "phone", phone).get("status");
        assertEquals(today.get("inattendencedate"), ((TextView) row.findViewById(R.id.username)).getText().toString());
        // Only the HH:mm:ss shape is checked, since the stored time depends on when the check-in
        // ran.
        assertTrue(((TextView) row.findViewById(R.id.userin)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void professionsWrapIntoRows() {
        LayoutTesting screen = Robolectric.setupActivity(LayoutTesting.class);
        RelativeLayout labels = screen.findViewById(R.id.owneremployee);
        // The test waits until all 15 labels are added, because they arrive from the server after
        // setup.
        waitUntil(() -> labels.getChildCount() == 15);
        assertEquals("Teacher", ((TextView) labels.getChildAt(0)).getText().toString());
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            // getRules() is indexed by verb; a nonzero BELOW entry means this label is anchored
            // under another label instead of beside one.
            int[] rules = ((RelativeLayout.LayoutParams) labels.getChildAt(i).getLayoutParams()).getRules();
            if (rules[RelativeLayout.BELOW] != 0) {
                rows.add(i);
            }
        }
        // At least one label must sit under another, so the labels did not all fit on one line;
        // the message lists the indexes found.
        assertTrue(rows.toString(), !rows.isEmpty());
    }

    @Test
    public void connectivityChangeOpensMain() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // peek leaves the intent in place so that getNextStartedActivity below can still take it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageServiceStartsAndRefusesBinding() throws Exception {
        ComponentName service = new ComponentName(app, onMessageReceived.class);
        // getServiceInfo throws NameNotFoundException when the service is not declared, which
        // fails the test through its throws clause.
        app.getPackageManager().getServiceInfo(service, 0);
        app.startService(new Intent().setComponent(service));
        assertEquals(service, shadowOf(app).getNextStartedService().getComponent());
        // A separately built instance, because startService above only records the intent and does
        // not create the service.
        onMessageReceived running = Robolectric.buildService(onMessageReceived.class).create().get();
        assertThrows(UnsupportedOperationException.class, () -> running.onBind(new Intent()));
    }

    @Test
    public void logRowsHandOnTheTappedLocation() {
        Log log = new Gson().fromJson("{\"id\":\"7\",\"logtime\":\"09:15:00\",\"lati\":\"27.7\",\"logi\":\"85.3\"}", Log.class);
        // No lati or logi in this JSON, so Gson leaves both unset for the second row.
        Log noPlace = new Gson().fromJson("{\"id\":\"8\",\"logtime\":\"17:30:00\"}", Log.class);
        LogsAdaptor adaptor = new LogsAdaptor(app, Arrays.asList(log, noPlace));
        // An array, because the lambda may capture only effectively final locals, and it can still
        // write into the array's slots.
        double[] tapped = new double[2];
        adaptor.setOnLocationClickedListener((latitude, longitude) -> {
            tapped[0] = latitude;
            tapped[1] = longitude;
        });
        View row = adaptor.getView(0, null, new LinearLayout(app));
        assertEquals("7", ((TextView) row.findViewById(R.id.txt_id)).getText().toString());
        assertEquals("09:15:00", ((TextView) row.findViewById(R.id.txt_logtime)).getText().toString());
        TextView location = row.findViewById(R.id.txt_location);
        assertEquals("27.7,85.3", location.getText().toString());
        // One underline over all 9 characters of "27.7,85.3".
        assertEquals(1, ((Spanned) location.getText()).getSpans(0, 9, UnderlineSpan.class).length);
        location.performClick();
        // A delta of 0, because the listener must receive exactly the doubles parsed from "27.7"
        // and "85.3".
        assertEquals(27.7, tapped[0], 0);
        assertEquals(85.3, tapped[1], 0);

        // Reset, so that a listener call on the row without a location would show up as a nonzero
        // value.
        tapped[0] = 0;
        // The row is reused, so `location` still points at its TextView; the text is cleared and
        // the click below must leave tapped[0] at 0.
        assertEquals(row, adaptor.getView(1, row, new LinearLayout(app)));
        assertEquals("", location.getText().toString());
        location.performClick();
        assertEquals(0, tapped[0], 0);
    }
}
