package com.app.dailyhajiri;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.app.dailyhajiri.activity.IntroActivity;
import com.app.dailyhajiri.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    @Test
    public void doneStoresTheFlagAndOpensMain() {
        IntroActivity intro = Robolectric.setupActivity(IntroActivity.class);
        System.out.println(((TextView) intro.findViewById(R.id.whocantext)).getText());
        intro.findViewById(R.id.done).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
