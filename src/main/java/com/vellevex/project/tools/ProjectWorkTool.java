/*
 * Static helpers for the project-work screens. One checks text for emoji or for characters outside
 * an allowed XML set. Two are fixed lookup tables keyed by the strings "0" to "7": getWorkTypeName
 * turns an index into a Chinese work-type name, and mapIndexToCode turns the same index into a
 * numeric code string. Both tables return "" for any other key.
 */
package com.vellevex.project.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectWorkTool {

    /**
     * Returns true for control characters below 0x20 other than 0x0, tab, LF and CR, for any
     * UTF-16 surrogate half (0xD800–0xDFFF), and for 0xFFFE and 0xFFFF.
     */
    private static boolean isInvalidXmlChar(char ch) {
        // 返回true：字符既不是0x0，也不在0x9, 0xA, 0xD, 0x20至0xD7FF, 0xE000至0xFFFD, 0x10000至0x10FFFF范围内
        return !(ch == 0x0 || ch == 0x9 || ch == 0xA || ch == 0xD || (ch >= 0x20 && ch <= 0xD7FF) ||
                (ch >= 0xE000 && ch <= 0xFFFD) || (ch >= 0x10000 && ch <= 0x10FFFF));
    }

    /**
     * 检测是否有emoji字符
     */
    public static boolean containsEmoji(String source) {
        boolean isEmoji = false;
        // The pattern is compiled again on every call. A null source throws NullPointerException
        // when the matcher is built.
        String reg = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(source);
        boolean emojiFlag = matcher.find();
        if (emojiFlag) {
            return emojiFlag;
        }
        // Fallback scan: any surrogate half counts, so any character outside the Basic
        // Multilingual Plane makes the result true, not only the ranges the regex lists.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char hs = source.charAt(i);
            if (isInvalidXmlChar(hs)) {
                isEmoji = true;
            }
        }
        return isEmoji;
    }

    /**
     * 映射各节点名称
     */
    public static String getWorkTypeName(String type) {
        // The comparison calls equals on type, so a null type throws NullPointerException. For
        // example, "3" gives 材料验收及见证.
        String name = "";
        if(type.equals("0")) {
            name = "现场问题";
        }else if (type.equals("1")) {
            name = "现场巡视";
        }else if (type.equals("2")) {
            name = "旁站";
        }else if (type.equals("3")) {
            name = "材料验收及见证";
        }else if (type.equals("4")) {
            name = "验收或平行检验";
        }else if (type.equals("5")) {
            name = "工程进展";
        }else if (type.equals("6")) {
            name = "方案审核及审批";
        }else if (type.equals("7")) {
            name = "其他工作";
        }
        return name;
    }

    /**
     * "0" to "4" map to "6" to "10", "5" maps to itself, and "6" and "7" map to "11" and "12". Any
     * other index gives "".
     */
    public static String mapIndexToCode(String index) {
        String code = "";
        if(index.equals("0")) {
            code = "6";
        }else if (index.equals("1")) {
            code = "7";
        }else if (index.equals("2")) {
            code = "8";
        }else if (index.equals("3")) {
            code = "9";
        }else if (index.equals("4")) {
            code = "10";
        }else if (index.equals("5")) {
            code = "5";
        }else if (index.equals("6")) {
            code = "11";
        }else if (index.equals("7")) {
            code = "12";
        }
        return code;
    }
}
