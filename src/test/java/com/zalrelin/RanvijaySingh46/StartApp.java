package com.zalrelin.RanvijaySingh46;

import static com.zalrelin.RanvijaySingh46.AppTestCase.mark;
import static com.zalrelin.RanvijaySingh46.AppTestCase.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrelin.RanvijaySingh46.fragment.CricketFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher would, under Robolectric, against the backend stand-in that is
 * already running, and prints what the home screen shows. Run by the README's start command; not
 * part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView cricket = AppTestCase.list(home, CricketFragment.class);
        try {
            AppTestCase.waitFor(() -> cricket.getAdapter() != null);
        } catch (AssertionError noAnswer) {
            System.out.println("No matches came (is the backend stand-in running at " + Constant.APP_URL_MAIN + "?)");
        }

        System.out.println("== " + home.getTitle() + " (" + launcher.getSimpleName() + ")");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        StringBuilder line = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            boolean selected = i == tabs.getSelectedTabPosition();
            line.append(selected ? " [" : "  ").append(tabs.getTabAt(i).getText()).append(selected ? "]" : "");
        }
        System.out.println(line);
        System.out.println("Cricket matches:");
        int rows = cricket.getAdapter() == null ? 0 : cricket.getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) {
            View row = AppTestCase.row(cricket, i);
            System.out.println("  " + text(row, R.id.txtTeam1) + " vs " + text(row, R.id.txtTeam2)
                    + " | " + text(row, R.id.txtSeries) + " | " + text(row, R.id.txtDate)
                    + " | " + text(row, R.id.txtPlace) + " | " + text(row, R.id.txtStatus)
                    + " | Preview: " + mark(row, R.id.pre) + ", Free Team: " + mark(row, R.id.ptm)
                    + ", Pro Team: " + mark(row, R.id.ftm));
        }
    }
}
