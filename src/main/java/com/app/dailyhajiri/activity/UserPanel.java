/*
 * Shows the signed-in user's profile and today's check-in and check-out, and records attendance
 * when the switch is tapped. On create and on each resume, crosscheck() asks the server for
 * today's status by phone number and copies the in and out times, places and working hours into
 * AttendanceSession and the views. A tap passes a connectivity check and a confirmation dialog to
 * doattendence(), which registers MyLocationListener with the network or GPS provider. The first
 * fix is reverse-geocoded and handed to startsending(), which posts "in" or "out" depending on
 * whether the session holds an open attendance id. AttendanceSession is the state shared by these
 * steps: its switch value is what the switch falls back to on any failure, and its stored date
 * marks the day as finished.
 */
package com.app.dailyhajiri.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.attendence.AttendenceResponse;
import com.app.dailyhajiri.model.checktoday.CheckAttendence;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.session.AttendanceSession;
import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.constants;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Activity holding the attendance switch. Most fields are filled either by init() (views) or by
 * the server replies in crosscheck() and startsending().
 */
public class UserPanel extends AppCompatActivity {
    Switch sessionswitch;
    private Toolbar toolbar;
    /**
     * Id of the open attendance log from the server; a non-empty value means the user is checked
     * in and the next fix is sent as "out".
     */
    String userattendenceid;
    String intime, intimelatitude, intimelongitude, intimeplace;
    TextView tphone, tfullname, tcompany, trole, tcode, tbranch, intimetext,outtimetext, inplacetext, outplacetext,workinghours, todaysdate,inplacedot, outplacedot;
    /**
     * today starts as the device date in dd-MM-yyyy form, but crosscheck() overwrites it with the
     * server's out date once a check-out exists.
     */
    String phone, fullname, company, role, code, branch, indate, intimeentry, outtime, outtimelatitude, outtimelongitude, outtimeplace, workhours,today, outdate;

    UserSession userSession;
    CheckUserRegistration checkUserRegistration;
    AttendanceSession attendanceSession;
    String sessionin, sessionout;
    /**
     * Holds the stored switch state while a failed or cancelled action puts the switch back.
     */
    Boolean switchvalue;
    LinearLayout inlayout, outlayout,workinglayout;
    /**
     * Single progress dialog shared by crosscheck(), the confirm dialog and startsending(); it is
     * non-cancellable, so each path must dismiss it.
     */
    ProgressDialog pd;
    LinearLayout timeaddresspanel;
    /**
     * Clock thread started in onCreate() and interrupted in onDestroy().
     */
    Thread t;
    ConnectivityHelper helper;
    //for location

    public LocationManager locationManager;
    Boolean isNetworkEnabled;
    Boolean isGPSEnabled;
    boolean isPassiveEnabled;
    /**
     * Kept as a field so removeUpdates() can unregister the same instance that doattendence()
     * registered.
     */
    public MyLocationListener listener;
    double latitude;
    /**
     * Last fix written by MyLocationListener before it calls startsending().
     */
    double longitude;

    //for maintain the autolocation updates
    private GoogleApiClient mGoogleApiClient;

    /**
     * Request code passed to startResolutionForResult() when location settings need the user's
     * consent.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code for the fine-location permission request.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    private static final int TWO_MINUTES = 1000 * 60 * 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_panel);
        toolbar = findViewById(R.id.toolbar_company_activity);
        timeaddresspanel=findViewById(R.id.timeaddresspanel);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is only non-null after setSupportActionBar() on the line above.
        getSupportActionBar().setTitle("Dailyhajiri");
        checkUserRegistration = new CheckUserRegistration(getApplicationContext());
        userSession = new UserSession(getApplicationContext());

        attendanceSession = new AttendanceSession(getApplicationContext());
        //constructing the gogole api client object
        this.initGoogleAPIClient();

        //checking the location permission
       this.checkPermissions();

        // init() must run before the profile fields are shown and before crosscheck(), since both
        // use views and the progress dialog it creates.
        Log.e("userpanel", "on create,if");


        ///calling init method
        init();

        // Updates the clock view once a second from a background thread, interrupted in
        // onDestroy(). doWork() hands each update to the UI thread.
        CountDownRunner runner = new CountDownRunner();
        t = new Thread(runner);
        t.start();


        // function for getting the sysetm date
        Date currenttoday = Calendar.getInstance().getTime();
        // Day, month and four-digit year joined by hyphens; the switch handler compares this
        // string against the date stored at check-out, so both sides need the same format.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        today = df.format(currenttoday);


        phone = userSession.getPhone();

        fullname = userSession.getFullname();
        company = userSession.getCompany();
        role = userSession.getRole();
        code = userSession.getCode();

        // Each profile view is shown only when UserSession has a value for it.
        if(phone!=null){
            tphone.setVisibility(View.VISIBLE);
            tphone.setText(phone);

        }
        if (fullname != null) {
            tfullname.setVisibility(View.VISIBLE);
            tfullname.setText(fullname);
        }
        if(company!=null && company!=""){
            tcompany.setVisibility(View.VISIBLE);
            tcompany.setText(company);
            Log.e("company in userpanel",company);
        }
        if (role != null) {
            trole.setVisibility(View.VISIBLE);
            trole.setText(role);
        }
        if (code != null) {
            tcode.setVisibility(View.VISIBLE);
            tcode.setText(code);
        }
        if(today != null){
            todaysdate.setVisibility(View.VISIBLE);
            todaysdate.setText(today);
        }


        //calling a method which is checking the user logging so we can differentiat between login and logoout session of user.
        crosscheck();


        // The tap has already flipped the switch; every branch below either starts an attendance
        // request or sets the switch back to the stored state.
        sessionswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //first checking the connectivity
               if(helper.connectivitybeforeattendnnce(getApplicationContext())){
                   // crosscheck() answers asynchronously, so the date check below uses what the
                   // session held at the moment of the tap.
                   crosscheck();
                   String todaydate = attendanceSession.getToday();
                   if (todaydate != null) {
                       // The session date is only written when a check-out is recorded, so a match
                       // with today means both entries are done and no further request is made.
                       if (todaydate.equals(today)) {
                           sessionswitch.setChecked(false);
                           shownodialog();

                       } else {
                           showdialog();
                       }
                   } else {
                       showdialog();
                   }

               }else{
                   // Without connectivity the switch is put back to its stored state and the user
                   // is sent to MainActivity.
                   sessionswitch.setChecked(attendanceSession.getSwitchvalue());
                   Intent intent=new Intent(UserPanel.this,MainActivity.class);
                   startActivity(intent);
               }

            }
        });

     // Tapping the time and address panel opens a dialog with today's values as stored in
     // AttendanceSession, not the values on screen.
     timeaddresspanel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

             final Dialog dialog = new Dialog(UserPanel.this);

             dialog.setContentView(R.layout.dialogbox);

             // Set dialog title
             dialog.setTitle("Today's");

             // set values for custom dialog components - text, image and button
             TextView dialogintimetext = dialog.findViewById(R.id.intime);
             TextView dialoginplacetext = dialog.findViewById(R.id.inplace);
             TextView dialogoutimetext = dialog.findViewById(R.id.outtime);
             TextView dialogoutplacetext = dialog.findViewById(R.id.outplace);
             TextView dialogdatetitle=dialog.findViewById(R.id.datetitle);
            LinearLayout dialoglayout=dialog.findViewById(R.id.workinglayout);
            TextView dialogworking=dialog.findViewById(R.id.workingtitle);
                dialogdatetitle.setText("today's");
             // A fresh session object is made so the dialog reads the latest stored values.
             attendanceSession=new AttendanceSession(getApplicationContext());
             dialogintimetext.setText(attendanceSession.getIntime());
             dialogoutimetext.setText(attendanceSession.getOuttime());
             dialoginplacetext.setText(attendanceSession.getIntimeplace());
             dialogoutplacetext.setText(attendanceSession.getOuttimeplace());
             dialogworking.setText(attendanceSession.getWorkinghours());

             dialog.show();

         }
     });




    }


    //runable for currenttime

    public void doWork() {
        // Runs on the clock thread, so the view update is posted to the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    TextView txtCurrentTime = findViewById(R.id.currenttime);
                    Calendar c = Calendar.getInstance();
                    int hours = c.get(Calendar.HOUR_OF_DAY);
                    int minutes = c.get(Calendar.MINUTE);
                    int seconds = c.get(Calendar.SECOND);
                    // Fields are not zero-padded; 9 hours, 5 minutes and 3 seconds show as 9:5:3.
                    String curTime = hours + ":" + minutes + ":" + seconds;
                    txtCurrentTime.setText(curTime);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Ticks doWork() once a second until its thread is interrupted.
     */
    class CountDownRunner implements Runnable {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    doWork();
                    Thread.sleep(1000); // Pause of 1 Second
                } catch (InterruptedException e) {
                    // Thread.sleep() clears the interrupted flag when it throws, so it is set
                    // again here to make the loop condition end the thread.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }
        }
    }


    //end for currenttime


    //for the function that checking the user logging session
    private void crosscheck() {
        // Shows the wait dialog, then queries the server by phone number for today's attendance
        // record.
        pd.setMessage("Please Wait");
        pd.show();

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
        RegisterAPI restInterface = restAdapter.create(RegisterAPI.class);


        restInterface.checkuserattendence(phone, new Callback<CheckAttendence>() {
            @Override
            public void success(CheckAttendence attendence, Response response) {

                // Only a "success" reply with a non-empty in time updates anything; failures and
                // other replies leave the session and views as they were.
                if (attendence.getDone().equals("success")) {
                    if (attendence.getStatus().getInattendencetime() != null && !attendence.getStatus().getInattendencetime().isEmpty()) {
                        if (attendence.getStatus().getInattendencetime() != null) {
                            intime = attendence.getStatus().getInattendencetime();
                            intimelatitude = attendence.getStatus().getIntimelat();
                            intimelongitude = attendence.getStatus().getIntimelon();
                            intimeplace = attendence.getStatus().getInattendenceplace();
                            // The log id is stored as the open attendance id, which makes the next
                            // location fix a check-out.
                            userattendenceid = attendence.getStatus().getLogid();
                            if (intime != null && !intime.isEmpty()) {
                                attendanceSession.setIntime(intime);
                                attendanceSession.setIntimeplace(intimeplace);
                                // adjustime() trims the seconds from the server time before
                                // display.
                                intimetext.setText(adjustime(intime));
                                intimetext.setVisibility(View.VISIBLE);
                                attendanceSession.setUserattendenceid(userattendenceid);
                                attendanceSession.setSwitchvalue(true);
                                sessionswitch.setChecked(true);
                                sessionswitch.setVisibility(View.VISIBLE);
                            }
                            // The in place is shown only when the server sent an in latitude.
                            if (intimelatitude != null && intimelatitude != "") {
                                attendanceSession.setIntimelatitude(intimelatitude);
                                attendanceSession.setIntimelongitude(intimelongitude);
                                inplacetext.setText(intimeplace);
                                inplacedot.setText("...");
                                inplacetext.setVisibility(View.VISIBLE);
                                inplacedot.setVisibility(View.VISIBLE);
                            }
                        }

                        // A non-empty out time means the day is complete; this block overrides the
                        // checked-in state set above.
                        if (attendence.getStatus().getOutattendencetime() != null && !attendence.getStatus().getOutattendencetime().isEmpty()) {
                            outtime = attendence.getStatus().getOutattendencetime();
                            outdate = attendence.getStatus().getOutattendencedate();
                            outtimelatitude = attendence.getStatus().getOuttimelat();
                            outtimelongitude = attendence.getStatus().getOuttimelon();
                            outtimeplace = attendence.getStatus().getOutattendenceplace();
                            workhours = attendence.getStatus().getWorkinghours();
                            // today now holds the server's out date, the same value stored in the
                            // session below, so a later tap matches and shows the done dialog.
                            today = attendence.getStatus().getOutattendencedate();
                            if (outtime != null && !outtime.isEmpty()) {
                                attendanceSession.setOuttime(outtime);
                                attendanceSession.setOuttimeplace(outtimeplace);
                                outtimetext.setText(adjustime(outtime));
                                outtimetext.setVisibility(View.VISIBLE);
                                attendanceSession.setToday(outdate);
                                // An empty id means no open session; onLocationChanged() treats
                                // empty and null alike and would send "in".
                                attendanceSession.setUserattendenceid("");
                                attendanceSession.setSwitchvalue(false);
                                sessionswitch.setChecked(false);
                                sessionswitch.setVisibility(View.VISIBLE);
                                workinglayout.setVisibility(View.VISIBLE);

                            }
                            // The out place and working hours are shown only when the server sent
                            // an out latitude.
                            if (outtimelatitude != null && outtimelatitude != "") {
                                attendanceSession.setOuttimelatitude(outtimelatitude);
                                attendanceSession.setOuttimelongitude(outtimelongitude);
                                outplacetext.setText(outtimeplace);
                                outplacedot.setText("...");
                                outplacetext.setVisibility(View.VISIBLE);
                                outplacedot.setVisibility(View.VISIBLE);
                                workinghours.setText(workhours);

                            }
                        }

                        Log.e(intime + outtime, workhours + today);

                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        pd.dismiss();
    }

    //for the menu call
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    //for the menu call
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Logging out clears both sessions and finishes this activity so Back does not return
            // to it.
            case R.id.new_game:
                Intent intent = new Intent(UserPanel.this, SelectActivity.class);
                userSession.clearusersession();
                attendanceSession.clearattendancesession();
                startActivity(intent);
                finish();
                return true;

            // Opens the attendance log screen, leaving this activity on the back stack.
            case R.id.my_logs:
                Intent myintent = new Intent(UserPanel.this, ShowUserAttendence.class);
                startActivity(myintent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    //showdialog for in and out attendence
    public void showdialog() {

        // Asks the user to confirm before a location fix and attendance request are started.
        attendanceSession = new AttendanceSession(getApplicationContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(UserPanel.this);
        // The dialog cannot be dismissed by Back, so one of the two buttons always runs: either a
        // request starts or the switch is restored.
        builder.setCancelable(false);
        builder.setMessage("Are you sure ???")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        pd.setMessage("please wait");
                        // The wait dialog stays up until doattendence() or the startsending()
                        // reply dismisses it.
                        pd.show();
                        doattendence();


                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                        switchvalue = attendanceSession.getSwitchvalue();
                        sessionswitch.setChecked(switchvalue);
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.create().setCanceledOnTouchOutside(false);  //set the dialog box for outside touch disble
        builder.show();

    }

    //show no dialog
    public void shownodialog() {
        // Shown when today's check-out is already stored; only acknowledges, the switch was
        // already set off by the caller.
        AlertDialog.Builder builder = new AlertDialog.Builder(UserPanel.this);
        builder.setCancelable(false);
        builder.setMessage("Your attendence is done for today")
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.create().setCanceledOnTouchOutside(false);  //set the dialog box for outside touch disble
        builder.show();
    }


//initlizing the contents of the user panel
    public void init() {
        // Binds every view used by the other methods and creates the shared progress dialog and
        // connectivity helper.
        tphone = findViewById(R.id.phone);
        tfullname = findViewById(R.id.fullname);
        tcompany = findViewById(R.id.company);
        trole = findViewById(R.id.role);
        tcode = findViewById(R.id.code);
        sessionswitch = findViewById(R.id.switch1);
        intimetext = findViewById(R.id.intimetime);
        inplacetext = findViewById(R.id.intimeplace);
        inplacedot=findViewById(R.id.intimeplacedot);
        outtimetext = findViewById(R.id.outtimetime);
        outplacetext = findViewById(R.id.outtimeplace);
        outplacedot=findViewById(R.id.outtimeplacedot);
        inlayout = findViewById(R.id.inlayout);
        outlayout = findViewById(R.id.outlayout);
        workinglayout=findViewById(R.id.workinglayout);
        workinghours=findViewById(R.id.workinghours);
        todaysdate = findViewById(R.id.todaydate);
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        helper=new ConnectivityHelper();


    }


    //for doing attendence when switch is on or off
    private void doattendence() {
        // Re-reads the stored attendance id before starting a location request.
        attendanceSession = new AttendanceSession(getApplicationContext());
        userattendenceid = attendanceSession.getUserattendenceid();
        //location code here
        Criteria criteria = new Criteria();
        // Coarse accuracy, low power, no altitude, bearing or speed, cost allowed.
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);

        //Object of Location Manager calss
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        //class object
        listener = new MyLocationListener();


        // Without fine location no fix is asked for; the switch goes back and the wait ends.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
            // The switch is put back to its stored state and the wait dialog closed because no fix
            // will arrive to finish the flow.
            sessionswitch.setChecked(attendanceSession.getSwitchvalue());
            pd.dismiss();
            return;
        }

        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With neither provider on, no fix can come, so the switch is restored and the wait ends
        // here.
        if(!isGPSEnabled && !isNetworkEnabled){
            sessionswitch.setChecked(attendanceSession.getSwitchvalue());
            pd.dismiss();
        }
        else {

            // The network provider is preferred; GPS is used only when network location is off.
            // Zero time and distance ask for updates as soon as possible, and the listener removes
            // itself on the first fix.
            if (isNetworkEnabled){
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener);
            }else if(isGPSEnabled){
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener);
            }


        }

    }

    //sending the attendence data

    public void startsending(final String inout, final String attendenceid, final Double latitude, final Double longitude, final String intime,final String fulladdress) {

        // Posts one attendance entry; inout is "in" or "out" and attendenceid is empty for a
        // check-in.
        String latti, longt;
        Log.e("userpanel" + phone, "startsending method");
        Log.e(inout + "cdscds",intime);
        Log.e(latitude.toString(), longitude.toString());
        Log.e(attendenceid, "startsending method");
        attendanceSession = new AttendanceSession(getApplicationContext());


        // Coordinates are sent as their decimal string form.
        latti = String.valueOf(latitude);
        longt = String.valueOf(longitude);

        Log.e("latlong" + latti, "latlong" + longt);

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
        RegisterAPI restInterface = restAdapter.create(RegisterAPI.class);
        restInterface.setattendence(inout, phone, fullname, attendenceid, latti, longt,intime,fulladdress, new Callback<AttendenceResponse>() {
            @Override
            public void success(AttendenceResponse response, Response response2) {
                if (response != null) {
                    // The reply handling depends on which entry was sent.
                    if (inout.equals("in")) {
                        String message = response.getStatus().getDone();
                        // "successfull" stores the new log id, in time, place and coordinates in
                        // the session and marks the switch on, so later taps and crosscheck()
                        // treat the user as checked in.
                        if (message.equals("successfull")) {
                            String logid = String.valueOf(response.getStatus().getLogid());
                            String newintime = response.getStatus().getInattendencetime();
                            String newinplace=response.getStatus().getInattendenceplace();
                            Log.e("ime inime", newintime);

                            attendanceSession.setUserattendenceid(logid);
                            attendanceSession.setIntime(newintime);
                            attendanceSession.setIntimeplace(newinplace);
                            //sets the values into shared preferennce
                            attendanceSession.setSwitchvalue(true);

                            attendanceSession.setIntimelatitude(String.valueOf(latitude));
                            attendanceSession.setIntimelongitude(String.valueOf(longitude));

                            intimetext.setText(adjustime(newintime));
                            intimetext.setVisibility(View.VISIBLE);
                            inplacetext.setText(fulladdress);
                            inplacetext.setVisibility(View.VISIBLE);
                            inplacedot.setText("...");
                            inplacedot.setVisibility(View.VISIBLE);

                            sessionswitch.setChecked(true);
                            locationManager.removeUpdates(listener);
                            pd.dismiss();

                        } else if (message.equals("already")) {
                            pd.dismiss();
                        } else {
                            // Any other answer puts the switch back to the stored state.
                            switchvalue = attendanceSession.getSwitchvalue();
                            sessionswitch.setChecked(switchvalue);
                            pd.dismiss();
                        }

                    } else if (inout.equals("out")) {
                        String message = response.getStatus().getDone();
                        // A successful check-out clears the open id so the next fix is a check-in,
                        // and stores today's date so a further tap shows the done dialog.
                        if (message.equals("successfull")) {

                            String newouttime = response.getStatus().getOutattendencetime();
                            String newoutplace = response.getStatus().getOutattendenceplace();
                            workhours = response.getStatus().getWorkinghours();
                            Log.e("here icome", "i come");
                            attendanceSession.setUserattendenceid(null);
                            attendanceSession.setOuttime(newouttime);
                            attendanceSession.setOuttimeplace(newoutplace);
                            attendanceSession.setWorkinghours(workhours);
                            attendanceSession.setSwitchvalue(false);
                            attendanceSession.setToday(today);
                            attendanceSession.setOuttimelatitude(latti);
                            attendanceSession.setOuttimelongitude(longt);
                            // Working hours are shown only when the server returned them.
                            if (workhours != null) {
                                workinglayout.setVisibility(View.VISIBLE);
                                workinghours.setText(workhours);

                            }
                            outtimetext.setText(adjustime(newouttime));
                            outtimetext.setVisibility(View.VISIBLE);
                            outplacetext.setText(fulladdress);
                            outplacetext.setVisibility(View.VISIBLE);
                            outplacedot.setText("...");
                            outplacedot.setVisibility(View.VISIBLE);
                            locationManager.removeUpdates(listener);
                            pd.dismiss();

                            sessionswitch.setChecked(false);

                        }else{
                            // A failed check-out leaves the session unchanged and restores the
                            // switch.
                            switchvalue = attendanceSession.getSwitchvalue();
                            sessionswitch.setChecked(switchvalue);
                            pd.dismiss();
                        }

                    }
                } else {
                    // An empty reply body is handled like a failure.
                    switchvalue = attendanceSession.getSwitchvalue();
                    sessionswitch.setChecked(switchvalue);
                    pd.dismiss();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // On network or parsing failure the switch returns to its stored state and the
                // wait dialog closes.
                switchvalue = attendanceSession.getSwitchvalue();
                sessionswitch.setChecked(switchvalue);
                Log.e(error.getMessage(), "messsage");
                pd.dismiss();
            }
        });

    }


    //class for location list in

    public class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {

            attendanceSession = new AttendanceSession(getApplicationContext());

            Log.e("*****", "Location changed");
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            // Updates are removed at once so only the first fix sends an entry.
            locationManager.removeUpdates(listener);
            //Geocoder Hare
            String fulladdress = null;
            // The stored id decides whether this fix records an "in" or an "out".
            userattendenceid = attendanceSession.getUserattendenceid();
            intimeentry = attendanceSession.getIntime();
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());

            try {
                // At most one address is asked for. An empty list makes get(0) throw, which the
                // catch below absorbs, leaving fulladdress null.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if(addresses != null) {
                    Address returnedAddress = addresses.get(0);
                    StringBuilder strReturnedAddress = new StringBuilder("");
                    // Address lines are joined with a newline after each one; an address with no
                    // lines gives an empty string.
                    for(int i=0; i<=returnedAddress.getMaxAddressLineIndex(); i++) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                    }
                    fulladdress = strReturnedAddress.toString();
                    Log.e("My addr", strReturnedAddress.toString());
                }
                else{
                    Log.e("My add", "No returned!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("My add", "Canont Address!");
            }

            // an open attendance id means the user is checking out
            if (userattendenceid != null && !userattendenceid.isEmpty()) {
                startsending("out", userattendenceid, latitude, longitude,intimeentry,fulladdress);
                locationManager.removeUpdates(listener);
                Log.e("userpanel", "+ if +initiating startsending method");

            }
            else {
                startsending("in", "", latitude, longitude,intimeentry,fulladdress);
                locationManager.removeUpdates(listener);
                Log.e("userpanel", "+ else +initiating startsending method");
            }


        }

        @Override
        public void onProviderDisabled(String msg) {

        }

        @Override
        public void onProviderEnabled(String arg) {

        }

        @Override
        public void onStatusChanged(String arg, int status, Bundle bundle) {

        }
    }




    /**
     * The server status is re-read each time the activity returns to the foreground; on first
     * start this runs after the call in onCreate().
     */
    @Override
    protected void onResume() {
        super.onResume();
        crosscheck();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the clock thread so it no longer posts updates to this activity.
        t.interrupt();
        mGoogleApiClient.disconnect();
    }


    //Adjustimig the string time


    public String adjustime(String intimenew){
        // Drops the last three characters; "09:15:30" becomes "09:15". Null stays null, and a
        // string shorter than three characters throws.
        String adjusttime=null;
        if(intimenew!=null){
            adjusttime=intimenew.substring(0,intimenew.length()-3);
        }
        return adjusttime;
    }

    /**
     * Puts the first six comma-separated parts on separate lines; "a,b,c,d,e,f,g" gives six lines
     * with "g" dropped, and fewer than six parts throws.
     */
    public String modifyplacetext(String intimeplace){
        String modifytext=null;
        if(intimeplace!=null){
            String[] split = intimeplace.split(",");
            modifytext=split[0]+"\n"+split[1]+"\n"+split[2]+"\n"+split[3]+"\n"+split[4]+"\n"+split[5];
        }

        return modifytext;
    }

    /**
     * Connect to PlayService API
     */
    private void initGoogleAPIClient() {
        // Disconnected in onDestroy(). connect() returns before the connection is made.
        mGoogleApiClient = new GoogleApiClient.Builder(UserPanel.this).addApi(LocationServices.API).build();
        mGoogleApiClient.connect();
    }


    /**
     * For checking permissions
     */
    private void checkPermissions() {
        // Below Android M location permission is granted at install, so only the settings check is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                // The settings check is not run on this path.
                requestLocationPermission();
            } else {
                showSettingDialog();
            }
        } else {
            showSettingDialog();
        }
    }


    /**
     * Requesting location permission
     */
    private void requestLocationPermission() {
        // Both branches ask for fine location with request code 3; the answer comes back through
        // the activity's permission result callback.
        if (ActivityCompat.shouldShowRequestPermissionRationale( this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_FINE_LOCATION_INTENT_ID);
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    ACCESS_FINE_LOCATION_INTENT_ID);
        }
    }


    /**
     * Checks the location settings and asks the user to turn on location if needed.
     */
    private Boolean[] showSettingDialog() {
        // A one-element array so the anonymous callback can write the result; it reads false until
        // the callback runs, which is after this method returns.
        Boolean[] isdone={false};
        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy with a 30 second interval and a 5 second fastest interval; this request is
        // only used to check settings, not to receive fixes.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Asks for the location settings dialog to be shown whenever a change is needed.
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location requests here.
                        isdone[0] =true;
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(UserPanel.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                        isdone[0] =false;
                        break;
                }
            }
        });
        return isdone;
    }
}
