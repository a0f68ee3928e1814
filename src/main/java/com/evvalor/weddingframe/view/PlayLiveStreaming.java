/*
 * Decides what the screen does from the launching intent's "flag" string extra: for "1" it sets up
 * a WebView with JavaScript on and autoplay allowed, then loads a fixed video link; for "2", "3"
 * or "4" it only shows a long toast.
 */
package com.evvalor.weddingframe.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evvalor.weddingframe.R;

public class PlayLiveStreaming extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_live_streaming);
        WebView webView=findViewById(R.id.videoView);
        String flag=getIntent().getStringExtra("flag");
        // The intent must carry the "flag" extra, since a missing extra gives null here; values
        // other than "1" to "4" leave the WebView empty.
        if(flag.equals("1")) {
            webView.setWebChromeClient(new ChromeClient());
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            // Lets media start playing without the user tapping first.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webView.loadUrl("https://youtu.be/oV8QSWiknhU");
        }
        if(flag.equals("2"))
        {
            Toast.makeText(PlayLiveStreaming.this,"Please do update app on event day",Toast.LENGTH_LONG).show();
        }
        if(flag.equals("3"))
        {
            Toast.makeText(PlayLiveStreaming.this,"Please do update app on event day",Toast.LENGTH_LONG).show();
        }
        if(flag.equals("4"))
        {
            Toast.makeText(PlayLiveStreaming.this,"Please do update app on event day",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both overrides only call the base class, so fullscreen video requests get the default
     * WebChromeClient handling.
     */
    class ChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }
    }
}
