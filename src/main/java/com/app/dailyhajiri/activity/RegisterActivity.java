/*
 * Registers a new owner or employee. If the starting intent carries a "role" extra, the role and
 * code are read from the session and the form hides the fields that role does not use. A click on
 * register either goes straight to MainActivity, when the registration check passes, or validates
 * the fields for the role and calls apicall. apicall first asks the server whether the phone is
 * already registered. Only if it is not does it send the registration through a second, Retrofit 2
 * client. On success it saves the details to the session, registers the Firebase token with the
 * server and opens MainActivity. The form values live in fields that the asynchronous callbacks
 * read later.
 */
package com.app.dailyhajiri.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.checkregistration.CheckRegisterationLog;
import com.app.dailyhajiri.model.device.Userloginlogs;
import com.app.dailyhajiri.model.register.RegisterLog;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.retrofitinterface.Retrofit2;
import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.NetworkClient;
import com.app.dailyhajiri.util.constants;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.security.SecureRandom;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

import retrofit2.Call;

public class RegisterActivity extends AppCompatActivity {
    EditText editphone,editpass,editfullname,editcompany,editcode;
    TextView ownertext;
    public static final String MyPREFERENCES = "Logpref";
    /**
     * Filled from the form on each click and read later inside the callbacks in apicall; role and
     * code come from the session instead.
     */
    String phone,password,fullname,company,code,role;
    Button register;
    UserSession userSession;
    View viewphone,viewpassword,viewfullname,viewcompany,viewcode;
    ImageView getcode;
    CheckUserRegistration checkUserRegistration;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        userSession = new UserSession(getApplicationContext());

        toolbar = findViewById(R.id.toolbar_company_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Dailyhajiri");
        // Its CheckRegisteration result decides whether a click skips registration entirely.
        checkUserRegistration = new CheckUserRegistration(getApplicationContext());
        init();
        // The extra only acts as a flag; its value is not read, and the role and code come from
        // the session.
        if(getIntent().getStringExtra("role")!=null){
             role=userSession.getRole();
             code=userSession.getCode();

            // Owners hide the full-name field; any other role hides the company field and uses
            // INVISIBLE on ownertext, so that view keeps its space in the layout.
            if (role.equalsIgnoreCase("owner"))
            {
                editfullname.setVisibility(View.GONE);
                viewfullname.setVisibility(View.GONE);
            }
            else {
                 editcompany.setVisibility(View.GONE);
                 viewcompany.setVisibility(View.GONE);
                 ownertext.setVisibility(View.INVISIBLE);


            }
        }





        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Register activity", "register button clicked");
                // When the check passes, the form is not read and the user goes straight to
                // MainActivity.
                if (checkUserRegistration.CheckRegisteration()) {
                    Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                    startActivity(intent);
                    Log.e("Register activity", "user registration checked");
                } else {
                    // Values are captured at click time, so apicall and its callbacks send what
                    // was typed at that moment.
                    phone = editphone.getText().toString();
                    password = editpass.getText().toString();
                    company=editcompany.getText().toString();
                    fullname=editfullname.getText().toString();



                    Log.e("Register activity", "else" + role);
                    // Owners must supply phone, company and password; full name is not checked.
                    if (role.equalsIgnoreCase("owner")){
                        if (phone != null && !phone.isEmpty() && company != null && !company.isEmpty()
                                && password != null && !password.isEmpty()) {
                            apicall();
                            Log.e("register", "apicall");
                        }else {
                            Toast.makeText(getApplicationContext(), "All details are compulsary", Toast.LENGTH_LONG).show();
                            Log.e("register", company+","+code );
                        }
                      }
                    // Employees must supply phone, full name and password; company is not checked.
                    // A role other than these two does nothing.
                    if (role.equalsIgnoreCase("employee")){
                        if (phone.equals(null) || phone.equals("") || fullname.equals(null)||fullname.equals("")|| password.equals(null)||password.equals(""))
                        Toast.makeText(getApplicationContext(), "All details are compulsary", Toast.LENGTH_LONG).show();
                        else {
                            apicall();
                        }
                    }


                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, SelectActivity is started.
        super.onBackPressed();
        Intent i=new Intent(this, SelectActivity.class);
        startActivity(i);

    }

    /**
     * Binds the form views; it must run before the role-based visibility changes and the click
     * listener, which use these fields.
     */
    public void init(){
        editphone = findViewById(R.id.registerphone);
        editpass = findViewById(R.id.registerpassword);
        editfullname=findViewById(R.id.registerfullname);
        editcompany=findViewById(R.id.registercompany);
        viewphone=findViewById(R.id.viewphone);
        viewpassword=findViewById(R.id.viewpassword);
        viewcompany=findViewById(R.id.viewcompany);
        viewfullname=findViewById(R.id.viewfullname);
        ownertext=findViewById(R.id.registertext);
        register=findViewById(R.id.registerbutton);




    }

    public void apicall(){
        Log.e("Register activity","apicall()"+role);
        userSession = new UserSession(getApplicationContext());
        // Upper-cases the first character, so "abc" becomes "Abc" while digits are unchanged; the
        // empty check keeps substring from running on an empty string.
        if (phone != null && !phone.isEmpty()) {
            phone = phone.substring(0, 1).toUpperCase() + phone.substring(1);
        }
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
        RegisterAPI hajiliAPI = restAdapter.create(RegisterAPI.class);

        // Checks for an existing user before registering; only a found value other than "yes" goes
        // on to registration.
        hajiliAPI.checkuser(phone, new retrofit.Callback<CheckRegisterationLog>() {
            @Override
            public void success(CheckRegisterationLog checkUser, Response response) {
                if (checkUser.getFound().equals("yes")) {
                    Toast.makeText(getApplicationContext(), "User already registered", Toast.LENGTH_LONG).show();
                }else {
                    // Registration uses the Retrofit 2 client from NetworkClient and sends the
                    // role and code held in the fields.
                    Call<RegisterLog> call = NetworkClient.getRetrofitFinalClient(getApplicationContext()).create(Retrofit2.class)
                            .registeruser(phone, password, company, fullname, code,role);
                    Log.e("oin else", "in else");
                    call.enqueue(new retrofit2.Callback<RegisterLog>() {
                        @Override
                        public void onResponse(Call<RegisterLog> call, retrofit2.Response<RegisterLog> response) {
                            // A null body is ignored, so nothing is shown to the user in that
                            // case.
                            if (response.body()!=null){
                                Log.e("no error", "no");
                                    if (response.body().getRegister().equals("success")) {
                                        // Saves the form values to the session; the code saved is
                                        // the one returned by the server, which replaces any code
                                        // read earlier.
                                        userSession.setPhone(phone);
                                        userSession.setPassword(password);
                                        userSession.setFullname(fullname);
                                        userSession.setCompany(company);
                                        userSession.setCode(response.body().getCode());
                                        userSession.setRole(role);
                                        // Starts the asynchronous token registration before
                                        // MainActivity opens; it reads the phone and name saved
                                        // just above.
                                        toregistertoken();
                                        Log.e("not ", "null in register" + role);
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.putExtra("activity", "register");
                                        startActivity(intent);
                                    } else {
                                        Log.e("called but error", "here is error");
                                    }
                            }
                        }
                        @Override
                        public void onFailure(Call<RegisterLog> call, Throwable t) {
                            Log.e("no error", String.valueOf(t.getMessage()));
                            Toast.makeText(getApplicationContext(), "registration failed" + t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(
                        getApplicationContext(),
                        "registration failed" + error.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Gets the Firebase instance token and sends it to registerdevice with the session phone and
     * name, the device model, the Android release and the flag "yes".
     */
    private void toregistertoken(){
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        userSession = new UserSession(getApplicationContext());
                        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
                        RegisterAPI hajiliAPI = restAdapter.create(RegisterAPI.class);
                        String phone = userSession.getPhone();
                        String name = userSession.getFullname();
                        String device = android.os.Build.MODEL;
                        String android_version = android.os.Build.VERSION.RELEASE;
                        String token = instanceIdResult.getToken();
                        hajiliAPI.registerdevice(phone, name, device, android_version, token, "yes", new retrofit.Callback<Userloginlogs>() {
                            @Override
                            public void success(Userloginlogs userloginlogs, Response response) {
                                // Both levels are null-checked before the returned token is used;
                                // the response is only logged.
                                if (userloginlogs.getDeviceRegistration()!= null) {
                                    if (userloginlogs.getDeviceRegistration().getToken() != null) {
                                        Log.e("token updated", userloginlogs.getDeviceRegistration().getToken());
                                        String androidOS = String.valueOf(Build.VERSION.SDK_INT);
                                        Log.e("device", androidOS);
                                        String model = String.valueOf(Build.MODEL);
                                        Log.e("device", model);
                                        String AndroidVersion = String.valueOf(Build.VERSION.RELEASE);
                                        Log.e("device", AndroidVersion);
                                    }
                                }
                            }

                            // A failed device registration is ignored.
                            @Override
                            public void failure(RetrofitError error) {

                            }
                        });
                        Log.e("newToken", token);
                    }
                });
    }
    /**
     * Builds a string of len characters, each drawn with SecureRandom from 36 symbols (digits and
     * upper-case letters) using nextInt(36), which gives 0 to 35. A len of 0 returns "", and a
     * negative len makes the StringBuilder constructor throw.
     */
    public String randomString( int len ){
        final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        SecureRandom rnd = new SecureRandom();

        StringBuilder sb = new StringBuilder( len );
        for( int i = 0; i < len; i++ )
            sb.append( AB.charAt( rnd.nextInt(AB.length()) ) );
        return sb.toString();
    }
}
