/*
 * Shows the YouTube embed page for the intent's video key in a WebView that fills the screen, with
 * the intent's title.
 */
package com.tr.melvilin.tnrd2022.views;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Video galerisinden seçilen YouTube videosunu oynatır: _P_KEY videonun anahtarı, _P_TITLE başlık.
 */
public class YoutubeMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("_P_TITLE"));

        WebView video = new WebView(this);
        // The embedded player runs on JavaScript, so without it nothing plays.
        video.getSettings().setJavaScriptEnabled(true);
        video.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("_P_KEY"));
        setContentView(video);
    }
}
