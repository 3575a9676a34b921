/*
 * Carries only a long ROW_ID, read and written through a single getter and setter.
 */
package com.tr.melvilin.tnrd2022.models;

public class FavoriModel {
	private long ROW_ID;

	public long getROW_ID() {
		return ROW_ID;
	}

	public void setROW_ID(long rOW_ID) {
		this.ROW_ID = rOW_ID;
	}
}
