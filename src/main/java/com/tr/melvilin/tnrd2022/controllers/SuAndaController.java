/*
 * Lists the sessions running now or starting within the next hour. Index formats the current date
 * and time as zero-padded strings and loads today's sessions through OturumQuery. It drops those
 * of type 2, keeps the ones that fall in the time window and hands them to
 * OturumController.HekimBilimselView. When none match, it shows a COMING_NOW message in the
 * contentID frame instead.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.models.OturumModel;
import com.tr.melvilin.tnrd2022.querys.OturumQuery;

import java.util.ArrayList;
import java.util.Calendar;

public class SuAndaController {
    private Activity _ACTIVITY;
    private Bootstrap _BOOTSTRAP;
    private OturumQuery _OTURUM_QUERY;
    private FrameLayout frameLayout;

    public SuAndaController(Activity activity) {
        _ACTIVITY = activity;
        _BOOTSTRAP = new Bootstrap(_ACTIVITY);
        _OTURUM_QUERY = new OturumQuery(_ACTIVITY);

        // contentID must exist in the activity's current layout, because the empty-result message
        // is inflated into it.
        frameLayout = _ACTIVITY.findViewById(R.id.contentID);
    }


    public void Index() {
        String monthString;
        String dayString;
        String hourString;
        String minuteString;
        String nextHourString;

        Calendar calendar = Calendar.getInstance();

        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The window ends one hour ahead at the same minute, e.g. 14:05 gives 15:05.
        int nextHour = hour + 1;
        // Today reads as year-month-day, e.g. 2022-03-07.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Padding to two digits makes HH:MM strings compare as text in the same order as times,
        // e.g. "09:30" sorts before "10:00", while an unpadded "9:30" would sort after it.
        monthString = month < 10 ? "0" + month : "" + month;
        dayString = day < 10 ? "0" + day : "" + day;
        minuteString = minute < 10 ? "0" + minute : "" + minute;
        hourString = hour < 10 ? "0" + hour : "" + hour;
        nextHourString = nextHour < 10 ? "0" + nextHour : "" + nextHour;

        String today = year + "-" + monthString + "-" + dayString;
        String currentTime = hourString + ":" + minuteString;

        /**
         * Bugünün oturumları, sıralama alanları Cast edilerek alınıyor.
         */
        ArrayList<OturumModel> oturumListe = _OTURUM_QUERY.Select(0, "tarih = ?", new String[]{today}, "CAST(baslangic AS INTEGER), CAST(bitis AS INTEGER)", null, null, null);

        _BOOTSTRAP._FLOG("TEST => " + today);
        _BOOTSTRAP._FLOG("TEST => " + currentTime);
        _BOOTSTRAP._FLOG("TEST => " + oturumListe.size());

        /**
         * Oturum Tipi -> 2 olmayanları Oturum Listesine ekle
         */
        ArrayList<OturumModel> tempListe = new ArrayList<>();
        for (OturumModel mdl : oturumListe) {
            if(mdl.getOTURUM_TIPI() != 2)
                tempListe.add(mdl);
        }

        String nextTime = nextHourString + ":" + minuteString;

        ArrayList<OturumModel> oturumListeTemp = new ArrayList<>();
        for (OturumModel mdl : tempListe) {
            /**
             * Oturum Bugüne Ait ise
             */
            if(mdl.getTARIH().equals(today)) {

                // First case: the session has started and not yet ended (start <= now <= end).
                // Second case: it starts at or after now and ends no later than nextTime. At
                // 14:05, 13:30-14:30 matches the first case, 14:30-15:00 the second, and
                // 14:30-15:30 neither.
                if ((mdl.getBASLANGIC().compareTo(currentTime) < 1) && (mdl.getBITIS().compareTo(currentTime) > -1)) {
                    oturumListeTemp.add(mdl);
                } else if ((currentTime.compareTo(mdl.getBASLANGIC()) < 1) && (nextTime.compareTo(mdl.getBITIS()) > -1)) {
                    oturumListeTemp.add(mdl);
                }
            }
        }


        if(!oturumListeTemp.isEmpty()) {
            /**
             * Bilimsel Program
             */
            OturumController oturumController = new OturumController(_ACTIVITY);
            oturumController.HekimBilimselView(oturumListeTemp);

        } else {
            _ACTIVITY.getLayoutInflater().inflate(R.layout.page_not_null, frameLayout, true);
            TextView textID = _ACTIVITY.findViewById(R.id.textID);
            textID.setText(_ACTIVITY.getString(R.string.COMING_NOW));
        }
    }
}
