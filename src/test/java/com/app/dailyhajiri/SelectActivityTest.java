/*
 * Tests the role choice screen. An employee code is looked up on the server, and a found company
 * is shown and saved in UserSession. The owner choice takes effect without any lookup. Empty and
 * unknown codes are refused. Opening the screen registers the install's token, and the privacy
 * link opens a browser. Each result is checked on screen and through a fresh UserSession on the
 * application context, which shows the values were stored and not only held by the activity.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dailyhajiri.activity.LoginActivity;
import com.app.dailyhajiri.activity.SelectActivity;
import com.app.dailyhajiri.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SelectActivityTest extends AppTestSupport {

    @Test
    public void employeeWithAKnownCodeFindsTheCompany() throws Exception {
        // Registers an owner so that the code has a company behind it.
        String code = registerOwner(newPhone(), "Acme Works");
        SelectActivity select = Robolectric.setupActivity(SelectActivity.class);
        ((EditText) select.findViewById(R.id.codeinput)).setText(code);
        select.findViewById(R.id.employee).performClick();
        TextView company = select.findViewById(R.id.companyname);
        // The company name becomes visible only after the server's answer, so the test waits for
        // that instead of asserting at once.
        waitUntil(() -> company.getVisibility() == View.VISIBLE);

        assertEquals("Company Found", ShadowToast.getTextOfLatestToast());
        assertEquals("Acme Works", company.getText().toString());
        UserSession session = new UserSession(app);
        assertEquals("Acme Works", session.getCompany());
        assertEquals(code, session.getCode());
        assertEquals("employee", session.getRole());
        assertEquals(View.VISIBLE, select.findViewById(R.id.loginregister).getVisibility());
        select.findViewById(R.id.login).performClick();
        Intent login = shadowOf(select).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The chosen role travels to the login screen in the "role" extra.
        assertEquals("employee", login.getStringExtra("role"));
    }

    @Test
    public void ownerTappedBeforeTheTokenArrivesShowsLoginAndRegister() {
        // Only onCreate runs here, with no wait, so the owner tap happens before anything
        // asynchronous has come back and must still switch the panels at once.
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).create().get();
        select.findViewById(R.id.owner).performClick();
        assertEquals("owner", new UserSession(app).getRole());
        assertEquals(View.GONE, select.findViewById(R.id.owneremployee).getVisibility());
        assertEquals(View.VISIBLE, select.findViewById(R.id.loginregister).getVisibility());
    }

    @Test
    public void unknownAndEmptyCodes() {
        SelectActivity select = Robolectric.setupActivity(SelectActivity.class);
        TextView company = select.findViewById(R.id.companyname);
        // With the code field empty, the tap leaves the company line hidden.
        select.findViewById(R.id.employee).performClick();
        assertEquals(View.GONE, company.getVisibility());

        ((EditText) select.findViewById(R.id.codeinput)).setText("NOSUCH");
        select.findViewById(R.id.employee).performClick();
        waitUntil(() -> company.getVisibility() == View.VISIBLE);
        // An unknown code shows the not-found text, keeps the role choice visible and saves no
        // role, which reads back as "".
        assertEquals("company not found", company.getText().toString());
        assertEquals(View.VISIBLE, select.findViewById(R.id.owneremployee).getVisibility());
        assertEquals("", new UserSession(app).getRole());
    }

    @Test
    public void openingRegistersTheInstallsToken() {
        Robolectric.setupActivity(SelectActivity.class);
        // The entry is logged after the token is sent, which happens asynchronously. Only its
        // length is checked, so any token longer than 10 characters passes.
        waitUntil(() -> !ShadowLog.getLogsForTag("token updated").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("token updated").get(0).msg.length() > 10);
    }

    @Test
    public void privacyPolicyOpensABrowser() {
        SelectActivity select = Robolectric.setupActivity(SelectActivity.class);
        // The link is reached by position, as the last child of the choice panel's parent, so
        // reordering that layout breaks this test.
        ViewGroup screen = (ViewGroup) select.findViewById(R.id.owneremployee).getParent();
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent carries the policy page's address as its data.
        assertEquals("https://attendance-app.example/app/privacypolicy.html", browser.getDataString());
    }
}
