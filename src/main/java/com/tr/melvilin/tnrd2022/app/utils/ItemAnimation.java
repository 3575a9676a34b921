package com.tr.melvilin.tnrd2022.app.utils;

import android.view.View;

/**
 * Liste satırlarının giriş animasyonu. Adaptörler hep tip 2 (belirerek gelme) ile çağırır;
 * position -1 ise (kaydırma başladıktan sonra) gecikme olmaz, yoksa satır sırasına göre gecikir.
 */
public class ItemAnimation {

    public static void animate(View view, int position, int type) {
        view.setAlpha(0f);
        // Row 4 starts after 200 ms and row 0 at once. Each fade runs 300 ms from alpha 0.
        view.animate().alpha(1f).setDuration(300).setStartDelay(position < 0 ? 0 : position * 50L).start();
    }
}
