/*
 * Shows an owner the attendance list for one day. On view creation it requests today's attendance
 * for the code stored in the session. After that, each date picked in a dialog repeats the same
 * request for that date. Both paths format the date as dd-MM-yyyy and pass the same code. On
 * success each path replaces the shared userdata list and adapter on attendencelv.
 */
package com.app.dailyhajiri.activity;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.adaptor.ListAttendenceAdapter;
import com.app.dailyhajiri.model.admin.AdminLog;
import com.app.dailyhajiri.model.admin.User;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.constants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OwnerPanel#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OwnerPanel extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View root_view;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    Button selectDate;
    UserSession userSession;
    /**
     * Last date picked in the dialog, in the same dd-MM-yyyy form as the initial request.
     */
    String inattendencedate;
    ListView attendencelv;
    ListAttendenceAdapter listadapter;
    List<User> userdata;
    /**
     * Read once from the session in onCreateView and sent with every attendance request, including
     * those made later from the dialog.
     */
    String code;
    DatePickerDialog datePickerDialog;
    /**
     * Set to today's values on each click of the date button; month is zero-based, as Calendar
     * returns it.
     */
    int year,month,dayOfMonth;
    Calendar calendar;
    Button select;
    public OwnerPanel() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OwnerPanel.
     */
    public static OwnerPanel newInstance(String param1, String param2) {
        // Stores the parameters in the argument bundle so that onCreate can read them back when
        // the fragment is recreated.
        OwnerPanel fragment = new OwnerPanel();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor, in which case
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       root_view= inflater.inflate(R.layout.fragment_owner_panel, container, false);
        selectDate=root_view.findViewById(R.id.select);
        attendencelv=root_view.findViewById(R.id.attendencelv);
        userSession=new UserSession(getContext());
        code=userSession.getCode();
        // Today's date formatted dd-MM-yyyy, for example day 5 of March gives "05-03-" followed by
        // the four-digit year; it is shown on the button and used for the first request.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        selectDate.setText(formattedDate);
        // A new RestAdapter and API instance are built for each request, with the endpoint taken
        // from constants.ROOT_URL.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
        RegisterAPI hajiliAPI = restAdapter.create(RegisterAPI.class);

        // Asynchronous call; the list stays empty until success runs.
        hajiliAPI.getattendence(formattedDate, code, new Callback<AdminLog>() {
            @Override
            public void success(AdminLog adminLog, Response response) {
                // Only a success field equal to "success" fills the list; any other value leaves
                // the current list as it is.
                if (adminLog.getSuccess().equals("success"))
                {
                    userdata=adminLog.getUsers();
                    listadapter=new ListAttendenceAdapter(getContext(),userdata);
                    attendencelv.setAdapter(listadapter);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The error message is appended directly after the text, with no separator.
                Toast.makeText(getContext(), "attendance not loaded" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
       selectDate.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Re-read on every click so the dialog always opens on the current day, not on the
               // last date picked.
               calendar = Calendar.getInstance();
               year = calendar.get(Calendar.YEAR);
               month = calendar.get(Calendar.MONTH);
               dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

               // date picker dialog
               datePickerDialog = new DatePickerDialog(getContext(),
                       new DatePickerDialog.OnDateSetListener() {
                           @Override
                           public void onDateSet(DatePicker view, int year,
                                                 int monthOfYear, int dayOfMonth) {
                               String month;
                               String date;
                               // DatePicker months are zero-based, so January arrives as 0 and
                               // becomes 1 here.
                               int monthpos=monthOfYear + 1;
                               // Pads to two digits so the string matches the dd-MM-yyyy form of
                               // the first request: month 3 becomes "03", while 11 stays "11".
                               if (monthpos<=9)
                               {
                                   month="0"+String.valueOf(monthOfYear + 1);
                               }
                               else month=String.valueOf(monthOfYear + 1);
                               if (dayOfMonth<=9)
                               {
                                date="0"+String.valueOf(dayOfMonth);
                               }
                               else  date=String.valueOf(dayOfMonth);

                                   // For example, day 7 with monthOfYear 0 gives "07-01-" plus the
                                   // year.
                                   inattendencedate = date + "-" + month + "-"
                                           + year;

                               selectDate.setText(inattendencedate);
                               Log.e(inattendencedate,code+"code of owner");
                               RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
                               RegisterAPI hajiliAPI = restAdapter.create(RegisterAPI.class);

                               // Same request and handling as the initial load, but for the picked
                               // date; on success it replaces userdata and the adapter.
                               hajiliAPI.getattendence(inattendencedate, code, new Callback<AdminLog>() {
                                   @Override
                                   public void success(AdminLog adminLog, Response response) {
                                        if (adminLog.getSuccess().equals("success"))
                                        {
                                            userdata=adminLog.getUsers();
                                            listadapter=new ListAttendenceAdapter(getContext(),userdata);
                                            attendencelv.setAdapter(listadapter);
                                        }
                                   }

                                   @Override
                                   public void failure(RetrofitError error) {
                                       Toast.makeText(getContext(), "attendance not loaded" + error.getMessage(), Toast.LENGTH_LONG).show();
                                   }
                               });
                              }
                       }, year, month, dayOfMonth);
               // Caps the picker at the current time, so future dates cannot be selected.
               datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
               datePickerDialog.updateDate(year,month,dayOfMonth);
               datePickerDialog.show();
           }
       });
       return root_view;
    }

    /**
     * Forwards the Uri to the host only when a listener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host once the fragment is detached.
        mListener = null;
    }

    /**
     * Lets this fragment pass interactions on to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
