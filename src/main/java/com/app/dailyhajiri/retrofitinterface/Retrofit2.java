/*
 * Declares Retrofit 2 endpoints that return Call objects. A caller runs each Call once, either
 * synchronously with execute() or asynchronously with enqueue().
 */
package com.app.dailyhajiri.retrofitinterface;

import com.app.dailyhajiri.model.Select.CompanyLogs;
import com.app.dailyhajiri.model.register.RegisterLog;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Retrofit2 {

    /**
     * This path has no leading slash, so Retrofit 2 resolves it against the base URL's path.
     * /owneremployeeregister.php has a leading slash, so it resolves from the host root.
     */
    @FormUrlEncoded
    @POST("getcompany.php")
    Call<CompanyLogs> getcompany(@Field("cxcode") String cxcode);

    @FormUrlEncoded
    @POST("/owneremployeeregister.php")
    Call<RegisterLog> registeruser(@Field("phone") String phone,
                      @Field("password") String password,
                      @Field("company") String company,
                      @Field("fullname") String fullname,
                      @Field("code") String code,
                      @Field("role") String role);
}
