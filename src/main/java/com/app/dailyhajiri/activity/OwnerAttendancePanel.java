/*
 * Shows the owner's attendance for the day and records check-in and check-out from a switch. When
 * the view is created, profile values are read from UserSession and crosscheck asks the server for
 * today's record, copying in and out times, places and working hours into AttendanceSession and
 * onto the screen. A switch tap with connectivity either reports that attendance is already
 * finished for the stored day or asks for confirmation. On "Yes", doattendence requests one
 * location fix; MyLocationListener reverse-geocodes it, picks "in" or "out" from the stored
 * attendance id, and calls startsending. startsending posts the entry and updates
 * AttendanceSession and the views, or resets the switch from the stored switch value when the
 * server rejects the entry or the call fails.
 */
package com.app.dailyhajiri.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.attendence.AttendenceResponse;
import com.app.dailyhajiri.model.checktoday.CheckAttendence;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.session.AttendanceSession;
import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.constants;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A Fragment whose state is split between its own fields and AttendanceSession; the session is
 * re-created in several methods so that each one reads the latest stored values.
 */
public  class OwnerAttendancePanel extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int REQUEST_CHECK_SETTINGS = 0x1;
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    private static final int  TWO_MINUTES= 1000 * 60 * 2;
    private static GoogleApiClient mGoogleApiClient;
    /**
     * Profile values copied from UserSession in onCreateView; phone is the key for both the status
     * query and the attendance post, and fullname is also sent with each post.
     */
    String phone,fullname,company,role,code ;
    TextView tphone,tfullname,tcompany,trole,tcode;
    Switch sessionswitch;
    TextView intimetext,inplacedot,inplacetext;
    TextView outtimetext,outplacetext,outplacedot;
    LinearLayout inlayout,outlayout;
    String workhours;
    String userattendenceid,intimelatitude,intimelongitude,intimeplace,intime,intimeentry,outdate,sessionin,sessionout,outtimelatitude;
    /**
     * today starts as the device date formatted in onCreateView, but crosscheck can replace it
     * with the server's check-out date, and startsending stores it as the finished day.
     */
    String   today,outtime,outtimelongitude,outtimeplace;

    TextView workinghours,todaysdate;
    LinearLayout workinglayout;
    AttendanceSession attendanceSession;

    /**
     * Coordinates of the latest fix, written by MyLocationListener just before startsending is
     * called.
     */
    double latitude,longitude;
    UserSession userSession;
    Boolean switchvalue;
    public LocationManager locationManager;
    /**
     * At most one listener is registered by this fragment at a time, because doattendence removes
     * the previous one before creating a new one.
     */
    public MyLocationListener listener;
    Boolean isGPSEnabled , isNetworkEnabled;
    boolean isPassiveEnabled;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    View root_view;
    String branch;
    ProgressDialog pd;
    CheckUserRegistration checkUserRegistration;
    private Toolbar toolbar;
    ConnectivityHelper helper;
    public OwnerAttendancePanel() {
        // Required empty public constructor
    }
    /**
     * Factory that stores the two strings in the argument bundle; onCreate reads them back under
     * the same keys.
     */
    public static OwnerAttendancePanel newInstance(String param1, String param2) {
        OwnerAttendancePanel fragment = new OwnerAttendancePanel();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor, so the two
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root_view = inflater.inflate(R.layout.fragment_owner_attendance_panel, container, false);
        // Device date in dd-MM-yyyy form; for example, day 5 of month 3 becomes "05-03-" followed
        // by the four-digit year. The tap handler compares it as a string with the stored day, so
        // both values must use this pattern.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        today = df.format(c.getTime());
        // Views are bound before crosscheck starts, because its callback writes into them.
        init();
        attendanceSession = new AttendanceSession(getContext());
        userSession = new UserSession(getContext());
        phone = userSession.getPhone();
        fullname = userSession.getFullname();
       company = userSession.getCompany();

        role = userSession.getRole();
        code = userSession.getCode();
        // Asynchronous; the screen is filled in only when the server replies.
        crosscheck();
        sessionswitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.connectivitybeforeattendnnce(getContext())) {
                    // This refresh is also asynchronous, so the day comparison below still uses
                    // the stored day from before its reply arrives.
                    crosscheck();
                    String todaydate;
                    if (attendanceSession.getToday() != null) {
                        todaydate = attendanceSession.getToday();
                    } else {
                        todaydate = null;
                    }
                    // A missing stored day means no finished attendance is known, so a new entry
                    // is offered.
                    if (todaydate != null) {
                        // A check-out already stored for today blocks another entry; the switch is
                        // turned back off and an info dialog is shown.
                        if (todaydate.equals(today)) {
                            sessionswitch.setChecked(false);
                            shownodialog();
                        } else {
                            // The stored day belongs to an earlier date, so a fresh attendance
                            // cycle may start.
                            showdialog();
                        }
                    } else {
                        showdialog();
                    }
                }else{
                    // Without connectivity no attendance is attempted, the switch goes back and
                    // MainActivity is opened instead.
                    sessionswitch.setChecked(attendanceSession.getSwitchvalue());
                    Intent i=new Intent(getContext(),MainActivity.class);
                    startActivity(i);
                }
            }
        });
        return root_view;

    }

    /**
     * Forwards the uri to mListener only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Queries today's attendance by phone through a Retrofit RestAdapter on ROOT_URL. It acts only
     * when done is "success" and the in time is non-empty. The in part restores the open
     * attendance id and turns the switch on, and the out part then closes the cycle. A failed call
     * leaves the screen and the session unchanged.
     */
    private void crosscheck(){
        RegisterAPI api = new RestAdapter.Builder()
                .setEndpoint(constants.ROOT_URL)
                .build()
                .create(RegisterAPI.class);
        api.checkuserattendence(phone, new Callback<CheckAttendence>() {
            @Override
            public void success(CheckAttendence checkAttendence, Response response) {
                if (checkAttendence.getDone().equals("success") && checkAttendence.getStatus().getInattendencetime() != null && !checkAttendence.getStatus().getInattendencetime().isEmpty()) {
                    if(checkAttendence.getStatus().getInattendencetime()!=null) {
                        intime = checkAttendence.getStatus().getInattendencetime();
                        intimelatitude = checkAttendence.getStatus().getIntimelat();
                        intimelongitude = checkAttendence.getStatus().getIntimelon();
                        intimeplace = checkAttendence.getStatus().getInattendenceplace();
                        userattendenceid = checkAttendence.getStatus().getLogid();

                        if (intime != null && !intime.isEmpty()) {
                             // An in time means a check-in exists, so the log id is stored and the
                             // switch is shown as on.
                             attendanceSession.setIntime(intime);
                            intimetext.setText(adjustime(intime));
                            intimetext.setVisibility(View.VISIBLE);
                            attendanceSession.setUserattendenceid(userattendenceid);
                            attendanceSession.setSwitchvalue(true);
                            sessionswitch.setChecked(true);
                            sessionswitch.setVisibility(View.VISIBLE);
                        }
                        // Place details are shown only when the server returned an in latitude.
                        if (intimelatitude != null && !intimelatitude.isEmpty()) {
                             attendanceSession.setIntimelatitude(intimelatitude);
                             attendanceSession.setIntimelongitude(intimelongitude);
                            inplacetext.setText(intimeplace);
                            inplacedot.setText("...");
                            inplacetext.setVisibility(View.VISIBLE);
                            inplacedot.setVisibility(View.VISIBLE);
                        }
                    }

                    // Reached only after a valid check-in; a non-empty out time means the day's
                    // attendance is complete.
                    if(checkAttendence.getStatus().getOutattendencetime()!=null &&  !checkAttendence.getStatus().getOutattendencetime().isEmpty()){
                        outtime=checkAttendence.getStatus().getOutattendencetime();
                        outdate= checkAttendence.getStatus().getOutattendencedate();
                        outtimelatitude = checkAttendence.getStatus().getOuttimelat();
                        outtimelongitude = checkAttendence.getStatus().getOuttimelon();
                        outtimeplace=checkAttendence.getStatus().getOutattendenceplace();
                        workhours= checkAttendence.getStatus().getWorkinghours();
                        // Replaces the device date with the server's check-out date, so later
                        // comparisons and saves use the server's day.
                        today=checkAttendence.getStatus().getOutattendencedate();
                        if (outtime != null && !outtime.isEmpty()) {
                              attendanceSession.setOuttime(outtime);
                            outtimetext.setText(adjustime(outtime));
                            outtimetext.setVisibility(View.VISIBLE);
                             // Closing the cycle stores the day, clears the id to "" so the next
                             // fix is routed as "in", and turns the switch off.
                             attendanceSession.setToday(outdate);
                             attendanceSession.setUserattendenceid("");
                             attendanceSession.setSwitchvalue(false);
                            sessionswitch.setChecked(false);
                            sessionswitch.setVisibility(View.VISIBLE);
                            workinglayout.setVisibility(View.VISIBLE);
                        }
                        // The working hours text is set only inside this check, so it depends on
                        // an out latitude being present.
                        if (outtimelatitude != null && !outtimelatitude.isEmpty()) {
                             attendanceSession.setOuttimelatitude(outtimelatitude);
                             attendanceSession.setOuttimelongitude(outtimelongitude);
                            outplacetext.setText(outtimeplace);
                            outplacedot.setText("...");
                            outplacetext.setVisibility(View.VISIBLE);
                            outplacedot.setVisibility(View.VISIBLE);
                             workinghours.setText(workhours);
                        }
                    }
                    Log.e(intime+outtime,workhours+today);
                }

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }
    /**
     * Removes the last three characters of a time string; for example, "09:30:15" becomes "09:30".
     * A null input is returned unchanged.
     */
    public String adjustime(String mytime){
        if(mytime!=null){
            mytime=mytime.substring(0,mytime.length()-3);
        }
        return mytime;
    }

    /**
     * Confirmation shown before any entry. "Yes" starts the location request; "No" puts the switch
     * back to the stored value, undoing the toggle that the tap already made.
     */
    public void showdialog(){
        // A fresh session instance, so the "No" button restores the value stored at that moment.
        attendanceSession=new AttendanceSession(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage("Are you sure ???")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      doattendence();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        switchvalue=attendanceSession.getSwitchvalue();
                        sessionswitch.setChecked(switchvalue);
                    }
                })

                .setIcon(android.R.drawable.ic_dialog_alert);

        final AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        builder.show();

    }
    /**
     * Informational only; the "ok" button does nothing beyond closing the dialog.
     */
    public void shownodialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage("Your attendence is done for today")
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);

        final AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        builder.show();

    }

    /**
     * Binds the view fields from root_view, so it must run after the layout is inflated in
     * onCreateView.
     */
    public void init(){
        tphone =root_view.findViewById(R.id.phone);
        tfullname=root_view.findViewById(R.id.fullname);
        tcompany=root_view.findViewById(R.id.company);
        trole=root_view.findViewById(R.id.role);
        tcode=root_view.findViewById(R.id.code);
        sessionswitch=root_view.findViewById(R.id.switch1);
        intimetext=root_view.findViewById(R.id.intimetime);
        inplacetext=root_view.findViewById(R.id.intimeplace);
        inplacedot=root_view.findViewById(R.id.intimeplacedot);

        outtimetext=root_view.findViewById(R.id.outtimetime);
        outplacetext=root_view.findViewById(R.id.outtimeplace);
        outplacedot=root_view.findViewById(R.id.outtimeplacedot);

        inlayout=root_view.findViewById(R.id.inlayout);
        outlayout=root_view.findViewById(R.id.outlayout);

        workinglayout=root_view.findViewById(R.id.workinglayout);
        workinghours=root_view.findViewById(R.id.workinghours);
        todaysdate=root_view.findViewById(R.id.todaydate);
        // The connectivity helper is created here and is used by the switch tap handler.
        helper=new ConnectivityHelper();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Requests location updates from one provider: network when enabled, otherwise GPS. The
     * listener removes itself on the first fix, and a listener left by an earlier tap is removed
     * first, so a confirmed tap sends at most one entry. Without fine location, or if neither
     * provider is enabled, nothing is requested and the switch goes back to the stored state.
     */
    private void doattendence(){
        // Reloads the session so the listener and startsending see the stored attendance id and in
        // time.
        attendanceSession=new AttendanceSession(getContext());
        userattendenceid=attendanceSession.getUserattendenceid();
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_MEDIUM);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);
        locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Removing an earlier listener keeps an unanswered earlier tap from sending a second
        // entry.
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        listener=new OwnerAttendancePanel.MyLocationListener();
        // Without fine location permission no request is made, and the switch returns to the
        // stored state.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
            sessionswitch.setChecked(attendanceSession.getSwitchvalue());
            return;
        }
        isGPSEnabled=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled=locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // The network provider is tried first; GPS is used only when network is disabled.
        if(isGPSEnabled || isNetworkEnabled){
            if(isNetworkEnabled){
                // With minTime and minDistance at 0, updates arrive as soon as they are available;
                // the listener stops them after the first one.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER  /* provider */,
                        0   /* minTime */,
                        0  /* minDistance */,
                        listener /* LocationListener */);
            }else if(isGPSEnabled) {

                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER  /* provider */,
                        0  /* minTime */,
                        0  /* minDistance */,
                        listener /* LocationListener */);
            }
        } else {
            sessionswitch.setChecked(attendanceSession.getSwitchvalue());
        }

    }
    /**
     * Posts one attendance entry and applies the reply. Coordinates are turned into strings with
     * String.valueOf; for example, 27.7 becomes "27.7". A successful "in" stores the log id, in
     * time and coordinates and sets the switch on. A successful "out" stores the out time, working
     * hours and day, clears the id to null and sets the switch off.
     */
    public void startsending(final String inout, final String attendanceId,Double latt, Double lngg, final String intimeEntry, final String address ){
        Log.e("userpanel"+phone,"startsending method");
        Log.e(inout+"cdscds",intimeEntry);
        Log.e(latt.toString(),lngg.toString());
        Log.e(attendanceId,"startsending method");
        attendanceSession=new AttendanceSession(getContext());
        final String latitude=String.valueOf(latt);
        final String longitude=String.valueOf(lngg);
        Log.e("latlong"+latitude,"latlong"+longitude);
        {
            RegisterAPI api = new RestAdapter.Builder()
                    .setEndpoint(constants.ROOT_URL)
                    .build()
                    .create(RegisterAPI.class);
            // The reply arrives asynchronously in the Callback, after this method has already
            // returned.
            api.setattendence(inout, phone, fullname, attendanceId, latitude, longitude, intimeEntry, address, new Callback<AttendenceResponse>() {
                @Override
                public void success(AttendenceResponse attendenceResponse, Response response) {
                    if (attendenceResponse != null) {

                        if (inout.equals("in")) {
                            String done = attendenceResponse.getStatus().getDone();
                            // Only the exact reply "successfull" counts as accepted; any other
                            // value except "already" resets the switch.
                            if (done.equals("successfull")) {
                                // The log id is stored and later sent back as attendanceId for the
                                // check-out.
                                String logid = String.valueOf(attendenceResponse.getStatus().getLogid());
                                String newintime = attendenceResponse.getStatus().getInattendencetime();
                                Log.e("ime inime", newintime);
                                attendanceSession.setUserattendenceid(logid);
                                attendanceSession.setIntime(newintime);
                                attendanceSession.setSwitchvalue(true);

                                attendanceSession.setIntimelatitude(String.valueOf(latitude));
                                attendanceSession.setIntimelongitude(String.valueOf(longitude));
                                intimetext.setText(adjustime(newintime));
                                intimetext.setVisibility(View.VISIBLE);
                                inplacetext.setText(address);
                                inplacetext.setVisibility(View.VISIBLE);
                                inplacedot.setText("...");
                                inplacedot.setVisibility(View.VISIBLE);
                                sessionswitch.setChecked(true);
                                // Stops updates again, so no further fix can trigger another post
                                // after this reply.
                                locationManager.removeUpdates(listener);
                            } else if (done.equals("already")) {

                            } else {
                                switchvalue=attendanceSession.getSwitchvalue();
                                sessionswitch.setChecked(switchvalue);
                            }
                        } else if (inout.equals("out")) {
                            String done = attendenceResponse.getStatus().getDone();
                            if (done.equals("successfull")) {

                                String newouttime = attendenceResponse.getStatus().getOutattendencetime();
                                workhours = attendenceResponse.getStatus().getWorkinghours();
                                Log.e("here icome", "i come");
                                attendanceSession.setUserattendenceid(null);
                                attendanceSession.setOuttime(newouttime);
                                attendanceSession.setWorkinghours(workhours);
                                attendanceSession.setSwitchvalue(false);
                                // Stores the day used by the tap handler to block a second entry
                                // on the same date.
                                attendanceSession.setToday(today);

                                attendanceSession.setOuttimelatitude(latitude);
                                attendanceSession.setOuttimelongitude(longitude);
                                // The working hours row is shown only when the server returned
                                // hours.
                                if (workhours != null) {
                                    workinglayout.setVisibility(View.VISIBLE);
                                    workinghours.setText(workhours);

                                }
                                outtimetext.setText(adjustime(newouttime));
                                outtimetext.setVisibility(View.VISIBLE);

                                outplacetext.setText(address);
                                outplacetext.setVisibility(View.VISIBLE);
                                outplacedot.setText("...");
                                outplacedot.setVisibility(View.VISIBLE);
                                locationManager.removeUpdates(listener);
                                sessionswitch.setChecked(false);
                            } else {
                                // A rejected check-out keeps the stored switch value, which is
                                // still on.
                                switchvalue=attendanceSession.getSwitchvalue();
                                sessionswitch.setChecked(switchvalue);
                            }

                        }

                    } else {
                        // A null body is treated like a rejection, and the switch is reset from
                        // the session.
                        switchvalue=attendanceSession.getSwitchvalue();
                        sessionswitch.setChecked(switchvalue);
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                    // A network or server error also restores the stored switch state; the message
                    // is logged.
                    switchvalue=attendanceSession.getSwitchvalue();
                    sessionswitch.setChecked(switchvalue);
                    Log.e(error.getMessage(), "messsage");
                }
            });

        }
    }
    /**
     * A non-static inner listener, so it can reach the fragment's session, locationManager and
     * startsending.
     */
    public class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            attendanceSession=new AttendanceSession(getContext());
            Log.e("*****","Location changed");

            // Saved on the fragment fields before updates are removed, so later code can read the
            // coordinates of this fix.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            locationManager.removeUpdates(listener);
            // The stored attendance id and in time decide the entry type and supply the time entry
            // value.
            userattendenceid=attendanceSession.getUserattendenceid();
            intimeentry=attendanceSession.getIntime();
            // Reverse geocoding asks for one result. result stays null when the lookup returns
            // null or throws, and any Exception is caught, so a failed lookup still sends the
            // entry without an address.
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            String result = null;

            try {
                List<Address> list = geocoder.getFromLocation(
                        latitude, longitude, 1);
                if (list != null) {
                    Address address = list.get(0);
                    StringBuilder sb = new StringBuilder();

                    // Each address line is followed by a newline; for example, lines "A" and "B"
                    // give "A\nB\n".
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        sb.append(address.getAddressLine(i)).append("\n");
                    }
                    result = sb.toString();
                    Log.e("My addr", sb.toString());
                } else {
                    Log.e("My add", "No returned!");}
            } catch (Exception e) {
                e.printStackTrace();
                Log.w("My add", "Canont Address!");
            }
            // An open attendance id means the next entry is a check-out
            if (!"".equals(userattendenceid)) {
                // Check-out sends the open id together with the stored in time.
                startsending("out", userattendenceid, latitude, longitude, intimeentry, result);
                locationManager.removeUpdates(listener);
                Log.e("userpanel", "+ if +"+"initiating startsending method");
            } else {
                // Check-in sends an empty id; the server's reply supplies the new log id.
                startsending("in", "", latitude, longitude, intimeentry, result);
                locationManager.removeUpdates(listener);
                Log.e("userpanel", "+ else +"+"initiating startsending method");
            }
        }

        /**
         * Provider status changes are ignored; only onLocationChanged drives the attendance flow.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * Callback contract that onButtonPressed uses to pass a uri to mListener.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
