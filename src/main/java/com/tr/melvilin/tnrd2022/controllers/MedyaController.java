/*
 * Builds the media menu and starts media loading. Index lists up to three entries: newspaper,
 * photo gallery and video gallery. Each one appears unless its setting is exactly "0". A tap first
 * checks the connection and either shows the connection dialog or opens ActivityMain with the
 * entry's id and title. GazeteIndex, GaleriIndex and VideoIndex each start a MedyaTask with the
 * given type and differ only in name.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022.adapters.GlobalButtonAdapter;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.services.JsonParsing;
import com.tr.melvilin.tnrd2022.models.GlobalModel;
import com.tr.melvilin.tnrd2022.tasks.MedyaTask;
import com.tr.melvilin.tnrd2022.views.ActivityMain;

import java.util.ArrayList;

public class MedyaController {

    private Activity _ACTIVITY;
    private Bootstrap _BOOTSTRAP;
    private FrameLayout _LAYOUT;
    private Intent _IN;
    JsonParsing _JSON;

    public MedyaController(Activity _activity)
    {
        _LAYOUT = _activity.findViewById(R.id.contentID);
        this._ACTIVITY = _activity;
        this._BOOTSTRAP = new Bootstrap(_activity);
        this._JSON = new JsonParsing(_ACTIVITY);
    }

    public void Index()
    {
        _ACTIVITY.getLayoutInflater().inflate(R.layout.page_recylerview, _LAYOUT, true);
        // The ids 1, 2 and 3 are fixed per entry rather than list positions. If the newspaper is
        // hidden, the photo gallery sits at position 0 but keeps id 2.
        final ArrayList<GlobalModel> liste = new ArrayList<GlobalModel>();
        // Only an explicit "0" hides an entry, so any other value, including "1", shows it.
        if (!_BOOTSTRAP._CTRL_APP().SettingValue("gazete").equals("0"))
        {
            GlobalModel model = new GlobalModel();
            model.setID(1);
            model.setTITLE(_ACTIVITY.getString(R.string.GAZETE));
            liste.add(model);
        }
        if (!_BOOTSTRAP._CTRL_APP().SettingValue("resim_galeri").equals("0"))
        {
            GlobalModel model = new GlobalModel();
            model.setID(2);
            model.setTITLE(_ACTIVITY.getString(R.string.FOTO_GALERI));
            liste.add(model);
        }

        if (!_BOOTSTRAP._CTRL_APP().SettingValue("video_galeri").equals("0"))
        {
            GlobalModel model = new GlobalModel();
            model.setID(3);
            model.setTITLE(_ACTIVITY.getString(R.string.VIDEO_GALERI));
            liste.add(model);
        }

        final GlobalButtonAdapter globalButtonAdapter = new GlobalButtonAdapter(_ACTIVITY.getApplicationContext(), liste, 2);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(_ACTIVITY, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(_ACTIVITY.getResources().getDrawable(R.drawable.line_divider_button));
        RecyclerView recyclerView = _ACTIVITY.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(_ACTIVITY));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(globalButtonAdapter);
        recyclerView.addItemDecoration(dividerItemDecoration);

        globalButtonAdapter.setOnItemClickListener(new GlobalButtonAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, GlobalModel obj, int position) {
                // The connection is checked at tap time, so a link lost after the menu was built
                // still shows the dialog.
                if(!_BOOTSTRAP._CONNECTION())
                {
                    _BOOTSTRAP.ConnectionDialog();
                }
                else
                {
                    _IN = new Intent(_ACTIVITY, ActivityMain.class);

                    _IN.putExtra("_P_MENU_ITEM",9);
                    _IN.putExtra("_P_PAGE_ID",110);
                    // The extra carries the entry's id, not its position, and the title is chosen
                    // from the same id.
                    _IN.putExtra("_P_TIP", liste.get(position).getID());
                    if (liste.get(position).getID() == 1)
                        _IN.putExtra("_P_TITLE",_ACTIVITY.getString(R.string.GAZETE));
                    else if (liste.get(position).getID() == 2)
                        _IN.putExtra("_P_TITLE",_ACTIVITY.getString(R.string.FOTO_GALERI));
                    else if (liste.get(position).getID() == 3)
                        _IN.putExtra("_P_TITLE",_ACTIVITY.getString(R.string.VIDEO_GALERI));
                    _ACTIVITY.startActivity(_IN);
                }
            }
        });
    }

    /**
     * Any type value is passed straight to MedyaTask. No check is made here.
     */
    public void GazeteIndex(int _TIP)
    {
        new MedyaTask(_ACTIVITY,_LAYOUT,_TIP).execute();
    }
    public void GaleriIndex(int _TIP)
    {
        new MedyaTask(_ACTIVITY,_LAYOUT,_TIP).execute();
    }

    public void VideoIndex(int _TIP)
    {
        new MedyaTask(_ACTIVITY,_LAYOUT,_TIP).execute();
    }
}
