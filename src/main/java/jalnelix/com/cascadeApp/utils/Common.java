/*
 * Static helpers for activities: a progress dialog kept in a static field, a styled snackbar, a
 * connectivity check, and two functions that draw a caption onto a drawable to make marker
 * bitmaps. showProgress must run at least once before Dismiss, because the field starts null. Each
 * showProgress call replaces the field, so Dismiss closes only the most recent dialog.
 */
package jalnelix.com.cascadeApp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import jalnelix.com.cascadeApp.R;

public class Common {
    static ProgressDialog progressDialog;

    /**
     * The dialog is not cancelable, so back cannot close it; only Dismiss does.
     */
    public static void showProgress(Activity mContext, String Title) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(Title);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void Dismiss() {
        progressDialog.dismiss();
    }

    public static void CustomSnackBar(Activity activity, View viewCoordinatorLayout, String msg) {
        Snackbar snackbar = Snackbar.make(viewCoordinatorLayout, msg, Snackbar.LENGTH_LONG);
        View sn = snackbar.getView();
        // Sets a white background and app-colored text; the text view is found through the support
        // library's snackbar_text id.
        sn.setBackgroundColor(ContextCompat.getColor(activity, R.color.whiteColor));
        TextView tv = sn.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.appcolor));
        snackbar.show();
    }

    /**
     * Returns true only when an active network exists and reports both connected and available.
     * With no active network, getActiveNetworkInfo returns null and the result is false. The check
     * covers the network link, not whether any server answers.
     */
    public static boolean InternetCheck(Activity mContext) {
        boolean res = false;
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected() && info.isAvailable()) {
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    public static Bitmap makeBitmap(Context context, String capt) {
        Resources resources = context.getResources();
        // Text size is 14 times the display density, which gives 28 px on a density-2 screen.
        float scale = resources.getDisplayMetrics().density;

        // Canvas needs a mutable bitmap, and a decoded resource is immutable.
        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_pin).copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setTextSize(14 * scale);
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

        Rect bound = new Rect();
        paint.getTextBounds(capt, 0, capt.length(), bound);
        // Right-aligns the text with a 10 px margin and puts its baseline at the text height, so a
        // 100 px wide pin with 30 px wide text starts it at x 60.
        int x = (bitmap.getWidth() - bound.width() - 10);
        int y = bound.height();
        canvas.drawText(capt, x, y, paint);

        return bitmap;
    }

    public static Bitmap GetBitmapMarker(final Context context, int resourceId, final String mText) {
        try {
            Resources resources = context.getResources();
            final float scale = resources.getDisplayMetrics().density;
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
            Bitmap.Config bitmapConfig =
                    bitmap.getConfig();
            // A decoded bitmap can report a null config, and copy needs one, so ARGB_8888 is the
            // fallback.
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // The int cast truncates, so a density of 2.625 gives 36 px instead of 36.75.
            paint.setTextSize((int) (14 * scale));
            paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);
            Rect bounds = new Rect();
            paint.getTextBounds(mText, 0, mText.length(), bounds);
            // x = (W - w) / 2 and baseline y = (H + h) / 2, all in pixels already. A 60x80 pin
            // with 20x10 text gives 20 and 45.
            int x = (bitmap.getWidth() - (bounds.width()));
            int y = (bitmap.getHeight() + (bounds.height()));
            x = x / 2;
            y = y / 2;
            canvas.drawText(mText, x, y, paint);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
