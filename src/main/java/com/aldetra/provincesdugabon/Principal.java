/*
 * Lists the nine provinces with name, capital and flag image, and opens the detail screen for a
 * tapped row. Three parallel arrays feed one HashMap per row, which a SimpleAdapter binds to the
 * row layout. The row position then serves as the index for both the toast text and the intent
 * extras. The options menu shows an about dialog, starts an email chooser or closes the screen.
 */
package com.aldetra.provincesdugabon;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Principal extends Activity {



    /**
     * provinces, capitales and flags are parallel, so entry i of each describes the same province;
     * the loop runs to provinces.length, so the other two need at least that many entries.
     */
    String provinces[] = {"Estuaire","Haut-Ogooué","Moyen-Ogooué","Ngounié","Nyanga","Ogooué-Ivindo", "Ogooué-Lolo","Ogooué-Maritime","Woleu-Ntem"};
    String capitales[] = {"Libreville","Franceville","Lambaréné","Mouila","Tchibanga","Makokou", "Koulamoutou","Port-Gentil","Oyem"};
    int flags[] = {
            R.drawable.estuaire, R.drawable.ha_og, R.drawable.moy_og, R.drawable.ngounie, R.drawable.nyanga, R.drawable.og_ivi,
            R.drawable.og_lolo, R.drawable.og_mar, R.drawable.wl_ntm};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        final ListView maliste = (ListView)findViewById(R.id.listView);
        List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

        // Each pass adds one row map. The adapter built in the loop body wraps aList itself, so
        // the adapter left set after the last pass shows all nine rows.
        for (int i = 0 ; i <provinces.length; i++){
            HashMap<String, String> hm = new HashMap<String, String>();
            hm.put("nom_p", "Nom : "+provinces[i]);
            hm.put("capitale_p", "Capitale : "+capitales[i]);
            // The map holds only strings, and SimpleAdapter parses a string bound to an ImageView
            // as a resource id, so Integer.toString(R.drawable.estuaire) shows that drawable.
            hm.put("icon_p", Integer.toString(flags[i]));
            aList.add(hm);


            // Keys used in Hashmap
            String[] from = {"icon_p","nom_p"  , "capitale_p" };

            // Ids of views in province_lyt
            int[] to = {R.id.icon_p, R.id.nom_p, R.id.capitale_p};

            // Instantiating an adapter to store each items
            // R.layout.province_lyt defines the layout of each item
            SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.province_lyt, from, to);

            // Setting the adapter to the listView
            maliste.setAdapter(adapter);

        }

         maliste.setOnItemClickListener(new AdapterView.OnItemClickListener() {

             // i is the tapped row's position, which equals the array index because rows were
             // added in array order; for example, tapping the third row gives i = 2, which is
             // Moyen-Ogooué with capital Lambaréné.
             public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                 Toast.makeText(getBaseContext(),"Vous avez sélectionnés la province "+provinces[i],Toast.LENGTH_SHORT).show();
                 Intent intent = new Intent(Principal.this, InterActivity.class);
                 intent.putExtra("nom_p", provinces[i].toString());
                 // Here "icon_p" carries the index, not the drawable id kept under the same key in
                 // the row map; InterActivity reads it with getInt and indexes its own flags
                 // array, which lists the drawables in the same order.
                 intent.putExtra("icon_p", i);
                 intent.putExtra("capitale_p", capitales[i].toString());
                 startActivity(intent);
             }
         });


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.principal, menu);

        ActionBar actionBar = getActionBar();

        // Shows the Up arrow, but this class's switch has no android.R.id.home case, so tapping it
        // reaches only the superclass handler.
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The dialog is built on every menu selection but shown only for menu_about.
        final AlertDialog alertDialog = new AlertDialog.Builder(Principal.this).create();

// Setting Dialog Title
        alertDialog.setTitle("A propos de l'application");

// Setting Dialog Message
        alertDialog.setMessage("L'app Province du Gabon présente les 9 neufs provinces du Gabon."+
                "L'application répond à un but éducatif."+
                "Vous pouvez faire évoluer l'app en sélectionant l'option Ecrivez-nous."+
                " Le développement est assurer par un programmeur indépendant.");

// Setting Icon to Dialog
        alertDialog.setIcon(android.R.drawable.btn_star);

// Setting RETOUR Button
        alertDialog.setButton("RETOUR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling dismisses the dialog and leaves the list on screen.
                alertDialog.cancel();
            }
        });

        int id = item.getItemId();
        switch (id){

            case R.id.menu_about:
                alertDialog.show();
                break;
            case R.id.menu_contact:
                send();
                break;
            case R.id.action_exit:
                finish();
                break;
            default:
                break;
        }

        // Every branch, handled or not, ends here, so the value returned is the superclass's and
        // not a result of this switch.
        return super.onOptionsItemSelected(item);
    }

    private void send(){

        // ACTION_SEND with type text/plain and a String array under EXTRA_EMAIL pre-fills the
        // recipient in mail apps; the chooser, titled "Ecrivez-nous", lets the user pick the app.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        String[] to = {"contact@provinces.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        startActivity(Intent.createChooser(intent, "Ecrivez-nous"));
    }



}
