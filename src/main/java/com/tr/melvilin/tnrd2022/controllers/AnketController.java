/*
 * Shows a survey and sends the user's answers. Index() hands loading to AnketTask along with the
 * content frame. SorularCevaplar inflates the form, adds each question as a text view followed by
 * a radio group of its answers, and records every pick in anketPostListe, one entry per question.
 * The send button checks connectivity; gonder() then requires as many recorded answers as
 * questions before joining the answer ids and posting them with the token, project id, user xid
 * and survey id through PostTask.
 */
package com.tr.melvilin.tnrd2022.controllers;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tr.melvilin.tnrd2022.R;
import com.tr.melvilin.tnrd2022._AppSetup;
import com.tr.melvilin.tnrd2022.app.classes.Bootstrap;
import com.tr.melvilin.tnrd2022.app.constants.Constant;
import com.tr.melvilin.tnrd2022.models.AnketCevapModel;
import com.tr.melvilin.tnrd2022.models.AnketSoruModel;
import com.tr.melvilin.tnrd2022.models.PostModel;
import com.tr.melvilin.tnrd2022.tasks.AnketTask;
import com.tr.melvilin.tnrd2022.tasks.PostTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnketController
{

	/**
	 * Comma-joined answer ids, built by gonder() for the post body.
	 */
	private String cevapID = "";
	private Activity _ACTIVITY;
	private FrameLayout _LAYOUT;
	private Bootstrap _BOOTSTRAP;

	public AnketController(Activity act)
	{
		_ACTIVITY = act;
		_BOOTSTRAP = new Bootstrap(act);
		_LAYOUT = _ACTIVITY.findViewById(R.id.contentID);
	}

	public void Index()
	{
		AnketTask task = new AnketTask(_ACTIVITY, _LAYOUT);
		task.execute();
	}

	/**
	 * Holds one PostModel per answered question. The click listeners read this field when clicked,
	 * so they use whatever list it holds once the form has been built.
	 */
	private ArrayList<PostModel> anketPostListe = new ArrayList<>();
	/**
	 * Question count that gonder() compares with the number of answers. It is set inside the build
	 * loop, so an empty question list leaves it at its earlier value, which is 0 on first use.
	 */
	private int sorularSize;
	public void SorularCevaplar(final int ANKET_ID, String ANKET_BASLIK, ArrayList<AnketSoruModel> SORULAR)
	{
		// Appends the survey form to the content frame.
		_ACTIVITY.getLayoutInflater().inflate(R.layout.page_soru_cevap_create, _LAYOUT, true);


		TextView textBaslik = _ACTIVITY.findViewById(R.id.textBaslikID);
		textBaslik.setVisibility(View.VISIBLE);
		textBaslik.setText(ANKET_BASLIK);

		View ayirac = _ACTIVITY.findViewById(R.id.ayiracID);
		ayirac.setVisibility(View.VISIBLE);

		Button gonder = _ACTIVITY.findViewById(R.id.btnGonderID);
		final LinearLayout linCreate = _ACTIVITY.findViewById(R.id.linCreate);
		LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		for (final AnketSoruModel soru : SORULAR)
		{
			sorularSize = SORULAR.size();
			String soruBaslik = soru.getBASLIK();
			final ArrayList<AnketCevapModel> cevapListe = soru.getCevapListe();

			// Soru TextView
			TextView textSoru = new TextView(_ACTIVITY);
			textSoru.setGravity(Gravity.LEFT);
			textSoru.setText(soruBaslik);
			textSoru.setTextAppearance(_ACTIVITY, R.style.anketBaslik);
			textSoru.setBackgroundColor(_ACTIVITY.getResources().getColor(R.color.cEEE));
			linParams.setMargins(32, 32, 32, 32);
			// The same params object is shared by every question view.
			textSoru.setLayoutParams(linParams);
			textSoru.setPadding(32, 16, 32, 16);
			linCreate.addView(textSoru);
			// Soru TextView


			final RadioGroup rGroup = new RadioGroup(_ACTIVITY);
			RadioGroup.LayoutParams rGroupParam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
			rGroupParam.setMargins(16, 16, 16, 16);

			// One RadioGroup per question keeps that question's answers mutually exclusive on
			// screen. rGroupParam is shared by that question's buttons.
			linCreate.addView(rGroup);

			// Cevaplar RadioButton
			for (final AnketCevapModel cevapModel : cevapListe)
			{
				final RadioButton rButton = new RadioButton(_ACTIVITY);
				rButton.setText(cevapModel.getBASLIK());
				rButton.setPadding(16, 32, 32, 32);
				rButton.setCompoundDrawablePadding(30);
				rButton.setLayoutParams(rGroupParam);
				rButton.setTextColor(_ACTIVITY.getResources().getColor(R.color.c333));

				anketPostListe = new ArrayList<>();
				rButton.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						PostModel PML = new PostModel();
						PML.setSORU_ID(soru.getSORU_ID());
						PML.setCEVAPLAR(String.valueOf(cevapModel.getCEVAP_ID()));

						// Drops any earlier entry for this question before adding the new one, so
						// changing an answer replaces it. Picking answer 4 and then 7 on one
						// question leaves a single entry holding "7".
						for (int i = 0; i < anketPostListe.size(); i++)
						{
							if (soru.getSORU_ID() == anketPostListe.get(i).getSORU_ID())
							{
								anketPostListe.remove(i);
							}
						}

						anketPostListe.add(PML);
					}
				});
				rGroup.addView(rButton);
			}
			// Cevaplar RadioButton
		}

		gonder.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Connectivity is checked only on send. When offline, the connection dialog shows
				// and nothing is posted.
				if (_BOOTSTRAP._CONNECTION())
				{
					gonder(ANKET_ID);
				}
				else
				{
					_BOOTSTRAP.ConnectionDialog();
				}
			}
		});
	}

	private void gonder(int ANKET_ID)
	{
		int secilenler = anketPostListe.size();
		// Fewer recorded answers than questions, for example 2 of 3 answered, shows the ERROR_ZERO
		// alert with the danger style and posts nothing.
		if (sorularSize != secilenler)
		{
			_BOOTSTRAP._ALERT(_ACTIVITY.getResources().getString(R.string.ERROR_ZERO), "danger");
		}
		else
		{
			// Reset first so a second send after a failure does not repeat earlier answer ids.
			cevapID = "";
			for (PostModel post : anketPostListe)
			{
				// Answer ids joined with a trailing comma, e.g. 4 then 9 gives "4,9,".
				cevapID = cevapID + post.getCEVAPLAR() + ",";
			}

			Map<String, String> POSTARRAY = new HashMap<String, String>();
			POSTARRAY.put("_token", Constant._TOKEN);
			POSTARRAY.put("proje_id", String.valueOf(_AppSetup.PROJECT_ID));
			POSTARRAY.put("xid", Constant.USER_INFO.getXID());
			POSTARRAY.put("cevap_id", cevapID);
			POSTARRAY.put("anket_id", String.valueOf(ANKET_ID));
			// The type is fixed to anket, matching the type passed in kontrolData below.
			POSTARRAY.put("tip", "anket");

			// The survey id and type are handed to PostTask alongside the post body.
			String[] kontrolData = {String.valueOf(ANKET_ID), "anket"};

			PostTask task = new PostTask(_ACTIVITY, Constant.URL_POST, POSTARRAY, _ACTIVITY.getString(R.string.SUCCESS_SEND), kontrolData);
			task.execute();
		}
	}
}
