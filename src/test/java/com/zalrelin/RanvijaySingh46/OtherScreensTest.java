package com.zalrelin.RanvijaySingh46;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zalrelin.RanvijaySingh46.activities.Home_Activity;
import com.zalrelin.RanvijaySingh46.fragment.NewsFragment;

import org.junit.Test;

public class OtherScreensTest extends AppTestCase {

    /** Taps the home screen's drawer entry and opens the screen that it starts. */
    private static Activity openFromDrawer(int entry) throws Exception {
        Home_Activity home = launch(Home_Activity.class);
        home.findViewById(entry).performClick();
        return follow(shadowOf(home).getNextStartedActivity());
    }

    /** Opens the first card, then taps the second twice: its own answer shows, then hides again. */
    private static void assertCardsToggleOnTheirOwn(RecyclerView list) {
        View first = row(list, 0);
        assertEquals(View.GONE, first.findViewById(R.id.ans).getVisibility());
        first.performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ans).getVisibility());
        View card = row(list, 1);
        card.performClick();
        assertEquals(View.VISIBLE, card.findViewById(R.id.ans).getVisibility());
        card.performClick();
        assertEquals(View.GONE, card.findViewById(R.id.ans).getVisibility());
    }

    @Test
    public void newsDetailShowsTheTappedItem() throws Exception {
        table("news", "id\ttitle\tthumb\tdetail\tdate", "1\tSquad named\tn1.png\t<p>Same side</p>\t17 Dec 2026", "2\tRain\tn2.png\t<p>Showers</p>\t16 Dec 2026");
        Home_Activity home = launch(Home_Activity.class);
        row(list(home, NewsFragment.class), 1).performClick();
        Activity news = follow(shadowOf(home).getNextStartedActivity());

        assertEquals("Rain", text(news.getWindow().getDecorView(), R.id.title));
        assertEquals("16 Dec 2026", text(news.getWindow().getDecorView(), R.id.date));
        assertEquals("<p>Showers</p>", shadowOf((WebView) news.findViewById(R.id.detail)).getLastLoadDataWithBaseURL().data);
        news.findViewById(R.id.back).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void tipsListsElevenTipsWhoseCardsShowAndHideTheirAnswer() throws Exception {
        Activity tips = openFromDrawer(R.id.nav_tips);
        RecyclerView list = tips.findViewById(R.id.recyclerView);

        assertCardsToggleOnTheirOwn(list);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void faqListsAQuestionForEachAnswerWithTheSameToggleBackArrowPromoAndBanner() throws Exception {
        Activity faq = openFromDrawer(R.id.nav_faq);
        RecyclerView list = faq.findViewById(R.id.recyclerView);

        assertCardsToggleOnTheirOwn(list);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("What does this app Do and How to Use It?", text(row(list, 0), R.id.qus));
        assertTrue(text(row(list, 10), R.id.ans).startsWith("When you observe their website"));

        FrameLayout banner = faq.findViewById(R.id.bannerAdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        faq.findViewById(R.id.gifImage).performClick();
        Intent promo = shadowOf(faq).getNextStartedActivity();
        assertEquals(faq.getString(R.string.fantasy_power_11_link), promo.getDataString());
        faq.findViewById(R.id.back).performClick();
        assertTrue(faq.isFinishing());
    }
}
