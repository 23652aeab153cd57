/*
 * Drives AdminPanel under Robolectric against the test server that AppTestSupport starts. Before
 * each test a fresh owner and company are registered. openPanel then grants permissions, turns GPS
 * on and stores that owner in UserSession before the activity starts. The tests check the header
 * and menu, the attendance list for today and for a picked date, and the "My" tab's switch. After
 * a "Yes" answer, that switch waits for a GPS fix before a check-in appears.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.dailyhajiri.activity.AdminPanel;
import com.app.dailyhajiri.activity.SelectActivity;
import com.app.dailyhajiri.activity.UserPanel;
import com.app.dailyhajiri.session.UserSession;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

public class AdminPanelTest extends AppTestSupport {

    /**
     * Phone number and server-made company code of the owner registered before each test;
     * openPanel signs in as this owner.
     */
    private String owner;
    private String code;

    @Before
    public void registerCompany() throws Exception {
        owner = newPhone();
        code = registerOwner(owner, "Acme Works");
    }

    private AdminPanel openPanel() {
        // Permissions, GPS and the session are set first, because setupActivity creates, starts
        // and resumes the panel in one call.
        deviceReady();
        signIn(owner, "", "Acme Works", "owner", code);
        return Robolectric.setupActivity(AdminPanel.class);
    }

    /** The text of each cell of a row of the attendance list. */
    private static String row(ListView list, int position) {
        // Inflates the row afresh, with no view to recycle, and joins its four cells with "|",
        // e.g. "Ram Thapa|absent|absent|absent".
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.username)).getText() + "|" + ((TextView) row.findViewById(R.id.userin)).getText()
                + "|" + ((TextView) row.findViewById(R.id.userout)).getText() + "|" + ((TextView) row.findViewById(R.id.workinghours)).getText();
    }

    @Test
    public void showsTheCompanyAndItsMenu() throws Exception {
        AdminPanel panel = openPanel();
        assertEquals(code, ((TextView) panel.findViewById(R.id.companycode)).getText().toString());
        assertEquals("Acme Works", ((TextView) panel.findViewById(R.id.companyname)).getText().toString());
        TabLayout tabs = panel.findViewById(R.id.tabs_adminpanel);
        assertEquals("Logs", tabs.getTabAt(0).getText().toString());
        assertEquals("My", tabs.getTabAt(1).getText().toString());

        // nextStarted pops each started intent as it is read, so the second check sees only the
        // activity that the second menu click started.
        shadowOf(panel).clickMenuItem(R.id.my_logs);
        assertEquals(UserPanel.class.getName(), nextStarted(panel));
        shadowOf(panel).clickMenuItem(R.id.new_game);
        assertEquals(SelectActivity.class.getName(), nextStarted(panel));
        // After the new_game item, the session's company code must read as empty.
        assertEquals("", new UserSession(app).getCode());
    }

    @Test
    public void listsTodaysAttendanceAndReloadsForAnotherDate() throws Exception {
        // Two employees join this company and only one checks in, while a third joins another
        // company, so the list must hold exactly two rows.
        String present = newPhone();
        registerEmployee(present, "Sita Rai", code);
        registerEmployee(newPhone(), "Ram Thapa", code);
        checkIn(present, "Durbar Marg");
        registerEmployee(newPhone(), "Hari Other", registerOwner(newPhone(), "Other Works"));
        AdminPanel panel = openPanel();

        ListView list = panel.findViewById(R.id.attendencelv);
        // The list is filled from a server answer that arrives on the main looper, so the test
        // idles the looper until an adapter is set.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // The expected in-time is read from the server's own record because the server sets it.
        // The in-time cell holds that time, a newline, then the place.
        String intime = (String) ((Map<?, ?>) post("checkattendence", "phone", present).get("status")).get("inattendencetime");
        assertTrue(row(list, 0).startsWith("Sita Rai|" + intime + "\nDurbar Marg|"));
        assertEquals("Ram Thapa|absent|absent|absent", row(list, 1));
        View absent = list.getAdapter().getView(1, null, list).findViewById(R.id.rowcontainer);
        // An absent row's container must have a ColorDrawable background holding exactly this
        // colour value.
        assertEquals(0xffcbf416, ((ColorDrawable) absent.getBackground()).getColor());

        Button date = panel.findViewById(R.id.select);
        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Calendar.add rolls the month and year back as needed, so picking yesterday also works on
        // the first day of a month.
        today.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button is expected to show day-month-year with zero-padded day and month, and the
        // month is shifted because Calendar months start at 0. Day 5 with month index 2 gives
        // "05-03-" followed by the year.
        String yesterday = String.format("%02d-%02d-%d", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR));
        // Waits for the reload: the first row reads absent for yesterday because Sita Rai checked
        // in only today.
        waitUntil(() -> row(list, 0).endsWith("absent"));
        assertEquals(yesterday, date.getText().toString());
        assertEquals("Sita Rai|absent|absent|absent", row(list, 0));
    }

    /** Taps the switch of the "My" tab and answers "Yes". */
    private static void confirm(Switch attendance) {
        // The click opens the confirmation AlertDialog that the next line answers, so it must come
        // first.
        attendance.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the Yes handler posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when the shadow LocationManager holds no GPS location request at the time of the call.
     */
    private boolean noFixAskedFor() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        return shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty();
    }

    @Test
    public void ownerChecksInFromTheMyTab() throws Exception {
        AdminPanel panel = openPanel();
        Switch attendance = panel.findViewById(R.id.switch1);
        confirm(attendance);
        // The fix arrives only after confirmation, and the shadow geocoder answers it with this
        // address line. The text shown on screen ends with a newline added to that line.
        fix(27.7172, 85.324, "Durbar Marg");
        View intime = panel.findViewById(R.id.intimetime);
        waitUntil(() -> intime.getVisibility() == View.VISIBLE);
        assertTrue(attendance.isChecked());
        assertEquals("Durbar Marg\n", ((TextView) panel.findViewById(R.id.intimeplace)).getText().toString());
        // The server must have stored the same place text that the screen shows.
        assertEquals("Durbar Marg\n", ((Map<?, ?>) post("checkattendence", "phone", owner).get("status")).get("inattendenceplace"));
    }

    /**
     * After two confirmations and a single fix, the location manager must hold no GPS request.
     */
    @Test
    public void confirmingTwiceBeforeTheFixLeavesNoListenerBehind() {
        AdminPanel panel = openPanel();
        Switch attendance = panel.findViewById(R.id.switch1);
        confirm(attendance);
        confirm(attendance);
        fix(27.7172, 85.324, "Durbar Marg");
        View intime = panel.findViewById(R.id.intimetime);
        waitUntil(() -> intime.getVisibility() == View.VISIBLE);
        assertTrue(noFixAskedFor());
    }

    @Test
    public void yesWithoutFineLocationAsksForNoFix() {
        AdminPanel panel = openPanel();
        // Fine location is withdrawn after the panel has started, so the Yes handler is where the
        // missing permission is met.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Switch attendance = panel.findViewById(R.id.switch1);
        confirm(attendance);
        // With the permission gone, the switch stays unchecked and no GPS request is made.
        assertTrue(noFixAskedFor());
        assertTrue(!attendance.isChecked());
    }
}
