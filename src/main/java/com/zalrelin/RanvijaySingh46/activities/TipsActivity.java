/*
 * Shows a back button and a vertical list whose rows come wholly from TipsAdapter, reusing the FAQ
 * screen's layout and its back and recyclerView ids.
 */
package com.zalrelin.RanvijaySingh46.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.RanvijaySingh46.R;
import com.zalrelin.RanvijaySingh46.adapter.TipsAdapter;

/**
 * Lists the tips of TipsAdapter on the FAQ screen's layout.
 */
public class TipsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No data is fetched here; the adapter gets only this activity as its context.
        recyclerView.setAdapter(new TipsAdapter(this));
    }
}
