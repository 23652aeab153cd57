/*
 * Checks that IntroActivity is the launcher entry and shows its three explanation texts without
 * starting anything. Tapping done stores the intro flag and opens MainActivity. A later launch,
 * with the flag already set, moves straight on to MainActivity.
 */
package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.dailyhajiri.activity.IntroActivity;
import com.app.dailyhajiri.activity.MainActivity;
import com.app.dailyhajiri.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroActivityTest extends AppTestSupport {

    @Test
    public void doneStoresTheFlagAndOpensMainWhichLaterStartsStraightAway() {
        // The launch intent comes from the package manager, so this checks which activity the
        // manifest launches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(IntroActivity.class.getName(), launch.getComponent().getClassName());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        assertTrue(((TextView) intro.findViewById(R.id.whocantext)).getText().toString().startsWith("Who can use the app?"));
        assertTrue(((TextView) intro.findViewById(R.id.permissiontext)).getText().toString().contains("location"));
        assertTrue(((TextView) intro.findViewById(R.id.phonedatatext)).getText().toString().contains("phone number"));
        // No activity may be started before done is tapped.
        assertEquals(null, shadowOf(intro).peekNextStartedActivity());

        intro.findViewById(R.id.done).performClick();
        assertTrue(new UserSession(app).getIntrodone());
        assertEquals(MainActivity.class.getName(), nextStarted(intro));

        // The same launch intent again: the stored flag alone must start MainActivity, with no
        // tap.
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(again));
    }
}
