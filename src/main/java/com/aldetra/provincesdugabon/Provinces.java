/*
 * Shows one province's flag image and its summary text, both picked by an integer index read from
 * the launching intent's "nom_p" extra. The index selects a drawable from flag, and that drawable
 * id then selects the summary string through the switch. The options menu adds Up navigation, an
 * about dialog, an email chooser and an exit item.
 */
package com.aldetra.provincesdugabon;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

public class Provinces extends Activity {

    ImageView icon;

    /**
     * Drawable ids in province order, from Estuaire at index 0 to Woleu-Ntem at index 8, the same
     * order as the other screens' arrays.
     */
    int flag[] = {R.drawable.estuaire, R.drawable.ha_og, R.drawable.moy_og, R.drawable.ngounie,
            R.drawable.nyanga, R.drawable.og_ivi, R.drawable.og_lolo, R.drawable.og_mar, R.drawable.wl_ntm};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provinces);

        icon = (ImageView)findViewById(R.id.icon_pp);

        TextView monTexte = (TextView) findViewById(R.id.textView_resume);

        // Read with getInt, so the value has to be an int extra from 0 to 8. A missing key yields
        // 0, which is Estuaire, and any value outside 0 to 8 throws at flag[position].
        int position = getIntent().getExtras().getInt("nom_p");

        icon.setImageResource(flag[position]);

        // The same summary strings fill InterActivity's first text view; for example, position 6
        // gives R.drawable.og_lolo and so R.string.Ololo.
        switch(flag[position]){
            case R.drawable.estuaire :
                monTexte.setText(Html.fromHtml(getString(R.string.estuaire)));
                break;
            case R.drawable.ha_og :
                monTexte.setText(Html.fromHtml(getString(R.string.haut_ogooue)));
                break;
            case R.drawable.moy_og :
                monTexte.setText(Html.fromHtml(getString(R.string.moyen_o)));
                break;
            case R.drawable.ngounie :
                monTexte.setText(Html.fromHtml(getString(R.string.ngounie)));
                break;
            case R.drawable.nyanga :
                monTexte.setText(Html.fromHtml(getString(R.string.nyanga)));
                break;
            case R.drawable.og_ivi :
                monTexte.setText(Html.fromHtml(getString(R.string.ivindo)));
                break;
            case R.drawable.og_lolo :
                monTexte.setText(Html.fromHtml(getString(R.string.Ololo)));
                break;
            case R.drawable.og_mar :
                monTexte.setText(Html.fromHtml(getString(R.string.maritime)));
                break;
            case R.drawable.wl_ntm :
                monTexte.setText(Html.fromHtml(getString(R.string.weleu)));
                break;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.principal, menu);


        ActionBar actionBar = getActionBar();

        // Shows the Up arrow, which the android.R.id.home case below handles.
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The dialog is rebuilt on each menu selection and shown only for menu_about.
        final AlertDialog alertDialog = new AlertDialog.Builder(Provinces.this).create();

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
                alertDialog.cancel();
            }
        });

        int id = item.getItemId();
        switch (id){
            case android.R.id.home :
                // Up acts like the Back key and returns to whichever screen started this one.
                onBackPressed();
                break;
            case R.id.menu_about:
                alertDialog.show();
                break;
            case R.id.menu_contact:
                sends();
                break;
            case R.id.action_exit:
                finish();
                break;
            default:
                break;
        }
        // Handled items also fall through to here, so the superclass decides the returned value.
        return super.onOptionsItemSelected(item);
    }



    private void sends(){

        // Same mail chooser as the list screen: the recipient is pre-filled and the user picks the
        // app.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        String[] to = {"contact@provinces.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        startActivity(Intent.createChooser(intent, "Ecrivez-nous"));
    }

}
