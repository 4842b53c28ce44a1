/*
 * Turns interview and evaluation JSON from approval flows into display models, and builds JSON
 * payloads from regular-employment score and welfare forms. Raw strings enter through
 * parseJsonArray or parseJsonObject. The arrays feed findProcessGroupItem, which walks evaluation
 * trees through the recursive parseEvaluteBean. The objects feed parseProcessInterviewItem, which
 * renders numeric codes as readable text through the 1-based label lists and the format helpers.
 * In the other direction, buildScoreJson and buildWelfareJson flatten an ApprovalWidgetRsp.Field
 * into JSON strings, and computeTotalSalary writes a summed total back into a RegularWelfare.
 * JSONException is caught and turned into null or an empty string, but NumberFormatException from
 * numeric codes reaches the caller.
 */
package com.vellevex.project.tools;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.vellevex.project.R;
import com.vellevex.project.bean.ApprovalWidgetRsp;
import com.vellevex.project.bean.FileBean;
import com.vellevex.project.bean.InterviewEvaluteRsp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalInterviewTool {
    /**
     * Compared with each child's nodeType in findProcessGroupItem, alongside the codes "2" and
     * "1", to choose the primary or secondary group; both are non-final static fields shared by
     * every caller.
     */
    static String nodeTypeIdPrimary = "492e4fe0-36c0-11ec-92b3-e0d55e4de687";
    static String nodeTypeIdSecondary = "6a38d68c-36c0-11ec-92b3-e0d55e4de687";
    /**
     * Label lists are read by lookupListItem with 1-based codes: code 1 maps to the first entry,
     * so an entry's position is its code value, and reordering or inserting entries changes every
     * rendered label after that point.
     */
    private static List<String> educationLevels = Arrays.asList("中专及以下",
            "大专",
            "本科",
            "研究生(硕士)",
            "博士");
    /**
     * Indexed by the profession codes in parseProcessInterviewItem, in the same 1-based way.
     */
    private static List<String> titleLevels = Arrays.asList("无职称", "初级职称", "中级职称", "高级职称", "教授级");
    /**
     * Indexed by the addCert codes, which may arrive as a comma-separated list, so "1,3" renders
     * the first and third entries joined by a comma.
     */
    private static List<String> certificateNames = Arrays.asList("注册监理工程师",
            "注册造价工程师",
            "一级建造师",
            "一级注册结构师",
            "一级注册建筑师",
            "一级注册工程师(土木、电气、暖通、公用设备)",
            "BIM三级证书",
            "注册安全工程师",
            "信息系统监理工程师",
            "注册设备监理工程师",
            "注册消防工程师",
            "注册咨询工程师",
            "BIM二级证书",
            "注册招标师",
            "水利部注册监理工程师",
            "交通运输部注册监理工程师",
            "二级注册结构师",
            "二级注册建筑师",
            "二级建造师",
            "二级造价师",
            "BIM一级证书");
    /**
     * Row model for one interview group: findProcessGroupItem fills name, score, assessor,
     * createTime and evaluteBean, while parseProcessInterviewItem fills only lyxyItem and leaves
     * the rest null.
     */
    public static class ProcessInterviewGroupItem {
        public String name;
        public String score;
        public String assessor;
        public String createTime;
        public boolean expanded;
        public InterviewEvaluteRsp.EvaluteBean evaluteBean;
        public ProcessInterviewLYXYItem lyxyItem;
    }

    /**
     * Holds display strings built by parseProcessInterviewItem; several fields are already
     * formatted text rather than raw codes, e.g. education holds "salary(labels)".
     */
    public static class ProcessInterviewLYXYItem {
        public String joinDate;
        public String deptName;
        public String postName;
        public String position;
        public String education;
        public String profession;
        public String addCert;
        public String postSalary;
        public String welfare;
        public String salary;
        public String formalSalary;
        public String tryLimit;
    }

    /**
     * Returns null both for empty input and for malformed JSON, so callers cannot tell the two
     * apart and must null-check; findProcessGroupItem accepts that null and returns null in turn.
     */
    public static JSONArray parseJsonArray(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                return new JSONArray(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Same contract as parseJsonArray, but for an object; parseProcessInterviewItem accepts a null
     * result and then also returns null.
     */
    public static JSONObject parseJsonObject(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                return new JSONObject(jsonData);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Each element must be an object with name and id keys, and the file URL is baseUrl + "?id=" +
     * id, so base b with id 42 gives b?id=42. A JSONException on any element discards the whole
     * list and returns null rather than a partial list.
     */
    public static List<FileBean> buildFileList(String jsonData, String baseUrl) {
        if (!TextUtils.isEmpty(jsonData)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(jsonData);
                List<FileBean> files = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    String name = jsonObject.getString("name");
                    String id = jsonObject.getString("id");
                    String fileUrl = baseUrl + "?id=" + id;
                    FileBean file = new FileBean(name, fileUrl, false, null, null, null);
                    files.add(file);
                }
                return files;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    // Parses an evaluation node together with its child nodes
    private static InterviewEvaluteRsp.EvaluteBean parseEvaluteBean(JSONObject subJsonObject) {
        // Every key read here is required, so a missing key, including childNode, throws and this
        // node becomes null. Children are parsed by recursion, so a failing child is stored in
        // childrenList as a null entry while its parent still succeeds. An empty childNode array
        // leaves childrenList null rather than empty.
        try {
            String id = subJsonObject.getString("id");
            String grade = subJsonObject.getString("grade");
            String name = subJsonObject.getString("name");
            String assessor = subJsonObject.getString("assessor");
            String score = subJsonObject.getString("score");
            String createTime = subJsonObject.getString("createTime");
            String nodeType = subJsonObject.getString("nodeType");
            String item1 = subJsonObject.getString("item1");
            String item2 = subJsonObject.getString("item2");
            Integer type = subJsonObject.getInt("type");
            Integer vereist = subJsonObject.getInt("vereist");
            JSONArray childNode = subJsonObject.getJSONArray("childNode");
            List<InterviewEvaluteRsp.EvaluteBean> childrenList = null;
            if (childNode != null && childNode.length() > 0) {
                childrenList = new ArrayList<>();
                for (int j = 0; j < childNode.length(); j++) {
                    JSONObject jsonObject = (JSONObject)childNode.get(j);
                    InterviewEvaluteRsp.EvaluteBean bean = parseEvaluteBean(jsonObject);
                    childrenList.add(bean);
                }
            }
            // The arguments 0, false and true are the same for every parsed node, whatever the
            // input holds.
            InterviewEvaluteRsp.EvaluteBean evaluteBean = new InterviewEvaluteRsp.EvaluteBean(score, 0, id, grade, item1, type, name,
                    vereist, item2, childrenList, false, true, nodeType);
            return evaluteBean;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Returns the first child node of the first element whose node type matches the requested group
    public static ProcessInterviewGroupItem findProcessGroupItem(JSONArray jsonArray, boolean isPrimary) {
        // Only element 0 of jsonArray is examined. Each child's evaluation tree is parsed before
        // its nodeType is checked, so non-matching children are parsed and then dropped. A
        // JSONException on any child ends the search with null, even if a later child would match.
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject jsonObject = null;
            try {
                jsonObject = (JSONObject) jsonArray.get(0);
                JSONArray childNode = jsonObject.getJSONArray("childNode");
                if (childNode.length() > 0) {
                    for (int i = 0; i < childNode.length(); i++) {
                        JSONObject subJsonObject = (JSONObject) childNode.get(i);
                        String nodeType = subJsonObject.getString("nodeType");
                        ProcessInterviewGroupItem item = new ProcessInterviewGroupItem();
                        item.name = subJsonObject.getString("name");
                        item.assessor = subJsonObject.getString("assessor");
                        item.score = subJsonObject.getString("score");
                        item.createTime = subJsonObject.getString("createTime");
                        item.evaluteBean = parseEvaluteBean(subJsonObject);

                        if (isPrimary) {
                            // "2" is accepted like nodeTypeIdPrimary and "1" like
                            // nodeTypeIdSecondary; a child that matches neither just moves the
                            // loop to the next child.
                            if (nodeType.equals(nodeTypeIdPrimary) || nodeType.equals("2")) {
                                return item;
                            }
                        } else {
                            if (nodeType.equals(nodeTypeIdSecondary) || nodeType.equals("1")) {
                                return item;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Example: tryType "3" with tryMonth "6" gives "6个月". Codes 1 and 2 ignore tryMonth, and any
     * other code gives "". A non-numeric tryType throws NumberFormatException, which
     * parseProcessInterviewItem does not catch.
     */
    private static String formatTryLimit(String tryType, String tryMonth) {
        if (tryType == null || tryType.isEmpty())
            return "";
        int nTryType = Integer.parseInt(tryType);
        if (nTryType == 1) {
            return "1个月";
        } else if (nTryType == 2) {
            return "3个月";
        } else if (nTryType == 3) {
            return tryMonth + "个月";
        } else {
            return "";
        }
    }

    /**
     * isShow picks the selected drawable, otherwise the normal one; imageView must be non-null.
     */
    public static void setYjSelectIcon(boolean isShow, ImageView imageView) {
        if (isShow)
            imageView.setImageResource(R.drawable.yj_selected);
        else
            imageView.setImageResource(R.drawable.yj_normal);
    }

    /**
     * Returns "{}" when the field has no RegularEvluateScore. Otherwise ratings 1–5 go into list1
     * and ratings 6–10 into list2, each as an entry with id and score, beside score1, score2 and
     * allScore. Values are serialized as their getters return them, unconverted.
     */
    public static String buildScoreJson(ApprovalWidgetRsp.Field field) {
        Map<String, Object> map = new HashMap<>();
        ApprovalWidgetRsp.RegularEvluateScore score = field.getRegularEvluateScore();
        if (score != null) {
            map.put("score1", score.getScore1());
            map.put("score2", score.getScore2());
            map.put("allScore", score.getAllScore());
            List<Map<String, Object>> item1 = new ArrayList<>();
            List<Map<String, Object>> item2 = new ArrayList<>();
            item1.add(buildScoreEntry("rating1", score.getValue1()));
            item1.add(buildScoreEntry("rating2", score.getValue2()));
            item1.add(buildScoreEntry("rating3", score.getValue3()));
            item1.add(buildScoreEntry("rating4", score.getValue4()));
            item1.add(buildScoreEntry("rating5", score.getValue5()));
            item2.add(buildScoreEntry("rating6", score.getValue6()));
            item2.add(buildScoreEntry("rating7", score.getValue7()));
            item2.add(buildScoreEntry("rating8", score.getValue8()));
            item2.add(buildScoreEntry("rating9", score.getValue9()));
            item2.add(buildScoreEntry("rating10", score.getValue10()));
            map.put("list1", item1);
            map.put("list2", item2);
        }
        String json = JSON.toJSONString(map);
        // Logs the full payload at error level on every call.
        Log.e("转正评分 json", json);
        return json;
    }

    private static Map<String, Object> buildScoreEntry(String id, Object score) {
        Map<String, Object> tmp = new HashMap<>();
        tmp.put("id", id);
        tmp.put("score", score);
        return tmp;
    }

    /**
     * Maps RegularWelfare getters to payload keys, e.g. getPost_level to zj and getPost_salary to
     * gwgz. Null values become "", so all eight keys appear whenever welfare exists; the result is
     * "{}" when it is absent.
     */
    public static String buildWelfareJson(ApprovalWidgetRsp.Field field) {
        Map<String, Object> map = new HashMap<>();
        ApprovalWidgetRsp.RegularWelfare score = field.getRegularWelfare();
        if (score != null) {
            map.put("zj", nullToEmpty(score.getPost_level()));
            map.put("professionSalary", nullToEmpty(score.getProfission_salary()));
            map.put("educationSalary", nullToEmpty(score.getEdu_salary()));
            map.put("addCertSalary", nullToEmpty(score.getAttach_salary()));
            map.put("gwgz", nullToEmpty(score.getPost_salary()));
            map.put("fljt", nullToEmpty(score.getWelfare_salary()));
            map.put("concurrentTerm", nullToEmpty(score.getPart_time_salary()));
            map.put("majorProjects", nullToEmpty(score.getImportant_project_salary()));
        }
        String json = JSON.toJSONString(map);
        Log.e("薪资福利 json", json);
        return json;
    }

    private static String nullToEmpty(String s) {
        if (s == null)
            return "";
        return s;
    }

    /**
     * Each non-empty field is parsed as a double and truncated toward zero before summing, so
     * "1500.9" and "300.5" contribute 1500 and 300, for a total of "1800". Null or empty fields
     * count as 0. A non-numeric value throws NumberFormatException before total_salary is set. The
     * total is written back into score, so call this again after any part changes.
     */
    public static void computeTotalSalary(ApprovalWidgetRsp.RegularWelfare score) {
        if (score != null) {
            int edu_salary = 0;
            if (!TextUtils.isEmpty(score.getEdu_salary()))
                edu_salary = Double.valueOf(score.getEdu_salary()).intValue();
            int profission_salary = 0;
            if (!TextUtils.isEmpty(score.getProfission_salary()))
                profission_salary = Double.valueOf(score.getProfission_salary()).intValue();
            int attach_salary = 0;
            if (!TextUtils.isEmpty(score.getAttach_salary()))
                attach_salary = Double.valueOf(score.getAttach_salary()).intValue();
            int post_salary = 0;
            if (!TextUtils.isEmpty(score.getPost_salary()))
                post_salary = Double.valueOf(score.getPost_salary()).intValue();
            int welfare_salary = 0;
            if (!TextUtils.isEmpty(score.getWelfare_salary()))
                welfare_salary = Double.valueOf(score.getWelfare_salary()).intValue();
            int part_time_salary = 0;
            if (!TextUtils.isEmpty(score.getPart_time_salary()))
                part_time_salary = Double.valueOf(score.getPart_time_salary()).intValue();
            int important_project_salary = 0;
            if (!TextUtils.isEmpty(score.getImportant_project_salary()))
                important_project_salary = Double.valueOf(score.getImportant_project_salary()).intValue();
            int totalSalay = edu_salary + profission_salary + attach_salary +
                    post_salary + welfare_salary + part_time_salary + important_project_salary;
            score.setTotal_salary(String.valueOf(totalSalay));
        }
    }

    /**
     * Every key read here must exist, or the JSONException path returns null for the whole item.
     * Education, profession and addCert become "salary(labels)" through the 1-based lists, welfare
     * uses the list built in formatWelfareAllowance, and formalSalary and tryLimit go through
     * their own code switches.
     */
    public static ProcessInterviewGroupItem parseProcessInterviewItem(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                ProcessInterviewGroupItem item = new ProcessInterviewGroupItem();
                ProcessInterviewLYXYItem lyxyItem = new ProcessInterviewLYXYItem();
                lyxyItem.joinDate = jsonObject.getString("joinDate");
                lyxyItem.postName = jsonObject.getString("postName");
                lyxyItem.deptName = jsonObject.getString("deptName");
                lyxyItem.position = jsonObject.getString("position");
                lyxyItem.education = formatEducation(jsonObject.getString("educationSalary"),
                        jsonObject.getString("education"), educationLevels);
                lyxyItem.profession = formatEducation(jsonObject.getString("professionSalary"),
                        jsonObject.getString("profession"), titleLevels);
                lyxyItem.addCert = formatEducation(jsonObject.getString("addCertSalary"),
                        jsonObject.getString("addCert"), certificateNames);
                lyxyItem.postSalary = jsonObject.getString("postSalary");
                lyxyItem.welfare = formatWelfareAllowance(jsonObject.getString("welfareSalary"),
                        jsonObject.getString("hardshipAllowance"),
                        jsonObject.getString("otherStandard"),
                        jsonObject.getString("welfare"));
                lyxyItem.salary = jsonObject.getString("salary");
                lyxyItem.formalSalary = formatFormalSalary(jsonObject.getString("formalType"),
                        jsonObject.getString("formalMinSalary"),
                        jsonObject.getString("formalMaxSalary"));
                lyxyItem.tryLimit = formatTryLimit(jsonObject.getString("tryLimit"),
                        jsonObject.getString("tryMonth"));
                item.lyxyItem = lyxyItem;
                return item;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Codes are 1-based: id 1 returns list.get(0) and id list.size() returns the last entry, while
     * 0, negative or larger ids return "".
     */
    private static String lookupListItem(int id, List<String> list) {
        if (id > 0 && id <= list.size())
            return list.get(id - 1);
        return "";
    }

    /**
     * Example: "1,3" with titleLevels yields the first and third entries joined by a comma. An
     * unknown code keeps its slot as an empty name, so "1,9" ends in a trailing comma. A segment
     * with spaces, or an empty segment between commas, throws NumberFormatException.
     */
    private static String mapIdsToNames(String ids, List<String> list) {
        if (ids == null  || TextUtils.isEmpty(ids))
            return "";
        List<String> idStrList = Arrays.asList(ids.split(","));
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < idStrList.size(); i++) {
            int id = Integer.parseInt(idStrList.get(i));
            String name = lookupListItem(id, list);
            nameList.add(name);
        }
        return TextUtils.join(",", nameList);
    }

    /**
     * The salary prefix is kept verbatim, so salary "800" with codes "2" gives "800(" + second
     * label + ")", and a null salary prints as "null". Empty codes return "" and drop the salary
     * as well.
     */
    private static String formatEducation(String salary, String eduId, List<String> list) {
        if (eduId == null || eduId.isEmpty())
            return "";
        String names = mapIdsToNames(eduId, list);
        return salary + "(" + names + ")";
    }

    /**
     * Entries 4 and 5 embed the hardId and otherStandard amounts, so fljtList "1,4" with hardId
     * "200" yields hardSalary, then "(", the first entry, a comma, the fourth entry showing 200,
     * and ")". The list is rebuilt on every call because of those embedded values.
     */
    private static String formatWelfareAllowance(String hardSalary, String hardId, String otherStandard,
                                                 String fljtList) {
        List<String> fljtListItems = Arrays.asList("驻外交通补贴300元/月",
                "驻外交通补贴1000元/月",
                "驻外交通补贴1500元/月",
                "艰苦补贴 " + hardId + " 元",
                "其它标准 " + otherStandard + " 元");
        return formatEducation(hardSalary, fljtList, fljtListItems);
    }

    /**
     * Code 1 returns a fixed text, code 2 a range such as "5000 - 8000" from the min and max
     * strings, and any other code "". A non-numeric formalType throws NumberFormatException.
     */
    private static String formatFormalSalary(String formalType, String formalMinSalary, String formalMaxSalary) {
        if (formalType == null || formalType.isEmpty())
            return "";
        int nFormalType = Integer.parseInt(formalType);
        if (nFormalType == 1) {
            return "待定，依据员工试用期工作表现由事业部核定转正薪酬；";
        } else if (nFormalType == 2) {
            return formalMinSalary + " - " + formalMaxSalary;
        } else {
            return "";
        }
    }

    /**
     * Same pattern as setYjSelectIcon, using the checkbox drawables.
     */
    public static void setCheckboxIcon(boolean selected, ImageView imageView) {
        if (selected)
            imageView.setImageResource(R.drawable.checkbox_select);
        else
            imageView.setImageResource(R.drawable.checkbox_normal);
    }

    /**
     * isNull is true both for an absent key and for an explicit JSON null, so both give "" instead
     * of reaching getString; the catch handles any failure after that check.
     */
    public static String getStringOrEmpty(JSONObject jsonObject, String key) {
        if (jsonObject.isNull(key))
            return "";
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

}
