/*
 * Fills the news screen from the static news item: the thumbnail, the title, the date, and the
 * HTML detail rendered in a WebView. Picasso loads the thumbnail from the server's images folder,
 * showing the logo until it arrives. news must be assigned before this activity starts, because
 * onCreate reads it directly.
 */
package com.zalrelin.RanvijaySingh46.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.RanvijaySingh46.Constant;
import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.models.News;
import com.squareup.picasso.Picasso;

/**
 * Shows the news item that NewsAdapter stored in news before opening this screen.
 */
public class NewsActivity extends AppCompatActivity {

    /**
     * Static hand-off from the list screen; it outlives this activity and keeps the last item
     * opened.
     */
    public static News news;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        ImageView image = findViewById(R.id.image);
        // The thumb value is a bare file name, so the image URL is the base URL plus images/ plus
        // that name, e.g. n1.png gives APP_URL_MAIN + "images/n1.png".
        Picasso.get().load(Constant.APP_URL_MAIN + "images/" + news.getThumb()).placeholder(R.drawable.logo).fit().into(image);
        ((TextView) findViewById(R.id.title)).setText(news.getTitle());
        ((TextView) findViewById(R.id.date)).setText(news.getDate());
        // The detail is HTML, shown as the match preview shows match_detail.
        WebView detail = findViewById(R.id.detail);
        // Both the MIME type and the encoding name UTF-8 so non-ASCII text in the detail renders
        // as sent.
        detail.loadDataWithBaseURL(null, news.getDetail(), "text/html; charset=UTF-8", "utf-8", null);
    }
}
