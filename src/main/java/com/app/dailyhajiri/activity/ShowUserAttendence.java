/*
 * All work happens in onCreate: it sets up the layout and toolbar, builds a Retrofit 1 client for
 * constants.ROOT_URL and sends the stored phone number to getuserattendence. The returned list of
 * My entries is handed to a UserAttendenceAdapter that fills the list view.
 */
package com.app.dailyhajiri.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.adaptor.UserAttendenceAdapter;
import com.app.dailyhajiri.model.user.My;
import com.app.dailyhajiri.model.user.MyData;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.constants;

import java.util.List;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows the signed-in user's attendance history, requested by the phone number saved in
 * UserSession.
 */
public class ShowUserAttendence extends AppCompatActivity {


    SharedPreferences sharedPreferences;
    public static final String MyPREFERENCES = "Logpref";
    ListView attendencelv;
    List<My> userdata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_user);
        attendencelv = findViewById(R.id.attendencelv);

        Toolbar toolbar = findViewById(R.id.toolbar_company_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Dailyhajiri");
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Read from the Logpref preferences with an empty default; the request below is keyed by
        // the phone number instead.
        String id =sharedPreferences.getString("userid","");
        // A new UserSession over the application context supplies the stored phone number.
        String number =new UserSession(getApplicationContext()).getPhone();


        RestAdapter restadapter = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
        RegisterAPI api = restadapter.create(RegisterAPI.class);


        // Retrofit 1 delivers these callbacks on the main thread, so the list view can be set
        // directly inside them.
        api.getuserattendence(number, new retrofit.Callback<MyData>() {
            @Override
            public void success(MyData myData, Response response) {
                // Only a "success" status fills the list. Other statuses and failures leave it
                // empty; a failure says so.
                if(myData.getStatus().equals("success"))
                {
                     // The returned list is kept in userdata and given to the adapter as it is.
                     userdata = myData.getMy();

                     UserAttendenceAdapter adapter = new UserAttendenceAdapter(getApplicationContext(),userdata);
                     attendencelv.setAdapter(adapter);
                }


            }

            @Override
            public void failure(RetrofitError error) {
                // The error message is appended directly to the text of the toast.
                Toast.makeText(getApplicationContext(), "attendance not loaded" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

}
