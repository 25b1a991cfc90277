/*
 * Home grid of the nine provinces. Each cell pairs a code from G1 to G9 with a flag drawable, and
 * a tap saves the cell index in the "NAVIG" preferences before opening ItemListActivity. On
 * creation it also initializes the Facebook SDK and a Like button and logs the signing-key hashes
 * of a named package. When Google Play services are available, it starts
 * RegistrationIntentService. The options menu logs out of Facebook or opens CreditActivity, and
 * Back closes the screen with result code 111.
 */
package com.aldetra.provincesdugabon.v2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.LikeView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.aldetra.provincesdugabon.R;
import com.aldetra.provincesdugabon.RegistrationIntentService;
import com.aldetra.provincesdugabon.frag.ItemListActivity;

import java.security.MessageDigest;
import java.util.ArrayList;

public class Main9Activity extends AppCompatActivity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    GridView gridView;
    /**
     * Filled once in onCreate in the order of flags, so a grid position equals an index into
     * flags.
     */
    ArrayList<Prov> mList = new ArrayList<Prov>();
    /**
     * Order matters: index i gets the code "G" + (i + 1), so flags[0] is shown as G1 and flags[8]
     * as G9.
     */
    int[] flags = {
            R.drawable.estuaire,
            R.drawable.ha_og,
            R.drawable.moy_og,
            R.drawable.ngounie,
            R.drawable.nyanga,
            R.drawable.og_ivi,
            R.drawable.og_lolo,
            R.drawable.og_mar,
            R.drawable.wl_ntm};
    /**
     * Request code handed to the Play services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the SDK is set up when the layout's LikeView is inflated.
        FacebookSdk.sdkInitialize(this);
        setContentView(R.layout.activity_main9);
        try {
        // For each signature of the named package, the SHA-1 digest is Base64-encoded and logged.
        // If the package is not found or the digest fails, the catch blocks swallow the error and
        // nothing is logged.
        PackageInfo info = getPackageManager().getPackageInfo("com.aldetra.provincesdugabon.main9activity",PackageManager.GET_SIGNATURES);
        for(Signature sig:info.signatures)
        {
            MessageDigest md=MessageDigest.getInstance("SHA");
            md.update(sig.toByteArray());
            Log.d("KeyHash:", Base64.encodeToString(md.digest(),Base64.DEFAULT));
        }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (Exception e) {
        }
        // Private preferences file shared through the editor field. Only the click handler writes
        // to it.
        prefs = getSharedPreferences("NAVIG", MODE_PRIVATE);
        editor = prefs.edit();
        gridView = (GridView) findViewById(R.id._9gridview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Les 9 Provinces du Gabon");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LikeView likeView = (LikeView) findViewById(R.id.like9btn);
        likeView.setObjectIdAndType("https://www.facebook.com/example.page", LikeView.ObjectType.OPEN_GRAPH);
        for (int i = 0; i < flags.length; i++)
            mList.add(new Prov("G" + (i + 1), flags[i]));

        Log.d("Nombre item ",""+mList.size());
        MyGridArrayAdapter adapter1 = new MyGridArrayAdapter(this, mList);
        gridView.setAdapter(adapter1);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is 0-based, so tapping G3 stores 2. apply() writes to disk
                // asynchronously but updates the in-memory preferences at once, before the next
                // activity starts.
                editor.putInt("position", position);
                editor.apply();
                // The intent carries no extras. The chosen cell travels only through the
                // "position" preference.
                Intent i = new Intent(Main9Activity.this, ItemListActivity.class);
                startActivity(i);

            }
        });
        //Registration gcm
        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }
    @Override
    public void onBackPressed() {
        // super is not called: the result code is set explicitly, and then the activity finishes.
        setResult(111);
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean retour=false;
        if (id == android.R.id.home) {
            // Up navigates to the parent activity declared for this activity.
            NavUtils.navigateUpFromSameTask(this);
            retour=true;
        }
        else if(id==R.id.connect_itm)
            LoginManager.getInstance().logOut();
        else
            startActivity(new Intent(Main9Activity.this,CreditActivity.class));

        return retour || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.logmenu, menu);
        return true;
    }
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            // A recoverable error shows Google's resolution dialog. Otherwise the device is
            // treated as unsupported and the activity finishes.
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("TAG", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }
    /**
     * Pairs a grid code with the drawable resource id of its flag.
     */
    private class Prov {
        String code;
        int Flag;

        public Prov() {
        }

        public Prov(String code, int flag) {
            this.code = code;
            Flag = flag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getFlag() {
            return Flag;
        }

        public void setFlag(int flag) {
            Flag = flag;
        }
    }
    private class MyGridArrayAdapter extends ArrayAdapter<Prov> {

        ArrayList<Prov> list;

        //Note Call NotifyDataSetChanged Activité to update UI
        public MyGridArrayAdapter(Context context, ArrayList<Prov> objects) {
            // Resource id 0 is passed because getView inflates fragment_icon9 itself.
            super(context, 0, objects);
            list = objects;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Prov prov = getItem(position);
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new cell view is inflated on every call, and convertView is not reused.
            View view = inflater.inflate(R.layout.fragment_icon9, null);
            TextView textView = (TextView) view.findViewById(R.id.code_main_txt);

            ImageView imageView = (ImageView) view.findViewById(R.id.flag_main_img);

            textView.setText(prov.getCode());
            // Prints the code to standard output each time a cell is drawn.
            System.out.println(prov.getCode());
            imageView.setImageResource(prov.getFlag());
            return view;
        }

    }

}
