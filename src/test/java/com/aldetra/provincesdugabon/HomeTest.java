/*
 * The tests check the second-version flow without a server. They cover sign-in with result 111,
 * the home grid that stores the tapped position for ItemListActivity, and the grid's menu:
 * sign-out, sources, Up to Principal, and Back with result 111. The tests are independent; each
 * builds its own activity.
 */
package com.aldetra.provincesdugabon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aldetra.provincesdugabon.frag.ItemListActivity;
import com.aldetra.provincesdugabon.v2.CreditActivity;
import com.aldetra.provincesdugabon.v2.LogginActivity;
import com.aldetra.provincesdugabon.v2.Main9Activity;
import com.facebook.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void signInStoresTheProfileAndFinishesOnResult111() {
        LogginActivity activity = Robolectric.setupActivity(LogginActivity.class);
        // In this test environment the click alone yields the profile checked below, with no
        // looper idling.
        activity.findViewById(R.id.login_btn).performClick();

        // The picture and link are stored under the permission names "user_photos" and
        // "public_profile".
        SharedPreferences prov = activity.getSharedPreferences("prov", 0);
        assertEquals("utilisateur@provinces.example", prov.getString("email", null));
        assertEquals("100001", prov.getString("id", null));
        assertEquals("Utilisateur local", prov.getString("name", null));
        assertEquals("http://localhost/photo.png", prov.getString("user_photos", null));
        assertEquals("http://localhost/profil/100001", prov.getString("public_profile", null));
        assertTrue(prov.getBoolean("connect", false));

        ShadowActivity.IntentForResult main9 = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Main9Activity.class.getName(), main9.intent.getComponent().getClassName());
        // Result 0 is ignored; only 111 finishes the sign-in screen.
        shadowOf(activity).receiveResult(main9.intent, 0, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(main9.intent, 111, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeGridShowsNineProvincesAndOpensTheTappedOne() {
        Main9Activity activity = Robolectric.setupActivity(Main9Activity.class);
        assertEquals("Les 9 Provinces du Gabon", activity.getActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.like9btn).getVisibility());
        assertEquals("J'aime", ((TextView) activity.findViewById(R.id.like9btn)).getText().toString());
        GridView grid = activity.findViewById(R.id._9gridview);
        assertEquals(9, grid.getAdapter().getCount());
        // Cell 8 shows code "G9" and the wl_ntm flag.
        View cell = grid.getAdapter().getView(8, null, grid);
        assertEquals("G9", AppTest.text(cell, R.id.code_main_txt));
        assertEquals(R.drawable.wl_ntm, AppTest.image(cell, R.id.flag_main_img));

        // Position 2 is stored as is; ItemListActivity adds 1 to it.
        shadowOf(grid).performItemClick(2);
        assertEquals(2, activity.getSharedPreferences("NAVIG", 0).getInt("position", -1));
        assertEquals(ItemListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeMenuSignsOutOpensSourcesGoesUpAndBack() {
        Main9Activity activity = Robolectric.setupActivity(Main9Activity.class);
        // While signed in, the connect item signs out and starts no activity.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.connect_itm));
        assertFalse(LoginManager.getInstance().isSignedIn());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.sources_itm));
        assertEquals(CreditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Up starts Principal with FLAG_ACTIVITY_CLEAR_TOP and finishes, as navigateUpTo does.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(Principal.class.getName(), up.getComponent().getClassName());
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());

        Main9Activity back = Robolectric.setupActivity(Main9Activity.class);
        // Back sets result 111, which LogginActivity uses to finish.
        back.onBackPressed();
        assertEquals(111, shadowOf(back).getResultCode());
        assertTrue(back.isFinishing());
    }
}
