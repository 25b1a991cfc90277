/*
 * Each test starts ApiServer on the port of main_url, so the activities' real Retrofit calls reach
 * a local HTTP server. waitFor drives the main looper until their asynchronous callbacks have
 * landed. The tests cover the category list and its click, the detail lists, Up and Back from the
 * detail screen, the credits list, and offline and error replies. Some tests swap or stop the
 * server themselves, so the field always holds the instance that @After stops.
 */
package com.aldetra.provincesdugabon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.aldetra.provincesdugabon.frag.ItemDetailActivity;
import com.aldetra.provincesdugabon.frag.ItemListActivity;
import com.aldetra.provincesdugabon.v2.CreditActivity;
import com.facebook.login.LoginManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    HttpServer server;

    /**
     * The port comes from the app's own main_url, so no base URL has to be overridden.
     */
    static HttpServer startApi() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.main_url);
        return ApiServer.start(Uri.parse(url).getPort());
    }

    /**
     * Runs up to 500 rounds, each advancing the paused main looper by 10 ms and sleeping 10 ms of
     * real time. That gives the HTTP threads about five seconds to answer. The final assert fails
     * the test if the condition is still false.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Before
    public void start() throws Exception {
        server = startApi();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * The adapter is only attached in the category callback, so its presence marks the reply as
     * handled. Each row is read back with String.valueOf.
     */
    static List<String> rows(ListView list) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        return rows;
    }

    /**
     * "Titre" is fixed; only the table name and province number vary.
     */
    static ItemDetailActivity detail(String tbName, int provId) {
        return Robolectric.buildActivity(ItemDetailActivity.class, new Intent()
                .putExtra("tb_name", tbName).putExtra("Titre", "Titre").putExtra("prov_id", provId)).setup().get();
    }

    @Test
    public void itemListShowsTheGridProvinceAndOpensACategory() throws Exception {
        // Stored grid position 2 becomes prov_id 3 and request "G3".
        RuntimeEnvironment.getApplication().getSharedPreferences("NAVIG", 0).edit().putInt("position", 2).commit();
        ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);
        ListView list = activity.findViewById(R.id.categoryList);
        assertEquals(Arrays.asList("Départements", "Ethnies"), rows(list));
        // The title comes from the separate province request, so it is awaited on its own.
        waitFor(() -> "Moyen-Ogooué".equals(activity.getActionBar().getTitle()));
        assertEquals("Superficie : 18 535 km²\nPopulation : 69 287 habitants", AppTest.text(activity.getWindow().getDecorView(), R.id.prov_info));

        // Row 1 is "Ethnies", giving tb_name "ethnies", prov_id 3 and item_id "2".
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ethnies", next.getStringExtra("tb_name"));
        assertEquals("Ethnies", next.getStringExtra("Titre"));
        assertEquals(3, next.getIntExtra("prov_id", 0));
        assertEquals("2", next.getStringExtra("item_id"));

        // The "id" extra 9 overrides the stored position 2.
        ItemListActivity upTo = Robolectric.buildActivity(ItemListActivity.class, new Intent().putExtra("id", 9)).setup().get();
        waitFor(() -> "Woleu-Ntem".equals(upTo.getActionBar().getTitle()));
    }

    @Test
    public void detailListsTheDepartementsOfTheProvince() throws Exception {
        ItemDetailActivity activity = detail("departements", 3);
        assertEquals(Arrays.asList("1 Ogooué et des Lacs", "2 Abanga-Bigné"), rows(activity.findViewById(R.id.detailList)));
        assertEquals("Titre", activity.getActionBar().getTitle());
    }

    @Test
    public void detailListsTheEthniesOfTheProvince() throws Exception {
        ItemDetailActivity activity = detail("ethnies", 5);
        assertEquals(Arrays.asList("1. Lumbu\n  Tchibanga, Mayumba", "2. Punu\n  Tchibanga, Moabi", "3. Vili\n  Mayumba"),
                rows(activity.findViewById(R.id.detailList)));
    }

    @Test
    public void detailUpAndBackLeadToTheProvinceList() {
        // An empty table name is enough here, since only the navigation is checked.
        ItemDetailActivity up = detail("", 7);
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ItemDetailActivity back = detail("", 7);
        back.onBackPressed();
        for (ItemDetailActivity activity : Arrays.asList(up, back)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ItemListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(7, next.getIntExtra("id", 0));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void creditListsTheSourcesAndTellsWhenOffline() throws Exception {
        CreditActivity activity = Robolectric.setupActivity(CreditActivity.class);
        ListView list = activity.findViewById(R.id.creditList);
        // Waits for both source rows; row 1 is the Wikipédia entry.
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("Wikipédia : Provinces du Gabon", AppTest.text(row, R.id.src_name));
        assertEquals("https://fr.wikipedia.org/wiki/Provinces_du_Gabon", AppTest.text(row, R.id.src_url));
        waitFor(() -> ((ImageView) row.findViewById(R.id.src_favicon)).getDrawable() != null);

        // After a login, the connect item signs out without closing the screen.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.connect_itm));
        assertTrue(!LoginManager.getInstance().isSignedIn() && !activity.isFinishing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());

        // With the server stopped, a fresh credits screen must show the offline toast. The server
        // is then restarted for @After.
        server.stop(0);
        Robolectric.setupActivity(CreditActivity.class);
        waitFor(() -> "Vérifier votre connection internet".equals(ShadowToast.getTextOfLatestToast()));
        server = startApi();
    }

    @Test
    public void errorRepliesAndEmptyListsLeaveTheScreensOpen() throws Exception {
        server.stop(0);
        // A raw server on the same port replaces ApiServer for the error cases.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.main_url)).getPort()), 0);
        server.createContext("/", exchange -> {
            // getQuery can be null; String.valueOf turns that into "null", which does not match.
            boolean empty = String.valueOf(exchange.getRequestURI().getQuery()).contains("departements");
            // Status 200 with the 2-byte body "[]" for departements queries, else 500 with -1,
            // which HttpServer treats as no body.
            exchange.sendResponseHeaders(empty ? 200 : 500, empty ? 2 : -1);
            exchange.getResponseBody().write(empty ? "[]".getBytes() : new byte[0]);
            exchange.close();
        });
        server.start();
        // An empty reply still attaches an adapter, with zero rows.
        assertEquals(Arrays.asList(), rows(detail("departements", 3).findViewById(R.id.detailList)));
        // The ethnies request gets a 500; only building the screen is checked.
        detail("ethnies", 5);
        Robolectric.setupActivity(CreditActivity.class);
        // A 500 reply gives the same toast as no connection.
        waitFor(() -> "Vérifier votre connection internet".equals(ShadowToast.getTextOfLatestToast()));
    }
}
