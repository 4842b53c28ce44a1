/*
 * Formatting helpers for reimbursement forms. They map expense-table types to short and full
 * Chinese names, build styled text (a bold enlarged amount, a required marker, a hint), join
 * strings, convert px to sp, and spell an amount in Chinese capital numerals. formatAmountChinese
 * checks and strips the input and splits it into integer and decimal digits. It asks hasWanPart
 * whether the ten-thousands group is non-zero, then passes the digit arrays to
 * convertDigitsToChinese and digitsToChineseSmallUnits. Those two read the shared DIGITS_CN,
 * UNITS_CN and DECIMAL_UNITS_CN tables.
 */
package com.vellevex.project.tools;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import anet.channel.util.StringUtils;

import com.vellevex.project.bean.ApprovalWidgetType;
import com.taobao.accs.client.GlobalClientInfo;

import java.util.List;

public class ReimbursementTool {

    /**
     * Compares against the table-type constants in ApprovalWidgetType. An unknown type gives "",
     * and a null childType throws NullPointerException.
     */
    public static String getExpenseTypeShortName(String childType) {
        String typeStr = "";
        if(childType.equals(ApprovalWidgetType.INSTANCE.getTravelTable())) {
            typeStr = "行程";
        }else if(childType.equals(ApprovalWidgetType.INSTANCE.getAccoTable())) {
            typeStr = "住宿费";
        }else if(childType.equals(ApprovalWidgetType.INSTANCE.getFoodTable())) {
            typeStr = "餐饮费";
        }else if(childType.equals(ApprovalWidgetType.INSTANCE.getReimbursementChild())) {
            typeStr = "科目";
        }
        return typeStr;
    }

    /**
     * Same keys as getExpenseTypeShortName, but returns the longer expense name.
     */
    public static String getExpenseTypeFullName(String childType) {
        String typeStr = "";
        if(childType.equals(ApprovalWidgetType.INSTANCE.getTravelTable())) {
            typeStr = "出差交通费";
        }else if(childType.equals(ApprovalWidgetType.INSTANCE.getAccoTable())) {
            typeStr = "出差住宿费";
        }else if(childType.equals(ApprovalWidgetType.INSTANCE.getFoodTable())) {
            typeStr = "出差餐饮费";
        }else if(childType.equals(ApprovalWidgetType.INSTANCE.getReimbursementChild())) {
            typeStr = "新增科目";
        }
        return typeStr;
    }

    /*比较重要的内容，加粗，增大，后面接普通文字
    * */
    public static SpannableStringBuilder buildBoldLargeText(String content1, String content2) {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append(content1);
        StyleSpan fontBoldSpan = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan largeSizeSpan = new RelativeSizeSpan(2.0f);
        sp.setSpan(fontBoldSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(largeSizeSpan, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // content2 is appended after the spans are set, and the spans are EXCLUSIVE_EXCLUSIVE, so
        // the appended text does not take on the bold or double size.
        sp.append(content2);
        return sp;
    }

    /*第一段加粗，增大（2.0size），换行后接普通的第二段
    * */
    public static SpannableStringBuilder buildBoldTitleWithNewline(String content1, String content2) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content1);
        StyleSpan fontBoldSpan = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan largeSizeSpan = new RelativeSizeSpan(2.0f);
        ssb.setSpan(fontBoldSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(largeSizeSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The newline and content2 are added after the spans, so both stay plain.
        ssb.append("\n");
        ssb.append(content2);
        return ssb;
    }

    /**
     * Joins in list order, for example ["a","b","c"] with "," gives "a,b,c". An empty list gives
     * "", and a null list throws NullPointerException.
     */
    public static String joinWithSeparator(List<String> list, String separator){
        String result = "";
        if(list.size() > 0){
            for (int i=0;i<list.size();i++){
                if (i==0){
                    result += list.get(i);
                }else{
                    result += separator + list.get(i);
                }
            }
        }
        return result;
    }

    public static int pxToSp(float pxValue) {
        final float fontScale = GlobalClientInfo.getContext().getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale. Adding 0.5 before the int cast rounds half
        // up, so 45px at 2.0 gives 22.5 + 0.5 = 23.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static SpannableStringBuilder buildTitleWithSubtitle(String boldStr, String topStr) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(topStr);
        StyleSpan fontBoldSpan = new StyleSpan(Typeface.BOLD);
        ssb.append("\n");
        ssb.append(boldStr);
        RelativeSizeSpan largerSizeSpan = new RelativeSizeSpan(2.0f);
        // The span range is measured back from the end, so only boldStr is styled. With topStr
        // "合计" and boldStr "100.00", the length is 2 + 1 + 6 = 9 and the span covers 3 to 9.
        ssb.setSpan(fontBoldSpan, ssb.length() - boldStr.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(largerSizeSpan, ssb.length() - boldStr.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static SpannableStringBuilder buildAppearanceSpanText(String firstText, String secondText) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(firstText);
        StyleSpan fontBoldSpan = new StyleSpan(Typeface.BOLD);
        // TextAppearanceSpan takes its size in pixels, so the first text is bold at 60px. The null
        // family and colors leave the current font and colors unchanged.
        TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(null, Typeface.BOLD, 60, null, null);
        ssb.setSpan(appearanceSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(secondText);
        return ssb;
    }

    public static SpannableStringBuilder buildRequiredLabel(String labelText, Boolean required, String message) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(labelText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        ssb.setSpan(boldSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The bold span was set before the asterisk is appended, so only the label is bold and the
        // asterisk gets its own color. A null required throws NullPointerException when it is
        // unboxed.
        if(required) {
            ssb.append("*");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FA6551"));
            ssb.setSpan(colorSpan, labelText.length(), labelText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(!TextUtils.isEmpty(message)) {
            // The message is colored from where it starts to its end, after the optional asterisk.
            int start = ssb.length();
            ssb.append(message);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
            ssb.setSpan(colorSpan, start, start + message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }


    /**
     * digits run from the most significant digit. A non-zero digit at index i is written as its
     * numeral plus UNITS_CN[digit_count - i - 1]. A zero writes only a group unit where one is due
     * (亿, 万, or 元 for the last digit) and adds 零 when the next digit is non-zero. For 1005 the
     * digits are [1,0,0,5]: 壹仟, then "", then 零 (the next digit is 5), then 伍元, giving 壹仟零伍元.
     */
    public static String convertDigitsToChinese(int[] digits, boolean hasWan){
        StringBuffer sb = new StringBuffer("");

        int digit_count = digits.length;
        // 如果整数部分为0，则直接返回空串
        if(digit_count == 1 && digits[0]==0){
            return "";
        }

        for(int i=0;i<digit_count;i++){
            String digit_str = "";
            if(digits[i] == 0){
                int val = digit_count - i;
                String daXie_str = "";
                if(val == 13){
                    daXie_str = UNITS_CN[4];
                }else if(val == 9){//----亿
                    daXie_str = UNITS_CN[8];
                }else if(val == 5 && hasWan){
                    daXie_str = UNITS_CN[4];
                }else if(val == 1){
                    daXie_str = UNITS_CN[0];
                }

                // The val > 1 check keeps digits[i + 1] inside the array, because val is 1 only at
                // the last digit.
                if((val > 1) && (digits[i+1] != 0)){
                    daXie_str += DIGITS_CN[0];
                }
                digit_str = daXie_str;
            }

            if(digits[i] != 0){
                digit_str = DIGITS_CN[digits[i]] + UNITS_CN[digit_count - i-1];
            }
            sb.append(digit_str);
        }
        return sb.toString();
    }


    /**
     * Reads the decimal digits in order as 角, 分 and 厘. A zero writes nothing, and any digit after
     * the third is dropped, not rounded. "05" gives 伍分, and "123" gives 壹角贰分叁厘.
     */
    private static String digitsToChineseSmallUnits(int[] digits){
        StringBuffer sb = new StringBuffer("");
        for(int i=0;i<digits.length;i++){
            if(i ==3){
                // 只处理到厘
                break;
            }
            String digit_str = "";
            if(digits[i] == 0){
            }else{
                digit_str = DIGITS_CN[digits[i]] + DECIMAL_UNITS_CN[i];
            }
            sb.append(digit_str);
        }
        return sb.toString();
    }

    /**
     * Checks the digits in the ten-thousands group (fifth to eighth from the right). For
     * "123450000", the count is 9 and the substring is 1..5, "2345", which is above 0, so the
     * result is true. For "100001234" the same slice is "0000", so the result is false.
     */
    private static boolean hasWanPart(String integerPart) {
        boolean hasWan = false;
        int digit_count = integerPart.length();
        if(digit_count > 4){
            int startIndex = digit_count >8 ? digit_count -8 : 0;
            int endIndex = digit_count -4;
            int val = Integer.parseInt(integerPart.substring(startIndex,endIndex));
            if(val > 0){
                //存在万
                hasWan = true;
            }
        }
        return hasWan;
    }

    private static final String[] DIGITS_CN = new String[]{"零","壹","贰","叁","肆","伍","陆","柒","捌","玖"};
    /**
     * The index is the power of ten, from 元 (10^0) to 仟 (10^15). Its 16 entries cap the integer
     * part at 16 digits.
     */
    private static final String[] UNITS_CN = new String[]{"元","拾","佰","仟","万","拾","佰","仟","亿","拾","佰","仟","万","拾","佰","仟"};
    private static final String[] DECIMAL_UNITS_CN = new String[]{"角","分","厘"};



    public static String formatAmountChinese(String amountString){
        // The pattern allows an optional leading minus, digits, and at most one '.' or ',' in
        // total. Input that fails it, such as "1,000,000", is returned unchanged.
        if(StringUtils.isBlank(amountString) || !amountString.matches("(-)?[\\d]*([.,])?[\\d]*")) {
            System.out.println("抱歉，请输入数字！");
            return amountString;
        }
        // Only these three exact spellings of zero return early. "0.5" goes on, and because the
        // integer part [0] turns into "", it gives 伍角.
        if("0".equals(amountString) || "0.00".equals(amountString) || "0.0".equals(amountString)) {
            return "零元";
        }
        boolean isNegative = false;
        if(amountString.startsWith("-")) {
            // 负数
            isNegative = true;
            amountString = amountString.replaceAll("-", ""); //去掉负数符号
        }
        amountString = amountString.replaceAll(",", ""); //去掉分隔符

        String integerPart = "";
        String decimalPart = "";
        // "12.34" splits into "12" and "34". ".5" gives an empty integer part and "5". Text with
        // no point has no decimal part.
        if(amountString.indexOf(".") > 0) {
            integerPart = amountString.substring(0, amountString.indexOf("."));
            decimalPart = amountString.substring(amountString.indexOf(".")+1);
        }else if(amountString.indexOf(".") == 0) {
            integerPart = "";
            decimalPart = amountString.substring(1);
        }else{
            integerPart = amountString;
            decimalPart = "";
        }
        if(integerPart.length() > UNITS_CN.length) {
            System.out.println(amountString + "：超出计算能力");
            return amountString;
        }
        int[] integers = toDigitArray(integerPart);
        // A leading zero with more digits, such as "0012", is rejected. The minus sign is put
        // back, but any comma stays removed.
        if(integers.length > 1 && integers[0] == 0) {
            System.out.println("抱歉，请输入数字！");
            return isNegative ? "-" + amountString : amountString;
        }
        boolean hasWanPart = hasWanPart(integerPart);
        int[] decimals = toDigitArray(decimalPart);
        String integerChinese = convertDigitsToChinese(integers, hasWanPart);
        String smallUnitsChinese = digitsToChineseSmallUnits(decimals);
        String amount = integerChinese + smallUnitsChinese;
        if(isNegative) {
            amount = "负" + amount;
        }
        return amount;
    }

    /**
     * One int per character. The earlier pattern check leaves only digits here, and an empty
     * string gives an empty array.
     */
    private static int[] toDigitArray(String integerString) {
        int[] intArray = new int[integerString.length()];
        for(int i = 0; i < integerString.length(); i ++) {
            intArray[i] = Integer.parseInt(integerString.substring(i, i + 1));
        }
        return intArray;
    }

}
