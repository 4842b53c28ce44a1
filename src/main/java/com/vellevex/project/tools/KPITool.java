/*
 * Helpers for the KPI screens: they turn lists of monthly score beans into month labels and
 * one-line chart data, bold a key inside prompt text, and format or parse the current time. When
 * the label and line builders get the same list, label i sits under the entry at x = i + xOffset.
 * Every chart line goes through createLineData, where the isScore flag turns value labels and tap
 * highlighting on or off together. The date helpers read the clock on each call and share no
 * state. Resource lookups use the application context from BaseApplication, not a caller's
 * Context.
 */
package com.vellevex.project.tools;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.vellevex.base.common.BaseApplication;
import com.vellevex.project.R;
import com.vellevex.project.bean.KPIAllChartsBean;
import com.vellevex.project.bean.PersonalKPIChartRsp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KPITool {

    /**
     * Looks the color id up through the application context, so static helpers such as
     * createLineData can use it without an Activity.
     */
    public static int getColor(int color) {
        return BaseApplication.Companion.getAppContext().getResources().getColor(color);
    }

    /**
     * Gives one label per score, in list order, as the month followed by 月; month 3 gives "3月". An
     * empty list gives an empty list.
     */
    public static List<String> getPersonalMonthLabels(List<PersonalKPIChartRsp.PersonalKPIChartScore> pScores) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < pScores.size(); i++) {
            labels.add(pScores.get(i).getMonth() + "月");
        }
        return labels;
    }

    /**
     * Same labelling as getPersonalMonthLabels, but over the KPIAllChartsBean rows that
     * buildAvgLineData plots.
     */
    public static List<String> getMonthLabels(List<KPIAllChartsBean.KPIALLData> allDataList) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < allDataList.size(); i++) {
            labels.add(allDataList.get(i).getMonth() + "月");
        }
        return labels;
    }

    /**
     * Each score becomes one entry at x = i + xOffset, so index 2 is plotted at 2.5. A blank score
     * is plotted as 0 rather than skipped, so every month keeps a point. The bean is attached as
     * entry data so a tapped point can be traced back to its month. Value labels and highlighting
     * are always on.
     */
    public static LineData buildScoreLineData(List<PersonalKPIChartRsp.PersonalKPIChartScore> p_scores) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < p_scores.size(); i++) {
            PersonalKPIChartRsp.PersonalKPIChartScore score = p_scores.get(i);
            Entry entry;
            if(!TextUtils.isEmpty(score.getScore())) {
                // Non-empty text that is not a number makes Float.parseFloat throw
                // NumberFormatException, and nothing here catches it.
                entry = new Entry(i + xOffset, Float.parseFloat(score.getScore()));
            }else{
                entry = new Entry(i + xOffset, 0);
            }
            entry.setData(score);
            values.add(entry);
        }
        return createLineData(values, true);
    }


    public static LineData buildAvgLineData(List<KPIAllChartsBean.KPIALLData> allDataList, Boolean isScore) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < allDataList.size(); i++) {
            KPIAllChartsBean.KPIALLData data = allDataList.get(i);
            // The average is read as an object and converted with floatValue, so a row with no
            // average throws NullPointerException.
            Entry entry = new Entry(i + xOffset, data.getAvg().floatValue());
            entry.setData(data);
            values.add(entry);
        }
        return createLineData(values, isScore);
    }



    /**
     * Builds one cubic line data set labelled "ln" with line width 2 and value text size 9.
     * isScore is unboxed for setDrawValues and setHighlightEnabled, so a null Boolean throws
     * NullPointerException.
     */
    public static LineData createLineData(List<Entry> values, Boolean isScore) {
        LineDataSet set1 = new LineDataSet(values, "ln");
        set1.setColor(Color.parseColor("#FFA99D"));
        set1.setCircleColor(Color.parseColor("#FFA99D"));
        set1.setDrawValues(isScore);
        set1.setValueTextSize(9f);
        // Two decimal places, so a value of 87.5 is shown as 87.50.
        set1.setValueFormatter(new DefaultValueFormatter(2));
        set1.setValueTextColor(getColor(R.color.text_normal));
        set1.setLineWidth(2f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setHighlightEnabled(isScore);
        // create a data object with the data sets
        LineData lineData = new LineData();
        lineData.addDataSet(set1);
        return lineData;
    }



    /**
     * 转为SpannableStringBuilder，加粗某个字串
     */
    public static SpannableStringBuilder boldSubstring(String str, String key) {
        // The whole string gets a NORMAL span first, and then only the first match of key is made
        // bold. An empty key, or one that does not occur, leaves everything normal.
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(str);
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        sp.setSpan(styleSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if(!TextUtils.isEmpty(key)) {
            styleSpan = new StyleSpan(Typeface.BOLD);
            int index = str.indexOf(key);
            // For "得分85分" with key "85", index is 2, so the bold span covers characters 2 and 3.
            if(index >= 0) {
                sp.setSpan(styleSpan, index, index+key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    /**
     * Half-step shift added to every entry's x, so the first point sits at 0.5 rather than 0. The
     * field is public and mutable, so changing it moves every chart built afterwards.
     */
    public static float xOffset = 0.5f;

    /**
     * Ten 365-day years in milliseconds: 10 × 365 × 24 × 60 × 60 × 1000 = 315,360,000,000. The L
     * suffixes keep the product in long, because it is far beyond the int range.
     */
    public static long timeSpanMillis = 10L * 365L * 24L * 60L * 60L * 1000L;

    public static int getResourceIdByName(String str) {
        int resId;
        Resources resources = BaseApplication.Companion.getAppContext().getResources();
        // Finds a view id by its resource name in the app's own package. getIdentifier returns 0
        // when no id has that name.
        resId = resources.getIdentifier(str,"id", BaseApplication.Companion.getAppContext().getApplicationContext().getPackageName());
        return resId;
    }

    public static String getCurrentDate() {
        String date = "";
        // Both branches zero-pad month and day, so one day reads the same on either path.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        }else{
            // For example, MONTH 2 becomes 03 and DATE 5 becomes 05.
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based
            date = String.format("%d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        }

        return date;
    }

    /**
     * Returns the year and month in yyyy-MM form, zero-padded the same way on both branches.
     */
    public static String getCurrentYearMonth() {
        String ym = "";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ym = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        }else{
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based
            ym = String.format("%d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        }

        return ym;
    }

    public static String getLastMonthString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        calendar.setTime(date);
        // Calendar rolls the year back when needed, so January becomes December of the previous
        // year. Clamping of the day does not matter because only the year and month are printed.
        calendar.add(Calendar.MONTH, -1);
        date = calendar.getTime();
        return sdf.format(date);
    }

    public static String getCurrentYear() {
        String ym = "";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only the year digits are returned, taken from the default time zone on either
            // branch.
            ym = new SimpleDateFormat("yyyy").format(new Date(System.currentTimeMillis()));
        }else{
            ym = String.format("%d", Calendar.getInstance().get(Calendar.YEAR));
        }

        return ym;
    }

    /**
     * 格式化当前时间
     */
    public static String formatCurrentTime(String pattern) {
        // The pattern comes from the caller. Locale.CHINA makes month and weekday names Chinese.
        // An invalid pattern makes the constructor throw IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis()); // 处理date 类型的时间数据
        return formatter.format(curDate);
    }

    /**
     * 将字符串时间转化为time
     */
    public static Date parseDate(String dateTime, String pattern) {
        //时间格式
        SimpleDateFormat sdf=new SimpleDateFormat(pattern);
        Date dateBegin = null;
        try {
            // An empty or null dateTime gives the current time. Text that does not match the
            // pattern is logged and gives null, so callers have to handle a null result.
            dateBegin = TextUtils.isEmpty(dateTime) ? new Date() : sdf.parse(dateTime);//将字符型转换成日期型
        }catch (ParseException px) {
            px.printStackTrace();
        }
        return dateBegin;
    }

    /**
     * The names the screens call the helpers above by.
     */
    public static Date StrToDate(String dateTime, String pattern) {
        // Passes straight through to parseDate with the same null-on-failure result.
        return parseDate(dateTime, pattern);
    }

    public static SpannableStringBuilder kpiPromptText(String str, String key) {
        return boldSubstring(str, key);
    }

    public static String getCurrentMonth() {
        // Despite its name, this returns the year and month (yyyy-MM), not the month alone.
        return getCurrentYearMonth();
    }

    public static String getCurrentTime(String pattern) {
        return formatCurrentTime(pattern);
    }

    /**
     * Same as getCurrentTime: both pass the pattern straight to formatCurrentTime.
     */
    public static String getCurrent(String pattern) {
        return formatCurrentTime(pattern);
    }
}
