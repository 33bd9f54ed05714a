/*
 * Formats a millisecond count as "MM:SS:mmm", zero-padding each field; minutes do not wrap into
 * hours.
 */
package com.evvinia.lib.utils;

public final class Time {
	/** Transforme un temps en millisecondes en chaine de temps */
	public static String timeToString(long time) {
		String str = "";

		long seconds = (long)Math.floor(time / 1000.);
		long minutes = (long)Math.floor(seconds / 60.);

		// For example, 125,042 ms gives 125 s and 2 min, so milli is 42 and seconds 5, printed as
		// "02:05:042".
		long milli = time - seconds * 1000;
		seconds = seconds - minutes * 60;

		String StringMsec = "", StringSeconds = "", StringMinutes = "";

		if (milli < 10) StringMsec = "00" + milli;
		else if (milli < 100) StringMsec = "0" + milli;
		else StringMsec = "" + milli;

		if (seconds < 10) StringSeconds = "0" + seconds;
		else StringSeconds = "" + seconds;
		if (minutes < 10) StringMinutes = "0" + minutes;
		else StringMinutes = "" + minutes;
		str = StringMinutes + ":"+ StringSeconds + ":" + StringMsec;

		return str;
	}
}
