/*
 * Checks the home screen against a local backend whose tables each test writes before launching.
 * Covered are the toolbar, drawer, three tabs, slider and banner, and the slider's paging, links
 * and timer shutdown. The tests also cover the cricket, football and news lists and the detail
 * screens their taps open. The drawer's tips, FAQ, share, rate and contact entries are checked
 * too. So are the toasts and spinners for empty answers, a row missing a key, and an unreachable
 * server. The last test checks answers that only come after the screen is destroyed.
 */
package com.zalrelin.RanvijaySingh46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.zalrelin.RanvijaySingh46.activities.FAQActivity;
import com.zalrelin.RanvijaySingh46.activities.GameDetailActivity;
import com.zalrelin.RanvijaySingh46.activities.Home_Activity;
import com.zalrelin.RanvijaySingh46.activities.NewsActivity;
import com.zalrelin.RanvijaySingh46.activities.TipsActivity;
import com.zalrelin.RanvijaySingh46.fragment.CricketFragment;
import com.zalrelin.RanvijaySingh46.fragment.FootballFragment;
import com.zalrelin.RanvijaySingh46.fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;

public class HomeActivityTest extends AppTestCase {

    @Test
    public void startShowsToolbarDrawerToggleTabsSliderAndBanner() {
        Home_Activity home = launch(Home_Activity.class);

        assertNotNull(home.getSupportActionBar());
        assertNotNull(((androidx.appcompat.widget.Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon());
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tab order matters: other tests select index 2 expecting Football.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Cricket", tabs.getTabAt(0).getText());
        assertEquals("News", tabs.getTabAt(1).getText());
        assertEquals("Football", tabs.getTabAt(2).getText());
        assertNotNull(home.findViewById(R.id.sliderView));
        FrameLayout banner = home.findViewById(R.id.bannerAdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Ads are on and the unit ids set, so the banner frame holds an AdView.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void sliderShowsTheServersSlidesTurnsThemOpensTheirLinksAndStopsWhenLeft() throws Exception {
        // Two slides. The second column, detail, is the link a tap on that slide opens.
        table("slider", "thumb\tdetail", "s1.png\thttps://example.com/one", "s2.png\thttps://example.com/two");
        // Threads alive before launch, so the slide show's timer thread can be told apart
        // afterwards.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<Home_Activity> controller = Robolectric.buildActivity(Home_Activity.class).setup();
        Home_Activity home = controller.get();
        ViewPager pager = (ViewPager) ((SliderView) home.findViewById(R.id.sliderView)).getChildAt(0);

        // First wait until both slides are loaded, then until the timer has turned to page 1,
        // which shows the slide show is running on its own.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        waitFor(() -> pager.getCurrentItem() == 1);

        Set<String> opened = new HashSet<>();
        // With two slides the pager builds both pages as children, so each link is opened once. A
        // set is used because child order need not match page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        assertEquals(Set.of("https://example.com/one", "https://example.com/two"), opened);

        Set<Thread> slideShow = new HashSet<>(Thread.getAllStackTraces().keySet());
        slideShow.removeAll(before);
        // Only new threads named Timer- are kept; java.util.Timer names its threads that way.
        slideShow.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        // Exactly one new timer thread: the screen runs a single slide-show timer.
        assertEquals(1, slideShow.size());
        controller.pause().stop().destroy();
        // Destroying the screen must end the timer thread itself, not only stop the page turns.
        waitFor(() -> !slideShow.iterator().next().isAlive());
    }

    @Test
    public void cricketTabListsItsMatchesWithMarks() throws Exception {
        // Rows 1 and 2 are type 11 and row 3 is type 12, so only the first two belong on the
        // cricket tab.
        table("matches", MATCH_HEADER,
                match("1", "11", "Red", "Blue", "free.png", "pro.png", "<p>Pitch</p>"),
                match("2", "11", "Green", "Gold", "", "", ""),
                match("3", "12", "Foot", "Ball", "", "", ""));
        Home_Activity home = launch(Home_Activity.class);
        RecyclerView list = list(home, CricketFragment.class);

        View first = row(list, 0);
        assertEquals("Red", text(first, R.id.txtTeam1));
        assertEquals("Blue", text(first, R.id.txtTeam2));
        assertEquals("Series 1", text(first, R.id.txtSeries));
        assertEquals("20 Dec 2026", text(first, R.id.txtDate));
        assertEquals("Mumbai", text(first, R.id.txtPlace));
        assertEquals("Upcoming", text(first, R.id.txtStatus));
        // mark reads the drawable at the right of each of pre, ptm and ftm. Row 1 has the free
        // image, pro image and detail all filled, so all three show yes. Row 2 has all three
        // empty, so all show not.
        assertEquals("yes yes yes", mark(first, R.id.pre) + " " + mark(first, R.id.ptm) + " " + mark(first, R.id.ftm));
        View second = row(list, 1);
        assertEquals("not not not", mark(second, R.id.pre) + " " + mark(second, R.id.ptm) + " " + mark(second, R.id.ftm));
        // A count of 2 shows the type 12 row was left out.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void footballTabListsOnlyFootballMatches() throws Exception {
        // One match of each type: only the type 12 row may reach Football.
        table("matches", MATCH_HEADER, match("1", "11", "Red", "Blue", "", "", ""), match("2", "12", "Rovers", "United", "", "", ""));
        Home_Activity home = launch(Home_Activity.class);

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // page idles the looper first, so the football page built by the tab selection above is
        // found.
        RecyclerView list = list(home, FootballFragment.class);

        assertEquals("Rovers", text(row(list, 0), R.id.txtTeam1));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void newsTabListsItsItems() throws Exception {
        // The list keeps the file's row order, so Squad named is row 0.
        table("news", "id\ttitle\tthumb\tdetail\tdate", "1\tSquad named\tn1.png\t<p>Same side</p>\t17 Dec 2026", "2\tRain\tn2.png\t<p>Showers</p>\t16 Dec 2026");
        Home_Activity home = launch(Home_Activity.class);
        RecyclerView list = list(home, NewsFragment.class);

        View first = row(list, 0);
        // The title shows in mainDesc and the date in desc; the HTML detail is not shown in the
        // list.
        assertEquals("Squad named", text(first, R.id.mainDesc));
        assertEquals("17 Dec 2026", text(first, R.id.desc));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void tapsOpenTheDetailScreenOfTheTappedMatchOrNewsItem() throws Exception {
        table("matches", MATCH_HEADER, match("1", "11", "Red", "Blue", "", "", ""), match("2", "11", "Green", "Gold", "", "", ""));
        table("news", "id\ttitle\tthumb\tdetail\tdate", "1\tSquad named\tn1.png\t<p>Same side</p>\t17 Dec 2026");
        Home_Activity home = launch(Home_Activity.class);

        // Tapping row 1 rather than 0 proves it is the tapped match (id 2) that lands in the
        // static field, not simply the first.
        row(list(home, CricketFragment.class), 1).performClick();
        assertEquals(GameDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", GameDetailActivity.cricket.getId());

        // News items hand over the same way, through NewsActivity.news.
        row(list(home, NewsFragment.class), 0).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Squad named", NewsActivity.news.getTitle());
    }

    @Test
    public void drawerOpensTipsFaqShareAndRateAndBackFinishes() {
        Home_Activity home = launch(Home_Activity.class);

        // Drawer entries are clicked directly, with no need to open the drawer first.
        home.findViewById(R.id.nav_tips).performClick();
        assertEquals(TipsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.nav_faq).performClick();
        assertEquals(FAQActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.nav_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app_share_text string, one space, then the store page link for
        // this package.
        assertEquals(home.getString(R.string.app_share_text) + " https://play.google.com/store/apps/details?id=com.zalrelin.RanvijaySingh46",
                share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.nav_rate).performClick();
        // Rate opens a market: link for the same package.
        assertEquals("market://details?id=com.zalrelin.RanvijaySingh46", shadowOf(home).getNextStartedActivity().getDataString());

        // With the drawer closed, back finishes the home screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void contactUsToastsWithoutAMailAppAndOffersAChooserWithOne() {
        Home_Activity home = launch(Home_Activity.class);

        home.findViewById(R.id.nav_contact_us).performClick();
        // With no activity that handles a mailto SENDTO, the screen toasts and starts nothing.
        assertEquals("Couldn't find an email app and account", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Registers an activity of an example package that accepts SENDTO with a mailto scheme in
        // the default category, which is what the resolver needs to report a match.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, filter);
        home.findViewById(R.id.nav_contact_us).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Once a handler exists, the SENDTO intent is wrapped in a chooser rather than started
        // directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void emptyAnswersToastThatNothingWasFound() {
        Home_Activity home = launch(Home_Activity.class);
        // With every table empty, Cricket and News toast on their own; Football's toast is only
        // awaited after its tab is selected.
        waitFor(() -> ShadowToast.showedToast("No Cricket Match Found") && ShadowToast.showedToast("No News Found"));
        // The spinner hides even when nothing was found.
        assertEquals(View.GONE, page(home, CricketFragment.class).findViewById(R.id.progress).getVisibility());

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFor(() -> ShadowToast.showedToast("No Football Match Found"));
    }

    @Test
    public void aRowMissingAKeyIsSkippedWithAToastWhileTheOthersShow() throws Exception {
        String good = match("1", "11", "Red", "Blue", "", "", "");
        // Removing the trailing tab drops the last field, match_detail, so this row lacks that
        // key.
        String noDetail = match("2", "11", "Green", "Gold", "", "", "").replaceAll("\t$", "");
        // The bad row comes first, so the good row after it must still be parsed.
        table("matches", MATCH_HEADER, noDetail, good);
        Home_Activity home = launch(Home_Activity.class);
        RecyclerView list = list(home, CricketFragment.class);

        assertEquals("Red", text(row(list, 0), R.id.txtTeam1));
        // Only the good row is listed, and the bad one raises the error toast instead of ending
        // the load.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ShadowToast.showedToast("Error While Fatching Data"));
    }

    @Test
    public void anUnreachableServerToastsNoValidResponseAndStopsTheSpinners() {
        // Stopping the server before launch makes every request fail.
        server.stop();
        Home_Activity home = launch(Home_Activity.class);
        waitFor(() -> ShadowToast.showedToast("No Valid Response Found"));
        // Spinners hide on failure just as on success.
        waitFor(() -> page(home, CricketFragment.class).findViewById(R.id.progress).getVisibility() == View.GONE);

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(2).select();
        waitFor(() -> page(home, FootballFragment.class).findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    @Test
    public void answersThatComeAfterTheHomeScreenIsLeftAreDropped() throws Exception {
        // The backend is stopped first to free its port for the socket opened below.
        server.stop();
        // A server that takes the requests and answers none until it is closed.
        try (ServerSocket silent = new ServerSocket(URI.create(Constant.APP_URL_MAIN).getPort())) {
            ActivityController<Home_Activity> home = Robolectric.buildActivity(Home_Activity.class).setup();
            ((TabLayout) home.get().findViewById(R.id.tabLayout)).getTabAt(2).select();
            // Makes sure the football page exists and has sent its request before the screen is
            // destroyed.
            page(home.get(), FootballFragment.class);
            // All the screen's fetches are still waiting for an answer when it is destroyed.
            home.pause().stop().destroy();
        }
        // Closing it fails every request; none of the failures may reach the screen that is gone.
        long until = System.currentTimeMillis() + 1000;
        // A second of looper turns gives any late failure time to be delivered to the main thread.
        waitFor(() -> System.currentTimeMillis() > until);
        // Not even the No Valid Response Found toast may appear.
        assertNull(ShadowToast.getLatestToast());
    }
}
