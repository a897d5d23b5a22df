/*
 * Drives the match detail screen end to end against a local backend. Each test starts on the home
 * screen, taps the first cricket match, and replays the resulting intent, so the screen opens with
 * its static match set just as in use. The tests check the Preview tab's HTML, and the Codes tab's
 * list and copy button. They cover the add-contest sheet's refusal, success and failure paths, the
 * Team tab's pro cover, and the promo, banner and back arrow. A test that needs contests rewrites
 * the table before following the intent, because every test begins with empty tables.
 */
package com.zalrelin.RanvijaySingh46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.zalrelin.RanvijaySingh46.activities.GameDetailActivity;
import com.zalrelin.RanvijaySingh46.activities.Home_Activity;
import com.zalrelin.RanvijaySingh46.fragment.CodesFragment;
import com.zalrelin.RanvijaySingh46.fragment.CricketFragment;
import com.zalrelin.RanvijaySingh46.fragment.PreviewFragment;
import com.zalrelin.RanvijaySingh46.fragment.TeamFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

public class GameDetailActivityTest extends AppTestCase {

    /**
     * The intent fired by the tap. Following it twice gives two separate detail screens, each
     * loading afresh.
     */
    private Intent openMatch;

    /** Taps the first cricket match on the home screen, as a user opens its detail screen. */
    @Before
    public void tapFirstMatch() throws Exception {
        // One match with id 1: the contests table's matchid column must equal 1 for a contest to
        // be listed under it.
        table("matches", MATCH_HEADER, match("1", "11", "Red", "Blue", "free.png", "pro.png", "<p>Pitch report</p>"));
        Home_Activity home = launch(Home_Activity.class);
        row(list(home, CricketFragment.class), 0).performClick();
        // Capturing the intent instead of launching the detail screen directly keeps the static
        // match that the tap set.
        openMatch = shadowOf(home).getNextStartedActivity();
    }

    /** Opens the add-contest sheet from the detail screen's Codes tab and returns its form. */
    private static View openSheet(FragmentActivity detail) {
        // The add button lives on the Codes page, so that page must exist. Idling the looper then
        // lets the sheet's fragment transaction commit before the tag lookup.
        page(detail, CodesFragment.class).findViewById(R.id.add_your_contest_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This tag is what the detail screen shows the sheet under; the later assertNull relies on
        // the same tag.
        return detail.getSupportFragmentManager().findFragmentByTag("My Bottom Sheet Dialog").requireView();
    }

    /** Fills in the form with the given values and submits it. */
    private static void submit(View form, String... values) {
        // values must come in this order (app name, code, fees, winning, teams, winners), and at
        // least six of them, or the loop throws.
        int[] ids = {R.id.appName, R.id.contestCode, R.id.entryFees, R.id.winningAmount, R.id.totalTeams, R.id.totalWinners};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
        form.findViewById(R.id.submit).performClick();
    }

    @Test
    public void previewShowsTheMatchDetailHtml() throws Exception {
        Activity detail = follow(openMatch);
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Joining the three titles checks their names and their order in one assert.
        assertEquals("Preview Codes Team", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());

        WebView preview = page((FragmentActivity) detail, PreviewFragment.class).findViewById(R.id.textView);
        // The preview passes match_detail through untouched.
        assertEquals("<p>Pitch report</p>", shadowOf(preview).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void codesTabListsTheMatchsContestsAndCopiesACode() throws Exception {
        // Contest 1 belongs to match 1 and contest 2 to match 2, so only the first may be listed.
        // By the header, its fees are 49, winning 500, totalteam 20 and totalwin 5.
        table("contests", CONTEST_HEADER, "1\t1\tTeam Picker\tHAWKS50\t49\t500\t20\t5", "2\t2\tOther\tOTHER\t1\t2\t3\t4");
        FragmentActivity detail = (FragmentActivity) follow(openMatch);
        RecyclerView list = list(detail, CodesFragment.class);

        View contest = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Team Picker", text(contest, R.id.app_name));
        // The two amount formats differ: the winning amount has a space after the rupee sign, the
        // entry fee has none.
        assertEquals("₹ 500", text(contest, R.id.winning_amt));
        assertEquals("₹49", text(contest, R.id.entry_fees));
        assertEquals("5", text(contest, R.id.winners));
        assertEquals("20", text(contest, R.id.total_teams));
        assertEquals("HAWKS50", text(contest, R.id.contest_code));

        contest.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HAWKS50", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy button both fills the clipboard with the code and toasts.
        assertEquals("Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddedContestIsListedWhenTheCodesTabIsNextLoaded() throws Exception {
        FragmentActivity detail = (FragmentActivity) follow(openMatch);
        // Waiting for the empty-list toast lets the first load finish before anything is added, so
        // the contest seen later must come from a second load.
        waitFor(() -> ShadowToast.showedToast("No Contest Found"));

        submit(openSheet(detail), "League Pro", "SHARK10", "25", "200", "10", "3");
        waitFor(() -> ShadowToast.showedToast("Contest Added"));
        // A successful post dismisses the sheet, so its tag no longer resolves.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("My Bottom Sheet Dialog"));

        // A fresh detail screen is followed so the Codes tab fetches again; the screen already
        // open shows its old, empty list.
        View contest = row(list((FragmentActivity) follow(openMatch), CodesFragment.class), 0);
        assertEquals("League Pro", text(contest, R.id.app_name));
        assertEquals("SHARK10", text(contest, R.id.contest_code));
        assertEquals("₹ 200", text(contest, R.id.winning_amt));
    }

    @Test
    public void addContestRefusesAnEmptyFieldAndToastsAFailedRequest() throws Exception {
        FragmentActivity detail = (FragmentActivity) follow(openMatch);

        View form = openSheet(detail);
        submit(form, "League Pro", "", "25", "200", "10", "3");
        assertEquals("Please fill in every field", ShadowToast.getTextOfLatestToast());
        // Only the header line remains in the file, so the refused form sent nothing.
        assertEquals(1, Files.readAllLines(data.resolve("contests.tsv")).size());

        // With the server gone, the next post fails at the network level.
        server.stop();
        submit(form, "League Pro", "SHARK10", "25", "200", "10", "3");
        waitFor(() -> ShadowToast.showedToast("No Valid Response Found"));
        // On failure the sheet stays attached with its input kept.
        assertTrue(form.isAttachedToWindow());
    }

    @Test
    public void teamTabShowsTheFreeTeamAndTheProTeamBehindACoverUntilTapped() throws Exception {
        FragmentActivity detail = (FragmentActivity) follow(openMatch);
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Index 2 is the Team tab, and selecting it makes the pager build TeamFragment.
        RecyclerView list = list(detail, TeamFragment.class);

        View free = row(list, 0);
        assertEquals("Red vs Blue\nFree Dream Team", text(free, R.id.textView));
        assertEquals(View.VISIBLE, free.findViewById(R.id.imageView).getVisibility());
        View pro = row(list, 1);
        assertEquals("Red vs Blue\nPro Dream Team", text(pro, R.id.textView));
        // The pro row starts with its picture gone and the iView cover shown, while the free row's
        // picture shows at once.
        assertEquals(View.GONE, pro.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, pro.findViewById(R.id.iView).getVisibility());

        // A single tap swaps them: picture shown, cover gone.
        pro.performClick();
        assertEquals(View.VISIBLE, pro.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.GONE, pro.findViewById(R.id.iView).getVisibility());
    }

    @Test
    public void backArrowReturnsPromoOpensItsLinkAndABannerShows() throws Exception {
        Activity detail = follow(openMatch);
        FrameLayout banner = detail.findViewById(R.id.bannerAdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Ads are switched on in Constant and both unit ids are set, so the banner frame holds an
        // AdView.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        detail.findViewById(R.id.gifImage).performClick();
        Intent promo = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        // The promo gif opens the link kept in the app's strings as a VIEW intent.
        assertEquals(detail.getString(R.string.fantasy_power_11_link), promo.getDataString());

        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.back).performClick();
        // The back arrow finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
