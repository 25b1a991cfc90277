/*
 * Two independent asynchronous requests go to one Retrofit service, and their replies can arrive
 * in either order. The province reply fills the title and the info text. The category reply
 * replaces the categories field and attaches the adapter. The click listener reads that field by
 * row position, and no rows exist until that reply arrives. With no "id" extra and a stored grid
 * position of 2, the screen shows province "G3", which ApiTest expects to be Moyen-Ogooué.
 */
package com.aldetra.provincesdugabon.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aldetra.provincesdugabon.R;
import com.aldetra.provincesdugabon.models.ApiInterface;
import com.aldetra.provincesdugabon.models.Categorie;
import com.aldetra.provincesdugabon.models.Province;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shows one province from the API with its categories; a tap on a category opens
 * ItemDetailActivity. The province is the "id" extra, else the grid position saved in "NAVIG" + 1.
 */
public class ItemListActivity extends AppCompatActivity {

    /**
     * One-based province number, used for the "G" code and passed on to the detail screen.
     */
    int prov_id;
    TextView info;
    ListView listView;
    /**
     * Replaced wholesale by the API reply; its order matches the adapter's titles, so a row
     * position indexes both.
     */
    ArrayList<Categorie> categories = new ArrayList<Categorie>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        info = (TextView) findViewById(R.id.prov_info);
        listView = (ListView) findViewById(R.id.categoryList);
        // The "id" extra wins when present, as with 9 from the detail screen's Up. Otherwise the
        // 0-based grid position gets 1 added, so 2 becomes 3.
        prov_id = getIntent().getIntExtra("id",
                getSharedPreferences("NAVIG", MODE_PRIVATE).getInt("position", 0) + 1);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.main_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiInterface service = retrofit.create(ApiInterface.class);

        // The code sent is "G" followed by the number, so 9 gives "G9". Retrofit on Android
        // delivers these callbacks on the main thread, so views are set directly.
        service.listProv("G" + prov_id).enqueue(new Callback<ArrayList<Province>>() {
            @Override
            public void onResponse(Call<ArrayList<Province>> call, Response<ArrayList<Province>> response) {
                // Only the first province of the returned list is shown.
                Province province = response.body().get(0);
                getSupportActionBar().setTitle(province.getPnom());
                info.setText("Superficie : " + province.getSuperficie() + " km²\nPopulation : "
                        + province.getPopulation() + " habitants");
            }

            // On failure the title and info text stay as the layout set them.
            @Override
            public void onFailure(Call<ArrayList<Province>> call, Throwable t) {
            }
        });

        service.listCategories("categories").enqueue(new Callback<ArrayList<Categorie>>() {
            @Override
            public void onResponse(Call<ArrayList<Categorie>> call, Response<ArrayList<Categorie>> response) {
                categories = response.body();
                ArrayList<String> titres = new ArrayList<String>();
                for (Categorie categorie : categories)
                    titres.add(categorie.getTitre());
                // Titles keep the order of categories, which keeps row positions aligned with the
                // click lookup below.
                listView.setAdapter(new ArrayAdapter<String>(getBaseContext(),
                        android.R.layout.simple_list_item_1, titres));
            }

            @Override
            public void onFailure(Call<ArrayList<Categorie>> call, Throwable t) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Categorie categorie = categories.get(position);
                Intent i = new Intent(ItemListActivity.this, ItemDetailActivity.class);
                i.putExtra("tb_name", categorie.getTb_name());
                i.putExtra("Titre", categorie.getTitre());
                // ItemDetailActivity sends this number back as the "id" extra on Up and Back, so
                // the same province reopens; ApiTest checks this with 7.
                i.putExtra("prov_id", prov_id);
                // getId_ru is sent as a string extra, "2" for the second category in ApiTest.
                i.putExtra("item_id", categorie.getId_ru());
                startActivity(i);
            }
        });
    }
}
