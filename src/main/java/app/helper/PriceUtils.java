package app.helper;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices and money amounts, kept as decimal strings with 2 places.
 */
public class PriceUtils {

    /**
     * A goods price for display, e.g. "12.8" becomes "¥12.80". A value that is not a number is
     * shown as given after the sign; an empty one as "¥0.00".
     */
    public static String formatPrice(String price) {
        return "\u00a5" + format(price);
    }

    /**
     * count times the unit price, e.g. ("100", "0.05") gives "5.00"; "0.00" if either is not a number.
     */
    public static String calculate(String count, String price) {
        try {
            return new BigDecimal(count.trim()).multiply(new BigDecimal(price.trim()))
                    .setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * minuend minus subtrahend with 2 places, e.g. ("10.00", "2.5") gives "7.50"; a value that is
     * not a number counts as 0.
     */
    public static String subtract(String minuend, String subtrahend) {
        return toDecimal(minuend).subtract(toDecimal(subtrahend))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static BigDecimal toDecimal(String amount) {
        try {
            return new BigDecimal(amount.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
}
