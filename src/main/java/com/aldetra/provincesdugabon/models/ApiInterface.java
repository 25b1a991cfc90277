/*
 * Declares the provinces web service endpoints. Each method returns a Call that the caller
 * enqueues, and the Gson converter installed by the caller turns the JSON reply into model lists.
 * The two Api.php lookups use the query keys "departements" and "ethnies" and send the caller's
 * table name as the value.
 */
package com.aldetra.provincesdugabon.models;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("/provinces9/provinces/{PROV}")
    public Call<ArrayList<Province>> listProv(@Path("PROV")String PROV);

    @GET("/provinces9/sources/{source}")
    Call<ArrayList<Sources>> listSources(@Path("source")String source);

    /**
     * An interface field is implicitly public static final, so this Retrofit is built once when
     * the interface is initialized. The activities shown build their own from R.string.main_url
     * instead.
     */
    Retrofit retrofit=new Retrofit.Builder()
            .baseUrl("http://www.api-host.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    /**
     * Sends gcm_id as a form-encoded POST body and reads the reply as a String.
     */
    @FormUrlEncoded
    @POST("/provinces9/Api.php")
    public Call<String> RegisterGcmId(@Field("gcm_id")String gcm_id);

    @GET("/provinces9/departements/{prov_id}")
    public Call<ArrayList<Departement>> ListDeptByProvId(@Path("prov_id")String prov_id);

    @GET("/provinces9/Api.php")
    public Call<ArrayList<Departement>> ListDeptByProvId2(@Query("departements") String ListTableName,@Query("prov_id") int prov_id);

    @GET("/provinces9/categories/{catlist}")
    public Call<ArrayList<Categorie>> listCategories(@Path("catlist")String cats);

    @GET("/provinces9/Api.php")
    public Call<ArrayList<Ethnie>> ListEthniesByProvId(@Query("ethnies") String ListTableName,@Query("prov_id") int prov_id);
}
