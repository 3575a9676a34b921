package com.tr.melvilin.tnrd2022.app.classes;

import android.util.Log;

import com.tr.melvilin.tnrd2022._AppSetup;

/**
 * Uygulama günlüğü: her mesaj _AppSetup.TAG altında bir satır olarak yazılır.
 */
public class FrameLog
{
	public void Index(String message)
	{
		// A null message is written as the text null.
		Log.i(_AppSetup.TAG, String.valueOf(message));
	}
}
