/*
 * Tests the employee panel: the profile fields and clock, check-in and check-out through the
 * switch, the confirm dialog and a location fix, and the cases that refuse a tap (a day already
 * done, No, location denied or off, no connectivity). It also covers the clock thread's lifetime,
 * the summary dialog, the menu and adjustime. openPanel registers a company and an employee, signs
 * in and builds the activity. tapYesAndFix drives one whole switch tap. The phone field carries
 * the employee's number from openPanel into the later server queries.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.dailyhajiri.activity.MainActivity;
import com.app.dailyhajiri.activity.SelectActivity;
import com.app.dailyhajiri.activity.ShowUserAttendence;
import com.app.dailyhajiri.activity.UserPanel;
import com.app.dailyhajiri.session.AttendanceSession;
import com.app.dailyhajiri.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserPanelTest extends AppTestSupport {

    /**
     * Set by openPanel() or by the test itself before openPanel(code), which signs in with it.
     */
    private String phone;

    /** A signed-in employee's panel, once today's state has come from the server. */
    private UserPanel openPanel() throws Exception {
        String code = registerOwner(newPhone(), "Acme Works");
        phone = newPhone();
        registerEmployee(phone, "Sita Rai", code);
        return openPanel(code);
    }

    /**
     * Requires `phone` to be set already, because signIn uses it.
     */
    private UserPanel openPanel(String code) {
        deviceReady();
        signIn(phone, "Sita Rai", "Acme Works", "employee", code);
        UserPanel panel = Robolectric.setupActivity(UserPanel.class);
        // The condition holds from the start, so this call does nothing beyond what waitUntil
        // itself does before its first check.
        waitUntil(() -> true);
        return panel;
    }

    private static String text(UserPanel panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    private static AlertDialog latestAlert() {
        // The cast requires the panel's dialogs to be androidx AlertDialogs; any other dialog
        // class fails here.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the latest dialog; the dialog hands the tap on through the main looper. */
    private static void answer(int button) {
        latestAlert().getButton(button).performClick();
        // Runs the queued main-looper messages, so the button's listener has acted before the
        // caller's next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestMessage() {
        // android.R.id.message is the alert's own message view.
        return ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the switch, answers "Yes" and gives the location fix. */
    private void tapYesAndFix(UserPanel panel, String address) {
        panel.findViewById(R.id.switch1).performClick();
        // lets the check of today's state that the tap sends answer first, as a user reading the
        // dialog would
        long read = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > read);
        answer(DialogInterface.BUTTON_POSITIVE);
        // These coordinates come back from the server as the strings the later tests assert, such
        // as "27.7172".
        fix(27.7172, 85.324, address);
    }

    @Test
    public void employeeChecksInAndOut() throws Exception {
        UserPanel panel = openPanel();
        assertEquals(phone, text(panel, R.id.phone));
        assertEquals("Sita Rai", text(panel, R.id.fullname));
        assertEquals("Acme Works", text(panel, R.id.company));
        assertEquals("employee", text(panel, R.id.role));
        // The same dd-MM-yyyy pattern the panel shows for today.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(panel, R.id.todaydate));
        // The clock is updated from its own thread, so the test waits for the first tick rather
        // than reading it at once.
        waitUntil(() -> text(panel, R.id.currenttime).matches("\\d+:\\d+:\\d+"));

        Switch attendance = panel.findViewById(R.id.switch1);
        // The first tap is a check-in; the second tap below is a check-out.
        tapYesAndFix(panel, "Durbar Marg");
        View intime = panel.findViewById(R.id.intimetime);
        waitUntil(() -> intime.getVisibility() == View.VISIBLE);
        assertTrue(attendance.isChecked());
        // Hours and minutes only, because the panel shows times through adjustime.
        assertTrue(text(panel, R.id.intimetime).matches("\\d\\d:\\d\\d"));
        // The place is shown with a trailing newline after the address.
        assertEquals("Durbar Marg\n", text(panel, R.id.intimeplace));

        tapYesAndFix(panel, "New Road");
        View outtime = panel.findViewById(R.id.outtimetime);
        waitUntil(() -> outtime.getVisibility() == View.VISIBLE);
        assertTrue(!attendance.isChecked());
        assertEquals("New Road\n", text(panel, R.id.outtimeplace));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.workinglayout).getVisibility());
        assertTrue(text(panel, R.id.workinghours).matches("\\d\\d:\\d\\d"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void checkOutSendsTheOpenLogAndADayIsDoneOnce() throws Exception {
        UserPanel panel = openPanel();
        tapYesAndFix(panel, "Durbar Marg");
        // After check-in, AttendanceSession holds the open log's id; after check-out it is emptied
        // again, so each step is awaited on that value.
        waitUntil(() -> !new AttendanceSession(app).getUserattendenceid().isEmpty());
        String logid = new AttendanceSession(app).getUserattendenceid();
        tapYesAndFix(panel, "New Road");
        waitUntil(() -> new AttendanceSession(app).getUserattendenceid().isEmpty());

        Map<String, Object> today = (Map<String, Object>) post("checkattendence", "phone", phone).get("status");
        // The check-out closed the same log that check-in opened, since the server closes only the
        // open log whose id matches the one sent.
        assertEquals(logid, today.get("logid"));
        assertEquals("New Road\n", today.get("outattendenceplace"));
        assertEquals("27.7172", today.get("outtimelat"));

        // A third tap on the same day is refused with a message, and the switch stays off.
        panel.findViewById(R.id.switch1).performClick();
        assertEquals("Your attendence is done for today", latestMessage());
        assertTrue(!((Switch) panel.findViewById(R.id.switch1)).isChecked());
        List<Object> logs = (List<Object>) post("getmyattendence", "phone", phone).get("my");
        // A single log for the number shows that no second day was started.
        assertEquals(1, logs.size());
    }

    @Test
    public void noPutsTheSwitchBackOnADeviceWithoutAMobileRadio() throws Exception {
        UserPanel panel = openPanel();
        wifiOnly();
        Switch attendance = panel.findViewById(R.id.switch1);
        attendance.performClick();
        // The tap flips the switch on before the dialog asks, so answering No must switch it back.
        assertTrue(attendance.isChecked());
        assertEquals("Are you sure ???", latestMessage());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(!attendance.isChecked());
    }

    @Test
    public void yesWithoutFineLocationOrWithLocationOffPutsTheSwitchBackAndEndsTheWait() throws Exception {
        UserPanel panel = openPanel();
        Switch attendance = panel.findViewById(R.id.switch1);
        // With fine location denied, Yes must close the dialog and switch back off.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        attendance.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!attendance.isChecked());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        attendance.performClick();
        // GPS is turned off between the tap and Yes, because the location settings are checked
        // only when Yes is answered.
        gps(false);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!attendance.isChecked());
    }

    /** How many panels' clock threads are running. */
    private static long clocks() {
        // A thread counts while any frame of its stack belongs to the clock runner, including
        // while it sleeps inside run().
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> Arrays.stream(thread.getStackTrace())
                .anyMatch(frame -> frame.getClassName().endsWith("UserPanel$CountDownRunner"))).count();
    }

    @Test
    public void clockStopsWhenThePanelCloses() {
        // A baseline, because panels from earlier tests may still have clock threads alive.
        long running = clocks();
        deviceReady();
        // setup() creates, starts and resumes the panel, which starts its clock.
        ActivityController<UserPanel> panel = Robolectric.buildActivity(UserPanel.class).setup();
        waitUntil(() -> clocks() == running + 1);
        panel.pause().stop().destroy();
        // Closing the panel must end exactly the one thread it started.
        waitUntil(() -> clocks() == running);
    }

    @Test
    public void tapWithoutConnectivityOpensMain() throws Exception {
        UserPanel panel = openPanel();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Marks both Wi-Fi and mobile as disconnected, so no network of either type is reported as
        // up.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // Drops the activities started during setup, so that the next one seen is the one started
        // by the tap.
        shadowOf(panel).clearNextStartedActivities();
        panel.findViewById(R.id.switch1).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(panel));
    }

    @Test
    public void summaryShowsTodaysStoredTimesAndPlaces() throws Exception {
        String code = registerOwner(newPhone(), "Acme Works");
        phone = newPhone();
        registerEmployee(phone, "Sita Rai", code);
        // The check-in happens before the panel opens, so the panel must read it from the server
        // on start.
        checkIn(phone, "Durbar Marg");
        UserPanel panel = openPanel(code);
        waitUntil(() -> panel.findViewById(R.id.intimetime).getVisibility() == View.VISIBLE);

        panel.findViewById(R.id.timeaddresspanel).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        // The stored time keeps its seconds, so this shows that the summary prints the stored
        // value unshortened.
        String intime = (String) ((Map<?, ?>) post("checkattendence", "phone", phone).get("status")).get("inattendencetime");
        assertEquals(intime, ((TextView) summary.findViewById(R.id.intime)).getText().toString());
        // Here the place has no trailing newline, unlike the in-place line on the panel.
        assertEquals("Durbar Marg", ((TextView) summary.findViewById(R.id.inplace)).getText().toString());
    }

    @Test
    public void menuOpensMyLogsAndLogsOut() throws Exception {
        UserPanel panel = openPanel();
        shadowOf(panel).clearNextStartedActivities();
        shadowOf(panel).clickMenuItem(R.id.my_logs);
        assertEquals(ShowUserAttendence.class.getName(), nextStarted(panel));

        // Sets an in-time so that logging out visibly clears AttendanceSession.
        new AttendanceSession(app).setIntime("09:00:00");
        // The new_game item is the one that logs out.
        shadowOf(panel).clickMenuItem(R.id.new_game);
        assertEquals(SelectActivity.class.getName(), nextStarted(panel));
        assertEquals("", new UserSession(app).getPhone());
        assertEquals("", new AttendanceSession(app).getIntime());
        assertTrue(panel.isFinishing());
    }

    @Test
    public void adjustimeDropsTheSeconds() throws Exception {
        // For example, "10:15:30" loses ":30" and becomes "10:15".
        assertEquals("10:15", openPanel().adjustime("10:15:30"));
    }
}
