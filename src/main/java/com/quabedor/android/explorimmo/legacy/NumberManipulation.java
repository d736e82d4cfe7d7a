/*
 * Formats an integer with the default locale's number format; in a US locale, 1234567 becomes
 * "1,234,567".
 */
package com.quabedor.android.explorimmo.legacy;

import java.text.NumberFormat;

public class NumberManipulation {

	public  static String formatBigNumber(int number){
		NumberFormat format = NumberFormat.getNumberInstance();

		return format.format(number);
	}
}
