/*
 * Stand-in for the lib.ui utility library, which is not served by any registry: screen sizes.
 */
package lib.ui.common.util;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
