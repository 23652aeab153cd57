/*
 * Lets a user pick a role before signing in or registering. Choosing owner sets the role at once,
 * while choosing employee first looks up the typed company code on the server and, only on a
 * "success" status, stores the company, code and role in UserSession. Either choice hides the
 * owner/employee panel and shows the login/register panel, whose buttons pass the chosen role to
 * the next screen as a "role" extra. On start it also fetches the Firebase instance token and
 * reports it to the server with the device model and Android release.
 */
package com.app.dailyhajiri.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.Select.CompanyLogs;
import com.app.dailyhajiri.model.appinstall.AppInstallLogs;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.retrofitinterface.Retrofit2;
import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.NetworkClient;
import com.app.dailyhajiri.util.constants;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

import retrofit2.Call;
import retrofit2.Response;

public class SelectActivity extends AppCompatActivity {
    EditText employeecode;
    TextView companyname;
    /**
     * Flags are held as the strings "true" and "false"; isowner is not set here, so it stays null
     * until the owner button is tapped, and null compared with "true" is simply false.
     */
    String isregister,isowner,isemployee,islogin;
    Button login,register;
    Context context;
    CheckUserRegistration checkUserRegistration;
    private Toolbar toolbar;
    Intent go;
LinearLayout owneremployee,loginregister;
    Button employee,owner;
    UserSession userSession;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        isregister = "false";
        isemployee = "false";
        islogin = "false";
        context= getApplicationContext();
        toolbar = findViewById(R.id.toolbar_company_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Dailyhajiri");
        userSession = new UserSession(getApplicationContext());
        checkUserRegistration = new CheckUserRegistration(getApplicationContext());
        // Token reporting starts before the views are looked up; it runs asynchronously and only
        // touches userSession and the log, never the views.
        toregistertoken();
        owner = findViewById(R.id.owner);
        employee = findViewById(R.id.employee);
        employeecode = findViewById(R.id.codeinput);
        companyname = findViewById(R.id.companyname);
        login = findViewById(R.id.login);
        register = findViewById(R.id.register);
        owneremployee = findViewById(R.id.owneremployee);
        loginregister = findViewById(R.id.loginregister);
        owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isowner = "true";
                // Owner needs no server check, so the role is saved and the panels swap
                // immediately.
                userSession.setRole("owner");
                owneremployee.setVisibility(View.GONE);
                loginregister.setVisibility(View.VISIBLE);

            }
        });
        employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String code = employeecode.getText().toString();
                // An empty code does nothing: no request is sent and no message is shown.
                if(code!=null && !code.isEmpty()) {
                    // The company lookup goes through the Retrofit2 client from NetworkClient, not
                    // the Retrofit 1 adapter used for the token.
                    retrofit2.Retrofit retrofit = NetworkClient.getRetrofitFinalClient(SelectActivity.this.getApplicationContext());

                    Retrofit2 api = retrofit.create(Retrofit2.class);
                    Call<CompanyLogs> call = api.getcompany(code);
                    call.enqueue(new retrofit2.Callback<CompanyLogs>() {
                        @Override
                        public void onResponse(Call<CompanyLogs> call, Response<CompanyLogs> response) {
                            if (response.body() != null) {
                                Log.e("no error", "no");
                                // Only a "success" status counts as found; the company saved to
                                // the session is read back from the view just filled, so it equals
                                // the server's company value.
                                if (response.body().getStatus().equals("success")) {
                                    Toast.makeText(SelectActivity.this.getApplicationContext(), "Company Found", Toast.LENGTH_LONG).show();
                                    companyname.setVisibility(View.VISIBLE);
                                    companyname.setText(response.body().getCompany());
                                    isemployee="true";
                                    userSession.setCompany(companyname.getText().toString());
                                    userSession.setCode(code);
                                    userSession.setRole("employee");
                                    owneremployee.setVisibility(View.GONE);
                                    loginregister.setVisibility(View.VISIBLE);
                                } else {
                                    // Any other status leaves the panels as they are, so the user
                                    // can type another code and try again.
                                    companyname.setVisibility(View.VISIBLE);
                                    companyname.setText("company not found");
                                }
                            } else {
                                // A response with no body is only logged; the screen does not
                                // change.
                                Log.e("error hi error", "no");
                            }
                        }

                        @Override
                        public void onFailure(Call<CompanyLogs> call, Throwable t) {

                            // A network failure is only logged as well, with no message to the
                            // user.
                            Log.e("no error", String.valueOf(t.getMessage()));
                        }
                    });
                }
            }

        });

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                islogin = "true";
                Intent intent = new Intent(SelectActivity.this,LoginActivity.class);
                // Both checks run, so if both flags were set the owner role, written last, wins;
                // if neither is set, no role extra is sent.
                if(isemployee=="true") {
                    intent.putExtra("role","employee");
                }
                if(isowner=="true") {
                    intent.putExtra("role","owner");
                }
                startActivity(intent);
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is already registered skips registration and goes straight to
                // MainActivity, without a role extra.
                if(checkUserRegistration.CheckRegisteration())
                {
                    Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                    Log.e("clicked register","users is already registerd");
                    startActivity(intent);
                }
                else
                {
                    Log.e("clicked register", " user empty");
                    isregister = "true";
                    Intent intent = new Intent(SelectActivity.this,RegisterActivity.class);
                    if(isemployee=="true") {
                        intent.putExtra("role","employee");
                    }
                    if(isowner=="true") {
                        intent.putExtra("role","owner");
                    }
                    startActivity(intent);
                }
            }

        });

    }

    private void toregistertoken() {
        // The listener handles success only and is bound to this activity; if the instance id
        // cannot be fetched, nothing happens.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener( this,  new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(final InstanceIdResult instanceIdResult) {
                        userSession = new UserSession(getApplicationContext());
                        // Uses the Retrofit 1 RestAdapter against constants.ROOT_URL, separate
                        // from the Retrofit2 client used for the company lookup.
                        RestAdapter restAdapter  = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
                        RegisterAPI api = restAdapter.create(RegisterAPI.class);

                        String devicename = Build.MODEL;
                        String androidversion = Build.VERSION.RELEASE;
                        String token = instanceIdResult.getToken();

                        // Sends model, release and token with a fixed "yes" as the fourth
                        // argument.
                        api.registerdeviceforinstalledapp(devicename,androidversion,token,"yes", new retrofit.Callback<AppInstallLogs>() {

                            @Override
                            public void success(AppInstallLogs appInstallLogs, retrofit.client.Response response) {

                                // Token and device details are logged only when the reply carries
                                // a device registration with a non-null token.
                                if (appInstallLogs.getDeviceregisteration()!=null){

                                    if (appInstallLogs.getDeviceregisteration().getDevicetoken()!=null){
                                        Log.e("token updated",appInstallLogs.getDeviceregisteration().getDevicetoken());
                                        Log.e("device", String.valueOf(Build.VERSION.SDK_INT));

                                        Log.e("device", String.valueOf(Build.MODEL));

                                        Log.e("device", String.valueOf(Build.VERSION.RELEASE));
                                    }
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                            }
                        });
                        // Logged right after the request is queued, so it prints before the server
                        // answers.
                        Log.e("newToken", token);
                        
                    }
                });
    }



    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

    }

    public void openprivacypolicy(View view) {
        String url= "https://attendance-app.example/app/privacypolicy.html";
        Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        if (i.resolveActivity(getPackageManager()) == null) {
            i.setData(Uri.parse(url));
        }
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from this activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(i);
    }


}
