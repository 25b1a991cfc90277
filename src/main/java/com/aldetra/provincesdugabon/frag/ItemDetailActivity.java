/*
 * Shows one list for a province, chosen by the "tb_name" extra. For "departements" or "ethnies" it
 * queries the PHP endpoint with the "prov_id" extra and, when the reply arrives, fills the
 * ListView with numbered rows; any other value sends no request and the list stays empty. The
 * "Titre" extra becomes the action bar title. prov_id is kept in a field so that both Up and Back
 * can pass it to ItemListActivity as the "id" extra.
 */
package com.aldetra.provincesdugabon.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldetra.provincesdugabon.R;
import com.aldetra.provincesdugabon.models.ApiInterface;
import com.aldetra.provincesdugabon.models.Departement;
import com.aldetra.provincesdugabon.models.Ethnie;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ItemDetailActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any request is enqueued, so both reply callbacks can fill it.
     */
    ListView listView;
    /**
     * Defaults to 0 when the "prov_id" extra is absent, and that 0 is then sent to the server and
     * passed back on navigation.
     */
    int prov_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        listView= (ListView) findViewById(R.id.detailList);

        // Retrofit resolves the interface's paths against this base URL. Those paths start with
        // "/", so they replace any path part of the URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.main_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface service = retrofit.create(ApiInterface.class);
        String tb_name=getIntent().getStringExtra("tb_name");
         prov_id=getIntent().getIntExtra("prov_id",0);
        // The "tb_name" extra must be present, because a switch on a null String throws
        // NullPointerException.
        Log.d("tb_name",tb_name);
        Log.d("prov_id",String.valueOf(prov_id));
         switch (tb_name){
             case "departements":

                 // With prov_id 3 this requests
                 // /provinces9/Api.php?departements=departements&prov_id=3. The query key is fixed
                 // by ApiInterface, and tb_name is only its value.
                 Call<ArrayList<Departement>> call=service.ListDeptByProvId2(tb_name,prov_id);
                 // enqueue returns at once. On Android, Retrofit runs the callbacks on the main
                 // thread, which is why they can set the adapter directly.
                 call.enqueue(new Callback<ArrayList<Departement>>() {
                     @Override
                     public void onResponse(Call<ArrayList<Departement>> call, Response<ArrayList<Departement>> response) {
                         // An error reply has no body and leaves the list as it is.
                         if (response.body() == null) return;
                         // The check keeps get(0) off an empty list. This line only logs.
                         if (!response.body().isEmpty()) Log.d("Departement",response.body().get(0).getDnom());
                         ArrayList<String> list=new ArrayList<String>();
                         ArrayList<Departement> list1=response.body();
                         for(int i=0;i<list1.size();i++)
                         {
                             // Numbers are 1-based, so the second department shows as "2 "
                             // followed by its dnom.
                             list.add(String.valueOf(i+1)+" "+list1.get(i).getDnom());
                         }
                         ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseContext(),
                                 android.R.layout.simple_list_item_1,list);
                         listView.setAdapter(adapter);
                     }

                     @Override
                     public void onFailure(Call<ArrayList<Departement>> call, Throwable t) {
                         // String.valueOf turns a null message into the text "null", so Log.d
                         // always receives a non-null message.
                         Log.d("Erreur dep",String.valueOf(t.getMessage()));
                         Log.d("Erreur dep list",call.toString());
                     }
                 });
                 break;
             case "ethnies":
                 // Same endpoint as the departements case, but the query key is "ethnies".
                 Call<ArrayList<Ethnie>> callE=service.ListEthniesByProvId(tb_name,prov_id);
                 callE.enqueue(new Callback<ArrayList<Ethnie>>() {
                     @Override
                     public void onResponse(Call<ArrayList<Ethnie>> call, Response<ArrayList<Ethnie>> response) {
                         if (response.body() == null) return;
                         if (!response.body().isEmpty()) Log.d("Ethnie",response.body().get(0).getEnom());
                         ArrayList<Ethnie> list1=response.body();
                         ArrayList<String> list=new ArrayList<String>();
                         for(int i=0;i<list1.size();i++)
                         {
                             // Each row spans two lines, for example "1. " plus the enom, then a
                             // newline, two spaces and the localisation.
                             list.add(String.valueOf(i+1)+". "+list1.get(i).getEnom()+"\n  "+list1.get(i).getLocalisation());
                         }
                         ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getBaseContext(),
                                 android.R.layout.simple_list_item_1,list);
                         listView.setAdapter(adapter1);
                     }

                     // A failed ethnies request does nothing, so the list keeps whatever it showed
                     // before.
                     @Override
                     public void onFailure(Call<ArrayList<Ethnie>> call, Throwable t) {

                     }
                 });
                 break;

             default:
                 break;

         }
        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();

        // A missing "Titre" extra gives a null title.
        String titre=getIntent().getStringExtra("Titre");
        if (actionBar != null) {
            actionBar.setTitle(titre);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState == null) {
            // The detail fragment is prepared but not attached to the layout.
            Bundle arguments = new Bundle();
            arguments.putString("item_id",
                    getIntent().getStringExtra("item_id"));
            ItemDetailFragment fragment = new ItemDetailFragment();
            fragment.setArguments(arguments);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up builds an explicit intent carrying prov_id as "id", so ItemListActivity can be
        // brought back for the same province.
        if (item.getItemId() == android.R.id.home) {
            // This ID represents the Home or Up button.
            //On return a notre activité qui avais lancé cette activité
            //Aka l'activité parent
            Intent i=new Intent(this, ItemListActivity.class);
            i.putExtra("id",prov_id);
            NavUtils.navigateUpTo(this,i);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity first, and navigateUpTo then still brings up
        // ItemListActivity with prov_id as "id".
        super.onBackPressed();
        Intent i=new Intent(this, ItemListActivity.class);
        i.putExtra("id",prov_id);
        NavUtils.navigateUpTo(this,i);
    }
}
