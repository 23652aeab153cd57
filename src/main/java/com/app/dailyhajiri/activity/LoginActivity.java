/*
 * Shows a phone sign-in form whose second field depends on the "role" extra in the starting
 * intent: for "owner" the code field is hidden, for any other role the password field is hidden.
 * Tapping login passes the typed values to getLogin, which builds a Retrofit RestAdapter against
 * constants.ROOT_URL and calls getLogins asynchronously. On a "success" reply, the user fields
 * returned by the server are copied into UserSession, and AdminPanel or UserPanel is started in a
 * fresh task. Any other reply, or a request failure, only shows a toast and leaves this screen
 * open.
 */
package com.app.dailyhajiri.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.dailyhajiri.R;
import com.app.dailyhajiri.model.login.LoginResponse;
import com.app.dailyhajiri.retrofitinterface.RegisterAPI;
import com.app.dailyhajiri.session.UserSession;
import com.app.dailyhajiri.util.constants;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginActivity extends AppCompatActivity {

    private static CheckBox show_hide_password;
    private static  EditText usernametext,passwordtext;
    TextView ownertext;
    public static final String MyPREFERENCES = "Logpref" ;
    SharedPreferences sharedPreferences;
    CheckUserRegistration checkUserRegistration;
    ConnectivityHelper connectivityHelper;
    Button login,register;
    ImageView getcode;
    EditText editfullname,editphone,editcompany,editcode,editpass;
    String code,fullname,password,company,phone,user,pass,role,mPhoneNumber;
    View viewcompany,viewphone,viewfullname,viewcode,viewpassword;
    Intent go;
    private Toolbar toolbar;
    UserSession userSession;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        LinearLayout li = findViewById(R.id.login_layout);
        checkUserRegistration = new CheckUserRegistration(getApplicationContext());
        toolbar = findViewById(R.id.toolbar_company_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Dailyhajiri");
        userSession = new UserSession(getApplicationContext());
        init();
        Log.e("LoginActivity","in login");
        Intent i = getIntent();
        // The role extra is matched case-insensitively here, but the click handler below compares
        // it with equals, so only the exact lowercase "owner" or "employee" leads to a request.
        if(i.getStringExtra("role")!=null){
            role = i.getStringExtra("role");
            if(role.equalsIgnoreCase("owner")){
                editcode.setVisibility(View.GONE);
                viewcode.setVisibility(View.GONE);
                Log.e("owner","login");
            }
            else{
                editpass.setVisibility(View.GONE);
                viewpassword.setVisibility(View.GONE);
                Log.e("eployee","login");

            }

        }

        // Fields are re-read on each tap. An owner is sent with a null code, an employee with a
        // null password, and any other role sends nothing.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = editphone.getText().toString();
                String code= editcode.getText().toString();
                String pass= editpass.getText().toString();
                Log.e("LoginActivity","heere pass");
                if(phone!=null){
                    if(role.equals("owner")&&pass!=null){
                        getLogin(phone,pass,"owner",null);
                    }
                    else if(role.equals("employee")&&code!=null) {
                        getLogin(phone, null, "employee", code);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; SelectActivity is then started so the user lands back on
        // the role picker instead of whatever was below.
        super.onBackPressed();
        startActivity(new Intent(this,SelectActivity.class));
    }
    /**
     * The third parameter carries the role string ("owner" or "employee") that the server uses to
     * pick the check. A new RestAdapter is built on each call, and the result arrives later in the
     * Callback, not as a return value.
     */
    public  void getLogin(String phone, String password, String owner, String code){
        RestAdapter retrofit = new RestAdapter.Builder().setEndpoint(constants.ROOT_URL).build();
        RegisterAPI  loginApi = retrofit.create(RegisterAPI.class);
        Log.e("LoginActivity", owner);
        loginApi.getLogins(phone,password,owner,code,new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse loginResponse, Response response) {
                // Only the literal "success" counts as signed in. The session is written only in
                // this branch, so a rejected attempt keeps any values stored earlier.
                if(loginResponse.getLogin().equals("success")){
                    String phone = loginResponse.getLoggedin().getPhone();
                    String password = loginResponse.getLoggedin().getPassword();
                    String fullname = loginResponse.getLoggedin().getFullname();
                    String company = loginResponse.getLoggedin().getCompany();
                    String role = loginResponse.getLoggedin().getRole();
                    String code = loginResponse.getLoggedin().getCode();
                    //set values to session
                    userSession.setPhone(phone);
                    userSession.setPassword(password);
                    userSession.setFullname(fullname);
                    userSession.setCompany(company);
                    userSession.setRole(role);
                    userSession.setCode(code);
                    Log.e("LoginActivity","logged in");
                    // A missing role is reported like bad credentials. A role that is neither
                    // "owner" nor "employee" starts no activity and shows no message.
                    if(role!=null){
                        Log.e("role is here",role);
                        //go to respective panels
                        if(role.equals("owner")){
                            go = new Intent(LoginActivity.this,AdminPanel.class);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back in
                            // the panel cannot return to this login screen.
                            go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(go);
                        }
                        else if(role.equals("employee")){
                            go = new Intent(LoginActivity.this,UserPanel.class);
                            go.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(go);
                        }
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "invalid username and password ", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    Toast.makeText(getApplicationContext(), "invalid username and password ", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Covers network and HTTP errors raised by Retrofit; the error message is appended
                // to the toast text.
                Toast.makeText(getApplicationContext(), "login failed" + error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }



    /**
     * Binds only the views this screen uses. The other view fields declared above stay null, so
     * anything that touches them must bind them first.
     */
    public void init(){
        editphone = findViewById(R.id.loginphone);
        editpass = findViewById(R.id.loginpassword);
        editcode = findViewById(R.id.logincode);
        viewphone = findViewById(R.id.loginviewphone);
        viewpassword = findViewById(R.id.loginviewpassword);
        viewcode = findViewById(R.id.loginviewcode);
        login = findViewById(R.id.loginbutton);
    }



}
