/*
 * Checks SelectActivity when the device's own number already belongs to a registered owner.
 * Tapping register copies that account from the server into UserSession while the register screen
 * opens. A second tap on register then goes to MainActivity instead.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.app.dailyhajiri.activity.MainActivity;
import com.app.dailyhajiri.activity.RegisterActivity;
import com.app.dailyhajiri.activity.SelectActivity;
import com.app.dailyhajiri.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckUserRegistrationTest extends AppTestSupport {

    @Test
    public void registeredNumberIsRestoredAndTheNextRegisterTapGoesToMain() throws Exception {
        String phone = newPhone();
        String code = registerOwner(phone, "Acme Works");
        // The shadow TelephonyManager reports the registered number as the device's line-one
        // number.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(phone);

        SelectActivity select = Robolectric.setupActivity(SelectActivity.class);
        select.findViewById(R.id.owner).performClick();
        select.findViewById(R.id.register).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(select));

        UserSession session = new UserSession(app);
        // The session is written only when the server's answer reaches the main looper, hence the
        // wait before reading it.
        waitUntil(() -> session.getPhone().equals(phone));
        assertEquals("Acme Works", session.getCompany());
        assertEquals(code, session.getCode());
        assertEquals("owner", session.getRole());
        select.findViewById(R.id.register).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(select));
    }
}
