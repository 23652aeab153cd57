/*
 * Acts as the launch gate: it loads a banner ad, connects a GoogleApiClient for location-settings
 * checks, and requests location and phone-state permissions. Once permissions are granted and
 * ConnectivityHelper reports both internet and location available, the user details stored in
 * UserSession decide where to go next. decidepanel sends owners to AdminPanel, employees to
 * UserPanel, and everyone else to SelectActivity, clearing the task each time. The buttons open
 * wireless settings, ask for fine location or the location-settings dialog, or retry the whole
 * check via "done". The client connected in onCreate is disconnected in onDestroy.
 */
package com.app.dailyhajiri.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.session.AppSession;
import com.app.dailyhajiri.session.UserSession;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity   {

    /**
     * Request code sent with the combined permission request built in checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 123;
    Context context;
    Button internet,location,done,allow,bothhave;
    CheckUserRegistration checkUserRegistration;
    UserSession userSession;
    AppSession appSession;
    ConnectivityHelper connectivityHelper;
    TextView simcard,textview1,textview2,textview3;
    LinearLayout wifilayout,locationlayout;
    LinearLayout simcardlayout,importantlayouts,disclaimer;
    Intent go;
    String phone,code,company,fullname,role,branch;
    private Toolbar toolbar;
    IntentFilter intentFilter;
    private AdView mAdView;




    /**
     * Built and connected in initGoogleAPIClient, used by showSettingDialog for the
     * location-settings check, and disconnected in onDestroy.
     */
    private GoogleApiClient mGoogleApiClient;
    Boolean registered;
    /**
     * Request code for the system dialog that asks the user to turn on location, started from
     * showSettingDialog.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code for the single fine-location permission request made by
     * requestLocationPermission.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;



    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar_company_activity);
        setSupportActionBar(toolbar);

        context = getApplicationContext();
        connectivityHelper = new ConnectivityHelper();
        userSession = new UserSession(getApplicationContext());
        //for admob
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner that is shown comes from the layout's adView. loadAd fetches an ad into it
        // with a default request.
        mAdView  = findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        init();
        // The client must exist before the location button can reach showSettingDialog, which
        // passes it to the settings API.
        initGoogleAPIClient();
        Intent intent = getIntent();

        // A false result means at least one permission was missing and the request dialog has
        // already been raised. In that case routing and button hiding are skipped for this run of
        // onCreate.
        if (!checkAndRequestPermissions()) {
            checkAndRequestPermissions();
        } else {
            if (checkinternetandlocation()) {
                Log.e("checked", "internet and location");
                //get values from session
                phone = userSession.getPhone();
                code = userSession.getCode();
                company = userSession.getCompany();
                fullname = userSession.getFullname();
                role = userSession.getRole();
                Log.e("Main activity", company + "," + fullname + "," + role);
                if(phone!=""){
                    decidepanel();
                }
                else{
                    Log.e("wil go", "select");
                    go = new Intent(MainActivity.this,SelectActivity.class);
                    startActivity(go);
                }
                // Hides the prompt for each service that is already on. INVISIBLE keeps the views'
                // layout space, so the rest of the screen does not shift.
                if (connectivityHelper.checkforinternet(getApplicationContext())) {
                    internet.setVisibility(View.INVISIBLE);
                    wifilayout.setVisibility(View.INVISIBLE);

                }
                if (connectivityHelper.checkforlocation(getApplicationContext())) {
                    location.setVisibility(View.INVISIBLE);
                    locationlayout.setVisibility(View.INVISIBLE);

                }

            }
        }

        internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system wireless settings. Nothing comes back from there, so the user
                // has to press "done" afterwards to re-check.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API 23+ without fine location, asks for it. Otherwise it goes straight to the
                // location-settings dialog.
                checkPermissions();

            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //if internet and location are available
                if(checkinternetandlocation()){
                    decidepanel();
                }
                else{
                   go = new Intent(MainActivity.this,MainActivity.class);
                   startActivity(go);

                }

            }
        });

    }



    /**
     * Targets LoginActivity when AppSession records it as the current activity, matching
     * case-insensitively. Otherwise it starts whatever Intent the go field already holds.
     */
    private void decideactivity() {
        appSession = new AppSession(getApplicationContext());
        if (appSession.getCurrrentactivity().equalsIgnoreCase("LoginActivity")) {
            Log.e("main activity", "intent to LoginActivity" + "app session set to LoginActivity");
            go = new Intent(this, LoginActivity.class);

        }
        startActivity(go);

    }

    /**
     * A non-empty current activity in AppSession defers to decideactivity. Otherwise role "owner"
     * leads to AdminPanel and any other role to UserPanel, with no task-clearing flags, unlike
     * decidepanel.
     */
    private void deciderole() {
        appSession = new AppSession(getApplicationContext());
        if (appSession.getCurrrentactivity() != "") {

            decideactivity();
        } else {
            userSession = new UserSession(getApplicationContext());
            String role = userSession.getRole();
            Log.e("Main activity", "decide role" + role);


            if (role.equals("owner")) {
                Log.e("main activity","intent to adminpanel,if");
                go = new Intent(this, AdminPanel.class);
            } else {
                Log.e("main activity","intent to userpanel,else");
                go = new Intent(this, UserPanel.class);

            }
            startActivity(go);

        }
    }


    public void init() {
        internet = findViewById(R.id.internet);
        location = findViewById(R.id.location);
        wifilayout = findViewById(R.id.wifilayout);
        locationlayout = findViewById(R.id.locationlayout);
        done = findViewById(R.id.done);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the connection opened in initGoogleAPIClient.
        mGoogleApiClient.disconnect();
    }


    /**
     * True only when both checks pass. For example, internet on with location off gives false.
     */
    public Boolean checkinternetandlocation() {
        if (connectivityHelper.checkforinternet(getApplicationContext()) && connectivityHelper.checkforlocation(getApplicationContext())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the session afresh rather than using the fields set in onCreate. For example, phone
     * set with role "owner" goes to AdminPanel, role "employee" to UserPanel, and role "" or a
     * null phone to SelectActivity. The flags clear the task so back cannot reach this gate.
     */
    public void decidepanel() {
        userSession = new UserSession(getApplicationContext());
        String phone=userSession.getPhone();
        String company =userSession.getCompany();
        String fullname =userSession.getFullname();
        String code =userSession.getCode();
        String role = userSession.getRole();
        Log.e("found nothing", "select"+role+"out of phone");
        if(phone!=null) {
            //go to respective panels
            if (role.equals("owner")) {
                 go = new Intent(this, AdminPanel.class);
            } else if (role.equals("employee")) {
                Log.e("main activity","go to userpanel");
                //go to user panel
                go = new Intent(this, UserPanel.class);
            }
            else{
                go = new Intent(this, SelectActivity.class);
                Log.e("main activity", "go to Select");
            }
        }
        else {
            go = new Intent(this, SelectActivity.class);
            Log.e("found nothing", "select");
        }
        go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(go);
    }
    /**
     * Collects only the permissions not yet granted. For example, with location granted and phone
     * state missing, the list holds one entry, that entry alone is requested, and the method
     * returns false. Below API 23 no request is made, but any missing permission still yields
     * false.
     */
    public boolean checkAndRequestPermissions() {
        int coarseLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION );
        int fineLocationPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int phoneStatePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (phoneStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
            return false;
        }
        return true;
    }
    private void initGoogleAPIClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                requestLocationPermission();
            } else {
                showSettingDialog();
            }
        } else {
            showSettingDialog();
        }
    }
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},ACCESS_FINE_LOCATION_INTENT_ID);
        } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},ACCESS_FINE_LOCATION_INTENT_ID);
        }
    }
    /**
     * Asks the settings API whether the device can serve a high-accuracy location request. The
     * one-element array lets the anonymous callback write its outcome, since captured locals must
     * be effectively final; the callback fills it in when the check completes.
     */
    private Boolean[] showSettingDialog() {
        final Boolean[] isdone = {false};
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);//Setting priority of Location request to high
        // 30 * 1000 = 30000 ms between regular updates, while setFastestInterval allows updates as
        // often as every 5000 ms.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);//5 sec Time interval for location update
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow makes the resolution dialog appear even if the user has declined it
        // before.
        builder.setAlwaysShow(true); //show the dialog always when GPS is off

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                result.getLocationSettingsStates();



                switch (status.getStatusCode()) {

                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        isdone[0] = true;
                        break;

                    // Starting the resolution shows the system prompt to enable location. The
                    // user's answer is delivered to onActivityResult with REQUEST_CHECK_SETTINGS.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(MainActivity.this, REQUEST_CHECK_SETTINGS);

                        } catch (IntentSender.SendIntentException e) {
                            // A failure to launch the prompt is only printed, and the flag stays
                            // false.
                            e.printStackTrace();
                        }
                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        isdone[0] = false;
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }

            }
        });
        return isdone;
    }


}
