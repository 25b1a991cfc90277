/*
 * Shows the detail screen for one province: the intent's "icon_p" index picks an entry of flags,
 * and the drawable id found there decides which summary string fills textA and which language list
 * fills textC. The index is the row position sent by the province list, so flags here has to keep
 * the same order as that list. Some language texts come from string resources and the rest from
 * the langue array. The options menu offers a settings item that does nothing when picked.
 */
package com.aldetra.provincesdugabon;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

public class InterActivity extends Activity {

    ImageView icon, icon2;
    TextView textExplA, textExplC;
    /**
     * Language lists kept in province order: entry 0 is read as HTML, and entries 4 to 8 are read
     * as plain text for Nyanga, Ogooué-Ivindo, Ogooué-Lolo, Ogooué-Maritime and Woleu-Ntem, in
     * that order.
     */
    String langue[] = {
    "<![CDATA[ <p>Toutes les langue du Gabon sont représentées</p>]]",
    "Andesa (Sud de Franceville), \n\tDuma (Majoritairement à Lastourville Du nord de la forêt des Abeilles à Bakoumba. De Lébamba à Mounana),\n\tAkaningi (Franceville), Obamba (Rive de la Sembé, Akiéni, Okondja et Franceville),\n\tMbangwe (Nord de Franceville), Ndumu (Franceville, Moanda), Nzebi (Bakoumba), Teke ( Lekoni, Franceville),\n\tAwandji (Moanda), Wumbu (Nord plateaux Téké),Babongo-Iyaa",
    "Galwa (Lacs Onangué, Avanga, Ezanga et Lambaréné), Adjumba (Lac Azingo), Enanga (Lac Zilè),\n\tKande (Entre le confluent Ogooué/Okano et Booué), Akele (Entre Lambaréné et Ndjolé), Fang (Ndjolé)",
    "Apindji (Nord de Mouila), Eviya (Environ de Fougamou), Akele (Fougamou), Nzebi (Mimongo, Mbigou),\n\tPunu (Mouila,  Ndende), Massango (Mimongo et Mbigou), Echira (Plaines de la Ngounié),\n\tTsogo (Nord de Mouila, Rive droite Ngounié, Sindara), Vungu(Ouest de Mouila), Babongo-Tsogo,Babongo-Nzebi",
    "Lumbu (Tchibanga entre Setté-Cama et Mayumba), Punu (Tchibanga, Moabi), Vili (Mayumba),Babongo-Rimba, Babongo-Gama",
    "Kwele (Rive Ivindo, Makokou), Nzaman (Environs de l'Ogooué, à Makokou et à Booué), Kota (Mékambo),\n\tMahongwe (Mékambo), Makaa(Environ de Port Boué), Ndambomo(Sud de l’Ogooué Ivindo), Makina (Boué),Shaké (Makokou)",
    "Aduma ( Lastourville), Nzébi (Koulamoutou, Pana), Puvi(Ouest de Koulamoutou), Shaké (Lastourville), Awandji (Lastourville),Babongo-Nzebi",
    "Mpongwe (Libreville et Ponte Denis), Orungu (Port-Gentil), Nkomi (Fernan-Vaz),Babongo-Akoa",
    "Fang ( Présent sur l'ensemble de la province mais majoritairement d’Oyem à Bitam), Mekaa (Mitzic), Mveny (Minvoul), Okok (Medouneu), Baka",
    };

    /**
     * Drawable ids in province order; here they only turn the incoming index back into a case
     * label for the switch below.
     */
    int flags[] = {
            R.drawable.estuaire, R.drawable.ha_og, R.drawable.moy_og, R.drawable.ngounie, R.drawable.nyanga, R.drawable.og_ivi,
            R.drawable.og_lolo, R.drawable.og_mar, R.drawable.wl_ntm};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interm);



        textExplA = (TextView)findViewById(R.id.textA);
        textExplC = (TextView)findViewById(R.id.textC);

        // The index has to lie within 0 to 8, otherwise flags[position] throws; a missing extra
        // reads as 0.
        final int position = getIntent().getExtras().getInt("icon_p");

        // Switching on the drawable id ties each case to a province by name. For example, index 4
        // gives flags[4] = R.drawable.nyanga, so textA gets R.string.nyanga and textC gets
        // langue[4].
        switch(flags[position]){
            case R.drawable.estuaire :
                textExplA.setText(Html.fromHtml(getString(R.string.estuaire)));
                // Passed through Html.fromHtml so that the markup in langue[0] is parsed as HTML
                // rather than shown as literal tags.
                textExplC.setText(Html.fromHtml(langue[0]));
                break;
            case R.drawable.ha_og :
                textExplA.setText(Html.fromHtml(getString(R.string.haut_ogooue)));
                // This case and the next two take their language text from string resources, which
                // are also parsed as HTML.
                textExplC.setText(Html.fromHtml(getString(R.string.haulang)));
                break;
            case R.drawable.moy_og :
                textExplA.setText(Html.fromHtml(getString(R.string.moyen_o)));
                textExplC.setText(Html.fromHtml(getString(R.string.moylang)));
                break;
            case R.drawable.ngounie :
                textExplA.setText(Html.fromHtml(getString(R.string.ngounie)));
                textExplC.setText(Html.fromHtml(getString(R.string.ngoulang)));
                break;
            case R.drawable.nyanga :
                textExplA.setText(Html.fromHtml(getString(R.string.nyanga)));
                // Plain setText keeps the "\n\t" in these entries as line breaks and tabs, which
                // HTML parsing would fold into spaces.
                textExplC.setText(langue[4]);
                break;
            case R.drawable.og_ivi :
                textExplA.setText(Html.fromHtml(getString(R.string.ivindo)));
                textExplC.setText(langue[5]);
                break;
            case R.drawable.og_lolo :
                textExplA.setText(Html.fromHtml(getString(R.string.Ololo)));
                textExplC.setText(langue[6]);
                break;
            case R.drawable.og_mar :
                textExplA.setText(Html.fromHtml(getString(R.string.maritime)));
                textExplC.setText(langue[7]);
                break;
            case R.drawable.wl_ntm :
                textExplA.setText(Html.fromHtml(getString(R.string.weleu)));
                textExplC.setText(langue[8]);
                break;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_inter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Settings is reported as handled by returning true, but it triggers no action; every
        // other item goes to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
