package com.zalrelin.RanvijaySingh46;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView cricket = home.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && (cricket.getAdapter() == null || cricket.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        System.out.println("== " + home.getTitle() + " (" + launcher.getSimpleName() + ")");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        StringBuilder line = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            line.append(i == tabs.getSelectedTabPosition() ? " [" : "  ").append(tabs.getTabAt(i).getText())
                    .append(i == tabs.getSelectedTabPosition() ? "]" : "");
        }
        System.out.println(line);
        System.out.println("Cricket matches:");
        int rows = cricket.getAdapter() == null ? 0 : cricket.getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) {
            cricket.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = cricket.findViewHolderForAdapterPosition(i).itemView;
            System.out.println("  " + text(row, R.id.txtTeam1) + " vs " + text(row, R.id.txtTeam2)
                    + " | " + text(row, R.id.txtSeries) + " | " + text(row, R.id.txtDate)
                    + " | " + text(row, R.id.txtPlace) + " | " + text(row, R.id.txtStatus)
                    + " | " + mark(row, R.id.pre) + mark(row, R.id.ptm) + mark(row, R.id.ftm));
        }
        if (rows == 0) {
            System.out.println("  none (is the backend stand-in running at " + Constant.APP_URL_MAIN + "?)");
        }
    }

    /** The label of a mark with the yes or not icon that it shows. */
    private static String mark(View row, int id) {
        TextView mark = row.findViewById(id);
        int icon = shadowOf(mark.getCompoundDrawables()[2]).getCreatedFromResId();
        return " " + mark.getText() + ": " + (icon == R.drawable.yes ? "yes" : "not");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
