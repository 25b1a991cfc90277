/*
 * The tests check the first-version screens, which need no server: the Principal list and its
 * menu, InterActivity and Provinces. The static helpers text, image and html are shared with
 * ApiTest and HomeTest. They let expected values be written as strings and resource ids instead of
 * view objects.
 */
package com.aldetra.provincesdugabon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Assumes the view with this id is a TextView; any other type fails the cast.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the drawable was built from, read through Robolectric's shadow, so it
     * compares directly with R.drawable constants.
     */
    static int image(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Expected text is the string resource rendered through Html.fromHtml, so it matches a screen
     * that shows the resource as HTML.
     */
    static String html(int id) {
        return Html.fromHtml(RuntimeEnvironment.getApplication().getString(id)).toString();
    }

    @Test
    public void principalListsTheNineProvincesAndOpensTheTappedOne() {
        Principal activity = Robolectric.setupActivity(Principal.class);
        ListView list = activity.findViewById(R.id.listView);
        // Nine rows, positions 0 to 8, Estuaire first and Woleu-Ntem last.
        assertEquals(9, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Nom : Estuaire", text(first, R.id.nom_p));
        assertEquals("Capitale : Libreville", text(first, R.id.capitale_p));
        assertEquals(R.drawable.estuaire, image(first, R.id.icon_p));
        View last = list.getAdapter().getView(8, null, list);
        assertEquals("Nom : Woleu-Ntem", text(last, R.id.nom_p));
        assertEquals(R.drawable.wl_ntm, image(last, R.id.icon_p));

        // Tapping position 3 toasts Ngounié, and the "icon_p" extra carries that same position 3.
        shadowOf(list).performItemClick(3);
        assertEquals("Vous avez sélectionnés la province Ngounié", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("icon_p", -1));
    }

    @Test
    public void principalMenuShowsAboutMailsAndExits() {
        Principal activity = Robolectric.setupActivity(Principal.class);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_about));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Contact wraps an ACTION_SEND mail in a chooser; the mail is read back from EXTRA_INTENT.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_contact));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Ecrivez-nous", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"contact@provinces.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_exit));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interActivityShowsDescriptionAndLanguages() {
        // "icon_p" 1 selects the haut_ogooue description and the haulang language text.
        InterActivity haut = Robolectric.buildActivity(InterActivity.class,
                new Intent().putExtra("icon_p", 1)).setup().get();
        assertEquals(html(R.string.haut_ogooue), text(haut.getWindow().getDecorView(), R.id.textA));
        assertEquals(html(R.string.haulang), text(haut.getWindow().getDecorView(), R.id.textC));

        InterActivity nyanga = Robolectric.buildActivity(InterActivity.class,
                new Intent().putExtra("icon_p", 4)).setup().get();
        assertEquals(html(R.string.nyanga), text(nyanga.getWindow().getDecorView(), R.id.textA));
        // For position 4 the language text comes from the activity's langue array, not from a
        // string resource.
        assertEquals(nyanga.langue[4], text(nyanga.getWindow().getDecorView(), R.id.textC));
    }

    @Test
    public void provincesShowsIconAndDescription() {
        // "nom_p" 5 selects the og_ivi icon and the ivindo description.
        Provinces activity = Robolectric.buildActivity(Provinces.class,
                new Intent().putExtra("nom_p", 5)).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals(R.drawable.og_ivi, image(screen, R.id.icon_pp));
        assertEquals(html(R.string.ivindo), text(screen, R.id.textView_resume));
    }
}
