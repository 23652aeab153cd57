/*
 * Exercises RegisterActivity against the test server. The helper stores the role in UserSession
 * and passes it as an extra, mirroring SelectActivity, then fills all four fields and taps
 * register. An owner's registration must fill the session, create the company on the server and
 * log a token update. An employee must be registered under the company code already in the
 * session. Empty required fields and an already registered phone are refused with a toast.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.EditText;

import com.app.dailyhajiri.activity.MainActivity;
import com.app.dailyhajiri.activity.RegisterActivity;
import com.app.dailyhajiri.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class RegisterActivityTest extends AppTestSupport {

    /** Opens the form as SelectActivity does once a role is stored, fills it in and taps register. */
    private RegisterActivity register(String role, String phone, String password, String fullname, String company) {
        new UserSession(app).setRole(role);
        Intent intent = new Intent(app, RegisterActivity.class).putExtra("role", role);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) register.findViewById(R.id.registerphone)).setText(phone);
        ((EditText) register.findViewById(R.id.registerpassword)).setText(password);
        ((EditText) register.findViewById(R.id.registerfullname)).setText(fullname);
        ((EditText) register.findViewById(R.id.registercompany)).setText(company);
        register.findViewById(R.id.registerbutton).performClick();
        return register;
    }

    @Test
    public void ownerRegistersACompany() throws Exception {
        String phone = newPhone();
        // An owner gives no full name but a company; the missing-fields test shows an owner
        // without a company is refused.
        RegisterActivity register = register("owner", phone, "secret", "", "Acme Works");
        assertEquals(MainActivity.class.getName(), nextStarted(register));

        UserSession session = new UserSession(app);
        assertEquals(phone, session.getPhone());
        assertEquals(SECRET_DIGEST, session.getPassword());
        assertEquals("Acme Works", session.getCompany());
        assertEquals("owner", session.getRole());
        // The server made the company code, so the company is looked up on the server by the code
        // the session now holds, which proves both match.
        Map<String, Object> company = post("getcompany", "cxcode", session.getCode());
        assertEquals("Acme Works", company.get("company"));
        // A log entry under the tag "token updated" must appear after registration; the wait lets
        // it arrive through the main looper.
        waitUntil(() -> !ShadowLog.getLogsForTag("token updated").isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void employeeRegistersUnderTheChosenCompany() throws Exception {
        String code = registerOwner(newPhone(), "Acme Works");
        // The employee's company comes from the code already stored in the session, and the form's
        // company field is left empty.
        new UserSession(app).setCode(code);
        String phone = newPhone();
        RegisterActivity register = register("employee", phone, "secret", "Sita Rai", "");
        assertEquals(MainActivity.class.getName(), nextStarted(register));

        assertEquals(code, new UserSession(app).getCode());
        // The server's lookup must report the employee role and a first details entry carrying the
        // full name and the same company code.
        Map<String, Object> found = post("checkregisteredno", "phone", phone);
        Map<String, Object> details = ((List<Map<String, Object>>) found.get("details")).get(0);
        assertEquals("employee", found.get("role"));
        assertEquals("Sita Rai", details.get("fullname"));
        assertEquals(code, details.get("code"));
    }

    @Test
    public void missingFieldsAreRefused() {
        // An owner without a company, then an employee without a password: the toast is checked
        // right away with no wait, so each refusal happens on the click itself.
        register("owner", newPhone(), "secret", "", "");
        assertEquals("All details are compulsary", ShadowToast.getTextOfLatestToast());
        register("employee", newPhone(), "", "Sita Rai", "");
        assertEquals("All details are compulsary", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegisteredPhoneIsRefused() throws Exception {
        String phone = newPhone();
        String code = registerOwner(phone, "Acme Works");
        // The same phone with another password and company: the server refuses it, the session
        // does not take the phone, and the first company keeps its name.
        register("owner", phone, "other", "", "Other Works");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("User already registered", ShadowToast.getTextOfLatestToast());
        assertNotEquals(phone, new UserSession(app).getPhone());
        assertEquals("Acme Works", post("getcompany", "cxcode", code).get("company"));
    }
}
