/*
 * Shortens large counts with the Chinese units 万 and 亿.
 */
package app.util;

import java.text.DecimalFormat;

public class NumberFormatter {

    /**
     * For example, 12345 gives "1.2万", 1234567 gives "123万" by whole-number division, and
     * 150000000 gives "1.5亿". Counts up to 9999 and negative counts print unchanged.
     */
    public static String formatCount(int number) {
        if (number > 9999)
            if (number > 9999 && number <= 999999) {
                DecimalFormat decimalFormat = new DecimalFormat("##.#");
                return decimalFormat.format(number / 10000f) + "万";
            } else if (number > 999999 && number <= 99999999) {
                return number / 10000 + "万";
            } else if (number > 99999999) {
                DecimalFormat decimalFormat = new DecimalFormat("##.#");
                return decimalFormat.format(number / 100000000f) + "亿";
            }
        return "" + number;
    }
}
