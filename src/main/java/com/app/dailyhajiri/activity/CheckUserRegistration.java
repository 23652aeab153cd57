/*
 * Asks the server, through a Retrofit 1 RestAdapter, whether the device's own phone number is
 * registered, and on a yes answer copies the first registration record into UserSession. The
 * request is sent with a callback, so the session values and the found flag are written in success
 * when the answer arrives. CheckRegisteration returns the flag as it stands after the request is
 * sent. A failed request leaves both the session and the flag untouched.
 */
package com.app.dailyhajiri.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.app.dailyhajiri.model.checkregistration.CheckRegisterationLog;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.constants;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckUserRegistration {
    Context context;
    public static final String MyPREFERENCES = "Logpref";
    UserSession userSession;
    //variable of sharedpreferences
    SharedPreferences sharedPreferences;
    /**
     * Set to true only inside the success callback and never reset, so once any answer says yes it
     * stays true for this object.
     */
    boolean found;
    String mPhoneNumber;
    /**
     * The session is built from the context passed in, and the same context later supplies the
     * telephony service.
     */
    CheckUserRegistration(Context con){
     this.context=con;
     userSession=new UserSession(context);

    }
    public Boolean CheckRegisteration(){
        //send the user's phone number to the server to check whether
        //the user is already registered with that number; the server
        //answers with found yes and the registration details, or not

        RestAdapter retrofit = new RestAdapter.Builder()
                .setEndpoint(constants.ROOT_URL)
                .build();
        RegisterAPI api = retrofit.create(RegisterAPI.class);
        mPhoneNumber = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        api.checkuser(mPhoneNumber, new Callback<CheckRegisterationLog>() {
            @Override
            public void success(CheckRegisterationLog checkRegisterationLog, Response response) {
                // Each level is checked for null in turn: a missing body logs nothing, a missing
                // found field logs the select message, and any value other than yes logs phone not
                // equal.
                if (checkRegisterationLog!=null){
                    if((checkRegisterationLog.getFound()!=null)){
                        if(  checkRegisterationLog.getFound().equals("yes")) {
                            //user is registered: take the details from the json array and save them
                            String id = String.valueOf(checkRegisterationLog.getDetails().get(0).getId());

                            String phone = String.valueOf(checkRegisterationLog.getDetails().get(0).getPhone());

                            String password = String.valueOf(checkRegisterationLog.getDetails().get(0).getPassword());

                            String company = String.valueOf(checkRegisterationLog.getDetails().get(0).getCompany());

                            String fullname = String.valueOf(checkRegisterationLog.getDetails().get(0).getFullname());


                            String code = String.valueOf(checkRegisterationLog.getDetails().get(0).getCode());


                            // Role is read from the top level of the answer, not from the details
                            // entry.
                            String role = String.valueOf(checkRegisterationLog.getRole());
                            userSession.setPhone(phone);
                            userSession.setPassword(password);
                            userSession.setCompany(company);
                            userSession.setFullname(fullname);
                            userSession.setCode(code);
                            userSession.setRole(role);
                              // Set only after all six session values have been written.
                              found=true;
                            Log.e("Checkuserregis","phone equal");


                        }else {
                            Log.e("Checkuserregis","phone not equal");
                        }
                    }else {
                        Log.e("wil go","select");

                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }

        });
    // Both branches return the value of found, so the result is simply that field.
    if (found){
        return found;
    }else {
        return false;
    }
    }

}
