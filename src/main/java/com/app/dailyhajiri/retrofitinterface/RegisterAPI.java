/*
 * Declares the Retrofit 1 endpoints; Retrofit builds the implementation at run time from these
 * annotations. Each method returns void and takes a Callback as its last parameter, so every call
 * is asynchronous and its result arrives only through that callback, decoded into the named
 * response type. Retrofit 1 requires each path to start with a slash and appends it to the
 * configured endpoint. Every method except getprofession is form-encoded: its @Field values are
 * sent as name=value pairs in the body, and a null value is left out.
 */
package com.app.dailyhajiri.retrofitinterface;

import com.app.dailyhajiri.model.admin.AdminLog;
import com.app.dailyhajiri.model.appinstall.AppInstallLogs;
import com.app.dailyhajiri.model.attendence.AttendenceResponse;
import com.app.dailyhajiri.model.checkregistration.CheckRegisterationLog;
import com.app.dailyhajiri.model.checktoday.CheckAttendence;
import com.app.dailyhajiri.model.device.Userloginlogs;
import com.app.dailyhajiri.model.lifeprofession.ProfessionLogs;
import com.app.dailyhajiri.model.login.LoginResponse;
import com.app.dailyhajiri.model.register.RegisterLog;
import com.app.dailyhajiri.model.user.MyData;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RegisterAPI {
    @FormUrlEncoded
    @POST("/userlogin.php")
    void getLogins(@Field("phone") String phone,
                   @Field("password") String password,
                   @Field("role") String role,
                   @Field("code") String code,
                   Callback<LoginResponse> response);

    @FormUrlEncoded
    @POST("/checkregisteredno.php")
    void checkuser(@Field("phone") String phone,
                   Callback<CheckRegisterationLog> response);

    /**
     * This sends the same six fields to the same path as registeruser in the Retrofit2 interface,
     * so a change to the request in one place needs the same change in the other.
     */
    @FormUrlEncoded
    @POST("/owneremployeeregister.php")
    void registeruser(@Field("phone") String phone,
                      @Field("password") String password,
                      @Field("company") String company,
                      @Field("fullname") String fullname,
                      @Field("code") String code,
                      @Field("role") String role,
                      Callback<RegisterLog> response);

    @POST("/getprofession.php")
    void getprofession(
            Callback<ProfessionLogs> response);

    /**
     * registerdevice sends empid and name on top of the four fields that
     * registerdeviceforinstalledapp sends. Its reply decodes into Userloginlogs rather than
     * AppInstallLogs.
     */
    @FormUrlEncoded
    @POST("/deviceregistration.php")
    void registerdevice(@Field("empid") String empid,
                        @Field("name") String name,
                        @Field("device") String device,
                        @Field("deviceversion") String deviceversion,
                        @Field("newToken") String newToken,
                        @Field("active") String active,
                        Callback<Userloginlogs> response);

    @FormUrlEncoded
    @POST("/deviceregistrationforinstalledapp.php")
    void registerdeviceforinstalledapp(@Field("device") String device,
                                       @Field("deviceversion") String deviceversion,
                                       @Field("newToken") String newToken,
                                       @Field("active") String active,
                                       Callback<AppInstallLogs> response);

    @FormUrlEncoded
    @POST("/checkattendence.php")
    void checkuserattendence(@Field("phone") String phone,
                             Callback<CheckAttendence> response);

    /**
     * All eight arguments are Strings and matched by position. Swapping two at a call site still
     * compiles but sends each value under the wrong field name.
     */
    @FormUrlEncoded
    @POST("/insertattendence.php")
    void setattendence(
            @Field("sessioninout") String sessioninout,
            @Field("phone") String phone,
            @Field("fullname") String fullname,
            @Field("userattendenceid") String userattendenceid,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("intimeentry") String intimeentry,
            @Field("place") String place,
            Callback<AttendenceResponse> response);

    /**
     * The field name inattendencedate is the same as the JSON key carried by Status and My.
     */
    @FormUrlEncoded
    @POST("/getattendence.php")
    void getattendence(
            @Field("inattendencedate") String inattendencedate,
            @Field("code") String code,
            Callback<AdminLog> response);

    @FormUrlEncoded
    @POST("/getmyattendence.php")
    void getuserattendence(
            @Field("phone") String phone,
            Callback<MyData> response);
}
