package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.statusdownloader.reelsdownloader.R;

/** Shows one image, given as a file path in the "path" extra; closed by its back button. */
public class FullImageActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path != null) {
            ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(path));
        }
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(this, 2));
    }
}
