/*
 * Holds one downloadable app's display name, package and download URL, built from a JSON string;
 * the local APK path stays null until setApklocpath is called.
 */
package com.ixleria.english.Mybig;

import org.json.JSONException;
import org.json.JSONObject;

class DownApp {

	private String packeage;
	private String downurl;
	private String apklocpath;
	private String name;

	public String getPackeage() {
		return packeage;
	}

	public void setPackeage(String packeage) {
		this.packeage = packeage;
	}

	public String getDownurl() {
		return downurl;
	}

	public void setDownurl(String downurl) {
		this.downurl = downurl;
	}

	public String getApklocpath() {
		return apklocpath;
	}

	public void setApklocpath(String apklocpath) {
		this.apklocpath = apklocpath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DownApp(String _appname, String _packeage, String _downurl) {
		packeage = _packeage;
		downurl = _downurl;
		name = _appname;
	}

	/**
	 * Returns null when the JSON fails to parse or lacks any of apppackage, downurl or appname,
	 * since getString throws JSONException for a missing key, and also when the package or URL is
	 * empty; e.g. {"apppackage":"a.b","downurl":"u","appname":""} still yields an object, with an
	 * empty name.
	 */
	public static DownApp initWithJsonData(String jsondata) {
		try {
			JSONObject jo = new JSONObject(jsondata);
			String locpackeage = jo.getString("apppackage");
			String locdownurl = jo.getString("downurl");
			String locappname = jo.getString("appname");
			if (locdownurl == null || locpackeage == null
					|| locpackeage.length() <= 0 || locdownurl.length() <= 0) {
				return null;
			}
			return new DownApp(locappname, locpackeage, locdownurl);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
