/*
 * Parses a string into a Date using a SimpleDateFormat pattern, giving null when the text does not
 * match or the pattern is rejected.
 */
package com.dranelor.base.tools.convert;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Convert {
	
	public static Date stringToDate(String pString, String pFormat) {
		Date date = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(pFormat);
			ParsePosition pp = new ParsePosition(0);
			date = sdf.parse(pString, pp);
		} catch (RuntimeException re) {
			re.printStackTrace();
		}

		return date;
	}

}
