/*
 * Checks LoginActivity for both roles against the test server. An owner signs in with phone and
 * password and lands in AdminPanel. An employee signs in with phone and company code and lands in
 * UserPanel. Each time, the server's user record is copied into UserSession. A wrong password
 * instead shows a toast and leaves the session's phone empty.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.dailyhajiri.activity.AdminPanel;
import com.app.dailyhajiri.activity.LoginActivity;
import com.app.dailyhajiri.activity.UserPanel;
import com.app.dailyhajiri.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestSupport {

    /** Opens the login screen for the role and logs in with the phone and the role's other field. */
    private LoginActivity login(String role, String phone, int field, String value) {
        // The role extra decides which second field the form shows. Callers pass that field's id:
        // loginpassword for owners and logincode for employees.
        Intent intent = new Intent(app, LoginActivity.class).putExtra("role", role);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.loginphone)).setText(phone);
        ((EditText) login.findViewById(field)).setText(value);
        login.findViewById(R.id.loginbutton).performClick();
        return login;
    }

    @Test
    public void ownerAndEmployeeLogIntoTheirPanels() throws Exception {
        String owner = newPhone();
        String code = registerOwner(owner, "Acme Works");
        // nextStarted waits until the panel is started, and the session checks below follow it.
        // The password is expected in the session as the SHA-256 digest of "secret", not as typed.
        Activity ownerLogin = login("owner", owner, R.id.loginpassword, "secret");
        assertEquals(AdminPanel.class.getName(), nextStarted(ownerLogin));
        UserSession session = new UserSession(app);
        assertEquals(owner, session.getPhone());
        assertEquals("Acme Works", session.getCompany());
        assertEquals(code, session.getCode());
        assertEquals("owner", session.getRole());
        assertEquals(SECRET_DIGEST, session.getPassword());

        String employee = newPhone();
        registerEmployee(employee, "Sita Rai", code);
        Activity employeeLogin = login("employee", employee, R.id.logincode, code);
        // For the employee role the code field is shown and the password field is hidden.
        assertEquals(View.VISIBLE, employeeLogin.findViewById(R.id.logincode).getVisibility());
        assertEquals(View.GONE, employeeLogin.findViewById(R.id.loginpassword).getVisibility());
        assertEquals(UserPanel.class.getName(), nextStarted(employeeLogin));
        // The employee's login replaces the owner's values in the session.
        assertEquals("Sita Rai", session.getFullname());
        assertEquals("employee", session.getRole());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String owner = newPhone();
        registerOwner(owner, "Acme Works");
        login("owner", owner, R.id.loginpassword, "wrong");
        // The toast appears only after the server's refusal arrives, so the test waits for it. The
        // expected text ends with a space.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("invalid username and password ", ShadowToast.getTextOfLatestToast());
        assertEquals("", new UserSession(app).getPhone());
    }
}
