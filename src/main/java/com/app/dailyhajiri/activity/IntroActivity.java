/*
 * Shows three fixed explanation texts and a done button; tapping done saves the intro as seen in
 * UserSession and opens MainActivity. On later launches the saved flag starts MainActivity
 * straight from onCreate, though the rest of onCreate still runs.
 */
package com.app.dailyhajiri.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.session.UserSession;

public class IntroActivity extends AppCompatActivity {
    Intent go;
    TextView textview1,textview2,textview3;
    Button done;
    UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        textview1=findViewById(R.id.whocantext);
        textview2=findViewById(R.id.permissiontext);
        textview3=findViewById(R.id.phonedatatext);
        done=findViewById(R.id.done);
        userSession=new UserSession(this.getApplicationContext());
        // equals(true) compares against a boxed Boolean, so only a stored true takes the early
        // path; false goes on to fill in the intro texts.
        if(userSession.getIntrodone().equals(true)){
            go = new Intent(IntroActivity.this, MainActivity.class);
            startActivity(go);
        }
        textview1.setText("Who can use the app?Everyone who is doing some work under another like" +
                " Factory workers,teachers, students, shopkeepers and all other emplyess");
        textview2.setText("Dailyhajiri requires one major permissions location so that user " +
                "attendance can be recorded with place and time both with fully accuracy");
        textview3.setText("Dailyhajiri fetches user phone number from the user phone and sends " +
                "user number to https://attendance.example database to verify the authority of attendance");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before MainActivity starts, so the next launch takes the early
                // path above.
                userSession.setIntrodone(true);
                go = new Intent(IntroActivity.this, MainActivity.class);
                startActivity(go);

            }
        });
    }
}
