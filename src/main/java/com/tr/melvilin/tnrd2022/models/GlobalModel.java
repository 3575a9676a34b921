/*
 * Holds a long ROW_ID, an int ID, a TITLE and two strings, KEY1 and KEY2; nothing here relates the
 * two keys to each other.
 */
package com.tr.melvilin.tnrd2022.models;

public class GlobalModel {
		
		private long ROW_ID;
		private int ID;
		private String TITLE;
		private String KEY1;
		private String KEY2;
		
		
		public String getKEY2() {
			return KEY2;
		}
		public void setKEY2(String KEY2) {
			// The KEY2, KEY1 and ROW_ID setters take parameters named like their fields, so the
			// this. prefix is what assigns them.
			this.KEY2 = KEY2;
		}
		public String getKEY1() {
			return KEY1;
		}
		public void setKEY1(String KEY1) {
			this.KEY1 = KEY1;
		}
		public int getID() {
			return ID;
		}
		public void setID(int id) {
			this.ID = id;
		}
		public long getROW_ID() {
			return ROW_ID;
		}
		public void setROW_ID(long ROW_ID) {
			this.ROW_ID = ROW_ID;
		}
		public String getTITLE() {
			return TITLE;
		}
		public void setTITLE(String tITLE) {
			this.TITLE = tITLE;
		}
}
