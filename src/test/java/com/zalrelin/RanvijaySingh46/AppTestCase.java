package com.zalrelin.RanvijaySingh46;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import backend.ApiServer;

/**
 * Runs each test against the backend stand-in, started on Constant.APP_URL_MAIN's port over data
 * that the test writes: empty tables unless the test fills them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static final String MATCH_HEADER = "id\tmatch_id\tmatch_type\tmatch_name\tmatch_status\tmatch_date\tmatch_image\tmatch_image_p\tmatch_image_one\tmatch_image_two\tmatch_teamA\tmatch_teamB\tmatch_place\tmatch_time\tmatch_quiz\tmatch_winner\tmatch_detail";
    protected static final String CONTEST_HEADER = "id\tmatchid\tappname\tcode\tfees\twinning\ttotalteam\ttotalwin";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Path data;
    protected ApiServer server;

    @Before
    public void startBackend() throws IOException {
        data = folder.getRoot().toPath();
        Files.createDirectory(data.resolve("images"));
        table("slider", "thumb\tdetail");
        table("matches", MATCH_HEADER);
        table("news", "id\ttitle\tthumb\tdetail\tdate");
        table("contests", CONTEST_HEADER);
        server = new ApiServer(URI.create(Constant.APP_URL_MAIN).getPort(), data);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Writes name.tsv: the header, then the rows. */
    protected void table(String name, String header, String... rows) throws IOException {
        Files.write(data.resolve(name + ".tsv"), Stream.concat(Stream.of(header), Stream.of(rows)).toList());
    }

    /** A matches row with team images a.png and b.png, in the Mumbai stadium. */
    protected static String match(String id, String type, String teamA, String teamB, String image, String imageP, String detail) {
        return String.join("\t", id, "M" + id, type, "Series " + id, "Upcoming", "20 Dec 2026", image, imageP,
                "a.png", "b.png", teamA, teamB, "Mumbai", "19:30", "", "", detail);
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the list to be filled and returns its row at position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of the activity's page that the given fragment shows. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> page) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    protected static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        return page(activity, page).findViewById(R.id.recyclerView);
    }

    /** "yes" or "not": the icon that a match row's mark shows. */
    protected static String mark(View row, int id) {
        TextView mark = row.findViewById(id);
        return shadowOf(mark.getCompoundDrawables()[2]).getCreatedFromResId() == R.drawable.yes ? "yes" : "not";
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Starts the activity that the intent names, as the system would. */
    protected static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
