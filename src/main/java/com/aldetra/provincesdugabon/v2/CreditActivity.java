/*
 * Lists the data sources. On creation it requests listSources("source"), and when the reply
 * arrives it shows each entry with its name, its URL and a favicon loaded by Picasso. A reply
 * without a body, or a network failure, only raises a short toast and leaves the list empty. The
 * menu offers Facebook logout, and Up closes the screen.
 */
package com.aldetra.provincesdugabon.v2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.aldetra.provincesdugabon.R;
import com.aldetra.provincesdugabon.models.ApiInterface;
import com.aldetra.provincesdugabon.models.Sources;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CreditActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_src);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is expected
        // to be non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Declared final so the anonymous callback below can capture it.
        final ListView listView= (ListView) findViewById(R.id.creditList);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.main_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiInterface service = retrofit.create(ApiInterface.class);

        // This requests /provinces9/sources/source.
        Call<ArrayList<Sources>> call=service.listSources("source");
        call.enqueue(new Callback<ArrayList<Sources>>() {
            @Override
            public void onResponse(Call<ArrayList<Sources>> call, Response<ArrayList<Sources>> response) {
                // The body is null on a non-2xx reply, which is told as a failure.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(),"Vérifier votre connection internet",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter wraps the reply list itself, so rows follow the server's order.
                MyArrayAdapter adapter = new MyArrayAdapter(getApplicationContext(), response.body());
                listView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<Sources>> call, Throwable t) {
                Toast.makeText(getApplicationContext(),"Vérifier votre connection internet",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean retour=false;
        if (id == android.R.id.home) {
            // Up only finishes this screen, which returns to whatever started it.
            finish();
            retour=true;
        }
        //deconnection du fb
        if(id==R.id.connect_itm)
            LoginManager.getInstance().logOut();
        // Only the home item reports itself handled here. The logout item falls through to the
        // superclass result.
        return retour || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.logmenu, menu);
        return true;
    }
    /**
     * Builds one row per Sources entry from the source_item layout, using the context given at
     * construction for Picasso.
     */
    private class MyArrayAdapter extends ArrayAdapter<Sources> {
            Context context;
        ArrayList<Sources> list;
        public MyArrayAdapter(Context context, ArrayList<Sources> objects) {
            // Resource id 0 is passed because getView inflates its own layout, so the superclass's
            // default row view is never used.
            super(context, 0, objects);
            list=objects;
            this.context=context;

        }
        @Override
        public View getView(int position,View convertView,ViewGroup parent){
            Sources source = getItem(position);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Every call inflates a new row and ignores convertView. The row is inflated without a
            // parent.
            View view = inflater.inflate(R.layout.source_item, null);
            TextView name = (TextView) view.findViewById(R.id.src_name);
            TextView url=(TextView)view.findViewById(R.id.src_url);
            ImageView favicon = (ImageView) view.findViewById(R.id.src_favicon);
            name.setText(source.getNom());
            url.setText(source.getUrl());
            // fit() makes Picasso wait until the ImageView is measured, then scales the favicon
            // loaded from the source's URL to that size.
            Picasso.with(context)
                    .load(source.getFavicon())
                    .fit()
                    .into(favicon);

            return view;
        }
    }
}
