/*
 * Full-screen intro screen whose card becomes visible 9 seconds after creation. Tapping the card
 * or pressing back closes it. The handler carries the delayed reveal, and onDestroy removes all of
 * its pending callbacks.
 */
package com.torvaza.iglocker.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvaza.iglocker.R;
import app.databinding.CardBinding;

public class IntroScreenActivity extends AppCompatActivity {
    public CardBinding binding;
    /**
     * Kept as a field so that onDestroy can cancel the pending reveal on the same handler.
     */
    public Handler handler;

    @Override
    public void onBackPressed() {
        // Back closes only this screen.
        this.finish();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The title feature must be requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar for the whole window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_screen);

        handler = new Handler();
        // 9000 ms after creation the card becomes visible.
        handler.postDelayed(new ShowViewRunnable(), 9000L);
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                IntroScreenActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The card is not shown once the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Inner class so it can reach the activity's binding to show the card.
     */
    public class ShowViewRunnable implements Runnable {
        @Override
        public void run() {
            IntroScreenActivity.this.binding.cardView.setVisibility(View.VISIBLE);
        }
    }
}
