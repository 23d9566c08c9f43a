/*
 * Converts between dp, sp and pixels using the system display metrics. It also resolves strings
 * into text, drawables or colors by trying progressively looser readings. A string is tried first
 * as a numeric resource id, then as a resource name in the app package. For drawables it is
 * finally tried as an image URI, and a fallback drawable is used when everything fails.
 */
package com.peltenia.kforce.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import com.jakewharton.rxbinding.view.RxView;
import com.peltenia.kforce.R;
import com.peltenia.kforce.utils.graphics.Bitmaps;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UiUtils {

  private static final String TAG = "UiUtils";

  public static float convertDpToPixel(final float dp) {
    // Scales by densityDpi over the 160 dpi baseline, so 10dp on a 480 dpi screen gives 30px.
    return dp * ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
  }

  /**
   * Convert pixels to dp
   *
   * @param px Value to convert
   * @return Dp value
   */
  public static float convertPixelsToDp(final float px) {
    return px / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
  }

  public static float convertSpToPixels(float sp) {
    // The value is truncated to a whole pixel before it is returned as a float.
    return ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
  }

  public static String resolveStringResource(final String text, final Context context) {
    String result = "";
    boolean resolved = false;

    try {
      // Any failure here, such as a non-numeric string or an unknown id, leaves resolved false and
      // falls through to the name lookup.
      final int stringRes = Integer.parseInt(text);
      result = context.getString(stringRes);
      resolved = true;
    } catch (Exception ignore) {
    }

    //Couldn't locate resource by ID
    if (!resolved) {
      try {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws, so the
        // original text is returned unchanged.
        int id = context.getResources().getIdentifier(text, "string", "com.peltenia.kforce");
        result = context.getString(id);
        resolved = true;
      } catch (Exception ignore) {
      }
    }

    if (!resolved) {
      result = text;
    }

    return result;
  }

  public static Drawable resolveDrawableResource(final String text, final Context context, int width, int height) {
    Drawable drawable = null;

    try {
      final int imageResId = Integer.parseInt(text);
      drawable = ContextCompat.getDrawable(context, imageResId);
    } catch (NumberFormatException | Resources.NotFoundException ignore) {
    }

    //Couldn't locate resource by ID
    if (drawable == null) {
      try {
        int id = context.getResources().getIdentifier(text, "drawable", "com.peltenia.kforce");
        drawable = ContextCompat.getDrawable(context, id);
      } catch (Exception ignore) {
      }
    }

    if (drawable == null) {
      try {
        // The text is read as a URI, and the full bitmap is loaded and scaled to width by height.
        // The original is recycled only when resize returns a different object, so the bitmap kept
        // by the drawable is not freed.
        final Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(text));
        final Bitmap resizedBitmap = Bitmaps.resize(bitmap, width, height, true);

        if (bitmap != resizedBitmap) {
          bitmap.recycle();
        }

        drawable = new BitmapDrawable(context.getResources(), resizedBitmap);
      } catch (Exception e) {
        Log.e(TAG, "resolveDrawableResource:: ", e);
      }
    }

    if (drawable == null) {
      drawable = ContextCompat.getDrawable(context, R.drawable.fallback_drawable);
    }

    return drawable;
  }

  public static Drawable resolveDrawableResource(final String text, final Context context, ImageView imageView) {
    return resolveDrawableResource(text, context, imageView.getWidth(), imageView.getHeight());
  }

  public static Observable<Drawable> prepareDrawableResource(final String text, ImageView imageView) {
    // A positive width means the view is laid out, so the drawable is resolved at once on the
    // calling thread. Otherwise the first layout change triggers resolution on the computation
    // scheduler, and the result is delivered on the main thread.
    if(imageView.getWidth() > 0) {
      return Observable.just(UiUtils.resolveDrawableResource(text, imageView.getContext(), imageView));
    }
    return RxView.layoutChanges(imageView).take(1)
        .observeOn(Schedulers.computation())
        .map(view -> UiUtils.resolveDrawableResource(text, imageView.getContext(), imageView))
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Resolves a color resource from a resource id. The resource id can be either a android color
   * resource (android.R.) or an app color resource
   *
   * @param color identifier for the color resource
   * @param context App context
   * @return Color value from the resource with given id
   */
  @ColorInt
  public static int resolveColor(final int color, final Context context) {
    Integer colorInt = null;
    try {
      colorInt = ContextCompat.getColor(context, color);
    } catch (NumberFormatException | Resources.NotFoundException ignore) {
    }

    // If the id does not resolve to a color resource, the argument itself is returned, so a raw
    // ARGB value passes through unchanged.
    return colorInt == null ? color : colorInt;
  }
}
