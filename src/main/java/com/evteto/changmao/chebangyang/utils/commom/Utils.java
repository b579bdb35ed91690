/*
 * Unrelated static helpers shared across screens. The piece with effects beyond one screen is the
 * chebangyang.api system property. HttpConnectionUtil passes every request address through apiUrl,
 * and imageUrl applies the same property to image addresses. Setting that property therefore
 * redirects both. The other members validate text with regular expressions, convert dp to pixels,
 * format numbers, place popups, space TabLayout tabs and render QR codes into bitmaps.
 */
package com.evteto.changmao.chebangyang.utils.commom;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具：提示、格式校验、尺寸换算、金额格式、弹窗位置、二维码，以及请求和图片地址的切换
 */
public class Utils {

    /**
     * 系统属性：设置后，请求地址 "index.php" 之前的部分（协议、主机、路径）换成它的值，
     * 图片地址的协议和主机换成它的值
     */
    private static final String API_PROPERTY = "chebangyang.api";

    /**
     * 按系统属性 chebangyang.api 改写请求地址；未设置时原样返回
     */
    public static String apiUrl(String url) {
        // This is a JVM system property, so it must be set in the same process, for example with
        // System.setProperty, before any request is made.
        String api = System.getProperty(API_PROPERTY);
        if (TextUtils.isEmpty(api) || url == null) {
            return url;
        }
        int index = url.indexOf("index.php");
        if (index < 0) {
            return url;
        }
        // Example: property P and an address ending in "/app/index.php?m=a" give P followed by
        // "index.php?m=a". P must therefore end with its own slash.
        return api + url.substring(index);
    }

    /**
     * 按系统属性 chebangyang.api 改写图片地址：协议和主机换成它的值，路径保留；未设置时原样返回
     */
    public static String imageUrl(String url) {
        String api = System.getProperty(API_PROPERTY);
        if (TextUtils.isEmpty(api) || url == null) {
            return url;
        }
        // Only the http or https scheme, the host and the slash after it are replaced. For
        // example, a host address with path "/img/a.jpg" becomes P followed by "img/a.jpg".
        // quoteReplacement stops "$" or "\" in P from being read as group references. Addresses
        // without such a scheme are returned unchanged.
        return url.replaceFirst("^https?://[^/]+/", Matcher.quoteReplacement(api));
    }

    /**
     * 短时间提示
     */
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 手机号格式：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        // The second digit must be 3 to 9, so "12345678901" fails even though it starts with 1 and
        // has 11 digits.
        return !TextUtils.isEmpty(mobiles) && Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }

    /**
     * 邮箱格式
     */
    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email)
                && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 是否全是汉字
     */
    public static boolean isChinese(String str) {
        // U+4E00 to U+9FA5 covers only the common ideographs, so Chinese punctuation, spaces or
        // rarer characters make the result false.
        return !TextUtils.isEmpty(str) && Pattern.matches("^[\\u4e00-\\u9fa5]+$", str);
    }

    /**
     * dp 转 px
     */
    public static int dipToPixel(Context context, int dip) {
        // Truncates toward zero, while dip2px rounds. At density 1.5, 3 dp gives 4 px here and 5
        // px there.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 金额保留两位小数
     */
    public static String doubleToString(double num) {
        // Always keeps two decimals, so 3 becomes "3.00". Rounding is HALF_EVEN, and the decimal
        // separator follows the default locale.
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * 保留一位小数
     */
    public static String doubleToStringTow(double num) {
        // Same rules with one decimal, so 2 becomes "2.0".
        return new DecimalFormat("0.0").format(num);
    }

    /**
     * 取资源图片并设好大小，供 setCompoundDrawables 使用
     */
    public static Drawable getResouceDrawable(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable != null) {
            // The bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, sizes the drawable by its bounds, and empty bounds draw nothing.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }

    /**
     * 设置控件外边距（px）
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params do not support margins are left unchanged. requestLayout
        // applies the new margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 在 anchor 下方弹出；Android 7.0 起全屏高度的 PopupWindow 会盖住 anchor，这里按 anchor 底部重设高度
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // The height runs from the anchor's visible bottom to the screen bottom. Example: a
            // 1920 px screen with the anchor bottom at 300 gives a 1620 px popup.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * 设置 TabLayout 每个标签左右的间距（dp），让下划线与文字同宽
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // The first child is taken as the strip holding the tab views. If it is missing or is not
        // a LinearLayout, nothing changes.
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        int left = dipToPixel(tabs.getContext(), leftDip);
        int right = dipToPixel(tabs.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 splits the remaining width equally among tabs after
            // margins. Clearing padding leaves the margins as the only gap between tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 当前版本名
     */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns an empty string if this package cannot be found.
            return "";
        }
    }

    /**
     * 生成二维码图片
     *
     * @param content              内容
     * @param width                宽（px）
     * @param height               高（px）
     * @param characterSet         字符集，如 "UTF-8"
     * @param errorCorrectionLevel 容错级别 L/M/Q/H
     * @param margin               空白边距
     * @param colorBlack           黑块颜色
     * @param colorWhite           白块颜色
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        if (TextUtils.isEmpty(content) || width < 0 || height < 0) {
            return null;
        }
        try {
            // Blank optional arguments are left out so the encoder uses its own defaults. Level
            // and margin are passed as strings, for example "H" and "1".
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The matrix is copied row by row into one array, then into the bitmap with a single
            // setPixels call. Example: at width 200, pixel x=5, y=2 sits at index 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = bitMatrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
