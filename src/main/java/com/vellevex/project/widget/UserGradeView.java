/*
 * Card showing one user's grade: avatar, name, post, join time, three award icons and three star
 * ratings. init inflates the layout, caches the child views, and shows or hides the user-info
 * block from the showUserInfo attribute, which defaults to shown. setItem then copies a
 * UserGradeViewItem into those views. It relies on the item's helpers to turn level and scores
 * into drawables and star values. Static helpers on the item convert raw server strings and
 * numbers into those scores and labels.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevex.project.R;
import com.vellevex.project.bean.UserGradeRsp;

public class UserGradeView extends LinearLayout {
  protected Context mContext;

  protected View mView;
  private ImageView iv_header;
  private TextView tv_name;
  private TextView tv_post_name;
  private TextView tv_join_time;
  private LinearLayout ll_grade_user_info;
  private ImageView iv_labor_award;
  private ImageView iv_study_award;
  private ImageView iv_skill_award;
  private CustomRatingBar star_labor;
  private CustomRatingBar star_study;
  private CustomRatingBar star_skill;
  /**
   * Holds the last item passed to setItem; getItem returns null until then.
   */
  private UserGradeViewItem mItem;

  public UserGradeView(Context context) {
    super(context);
    // With null attributes the styled-attribute lookup yields defaults, so the user-info block is
    // shown.
    init(context, null);
  }

  public UserGradeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public UserGradeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public UserGradeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  public UserGradeViewItem getItem() {
    return mItem;
  }

  public void init(Context context, AttributeSet attrs) {
    mContext = context;
    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mView = inflater.inflate(R.layout.widget_user_grade, this, true);

    iv_header = mView.findViewById(R.id.iv_grade_header);
    tv_name = mView.findViewById(R.id.tv_name);
    tv_post_name = mView.findViewById(R.id.tv_post_name);
    tv_join_time = mView.findViewById(R.id.tv_join_time);

    ll_grade_user_info = mView.findViewById(R.id.ll_grade_user_info);

    iv_labor_award = mView.findViewById(R.id.iv_labor_award);
    iv_study_award = mView.findViewById(R.id.iv_study_award);
    iv_skill_award = mView.findViewById(R.id.iv_skill_award);

    star_labor = mView.findViewById(R.id.star_labor);
    star_study = mView.findViewById(R.id.star_study);
    star_skill = mView.findViewById(R.id.star_skill);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserGradeView);
    boolean read = typedArray.getBoolean(R.styleable.UserGradeView_showUserInfo, true);
    if (read) {
      ll_grade_user_info.setVisibility(VISIBLE);
    } else {
      ll_grade_user_info.setVisibility(GONE);
    }
    typedArray.recycle();
  }

  public void setItem(UserGradeViewItem item) {
    mItem = item;
    iv_header.setImageResource(item.getHeaderIcon());
    tv_name.setText(item.name);
    tv_post_name.setText(item.postName);
    tv_join_time.setText(item.joinTime);

    iv_labor_award.setImageResource(item.getLaborAwardIcon());
    iv_study_award.setImageResource(item.getStudyAwardIcon());
    iv_skill_award.setImageResource(item.getSkillAwardIcon());

    // Each score both picks the grey, blue or gold star drawable and, after adjustStarIndex, the
    // value passed to setStar. For example, score 3 gives gold and 2, score 1 gives blue and 1,
    // and score 0 gives grey and 0.
    star_labor.setStarFillDrawable(UserGradeViewItem.getStarDrawable(mContext, item.laborScore));
    star_study.setStarFillDrawable(UserGradeViewItem.getStarDrawable(mContext, item.studyScore));
    star_skill.setStarFillDrawable(UserGradeViewItem.getStarDrawable(mContext, item.skillScore));
    star_labor.setStar(UserGradeViewItem.adjustStarIndex(item.laborScore));
    star_study.setStar(UserGradeViewItem.adjustStarIndex(item.studyScore));
    star_skill.setStar(UserGradeViewItem.adjustStarIndex(item.skillScore));
  }

  /**
   * Plain holder with public fields. The getters below treat level as a rank from 1 to 4 and treat
   * any score above 0 as earned.
   */
  public static class UserGradeViewItem {
    public String name;
    public int level;
    public String postName;
    public String joinTime;

    public int laborScore;
    public int studyScore;
    public int skillScore;

    public int getHeaderIcon() {
      // Any level outside 1 to 4, including the default 0, keeps this fallback icon.
      int resId = R.drawable.ic_shixi;
      switch (level) {
        case 1:
          resId = R.drawable.ic_ziliaoyuan;
          break;
        case 2:
          resId = R.drawable.ic_zhuanjian;
          break;
        case 3:
          resId = R.drawable.ic_zongdai;
          break;
        case 4:
          resId = R.drawable.ic_zongjian;
          break;
      }
      return resId;
    }

    public int getLaborAwardIcon() {
      // Any positive score selects the highlighted award icon, and zero or negative selects the
      // normal one. The study and skill getters follow the same rule.
      if (laborScore > 0) {
        return R.drawable.ic_labor_select;
      }
      return R.drawable.ic_labor_normal;
    }

    public int getSkillAwardIcon() {
      if (skillScore > 0) {
        return R.drawable.ic_skill_select;
      }
      return R.drawable.ic_skill_normal;
    }

    public int getStudyAwardIcon() {
      if (studyScore > 0) {
        return R.drawable.ic_study_select;
      }
      return R.drawable.ic_study_normal;
    }

    public static Drawable getStarDrawable(Context context, int starType) {
      int starId;
      // 0 maps to grey and 1 to blue. Every other value, including 2 to 4 and negatives, maps to
      // gold.
      switch (starType) {
        case 0:
          starId = R.drawable.ic_star_grey;
          break;
        case 1:
          starId = R.drawable.ic_star_blue;
          break;
        default:
          starId = R.drawable.ic_star_gold;
      }
      return context.getResources().getDrawable(starId);
    }

    public static int parseStarType(UserGradeRsp.UserMedal medal) {
      // Throws NumberFormatException when the medal's star type is not an integer string.
      return Integer.parseInt(medal.getMedal().getStarType());
    }

    public static String formatWorkYears(Integer workYears) {
      // A null workYears throws on unboxing. Zero or negative values give the under-one-year
      // label, while 3 gives "入职3年".
      if (workYears >= 1) {
        return "入职"+ workYears + "年";
      }
      return "未满一年";
    }

    public static int parseStarScore(String starGrade) {
      int scoreType;
      // Switching on a null string throws NullPointerException. Grades 6, 5 and 4 map to 4, 3 and
      // 2, and grades 3 and 2 both map to 1. Anything else, such as "1" or "7", maps to 0.
      switch (starGrade){
        case "6":
          scoreType = 4;
          break;
        case "5":
          scoreType = 3;
          break;
        case "4":
          scoreType = 2;
          break;
        case "3":
        case "2":
          scoreType = 1;
          break;
        default:
          scoreType = 0;
          break;
      }
      return scoreType;
    }

    // 0 and 1 are kept, higher values are shifted down by one
    public static int adjustStarIndex(int scoreType) {
      if (scoreType == 0 || scoreType == 1) {
        return scoreType;
      }
      // Example: grade "6" parses to 4 and becomes 3 here, while "4" parses to 2 and becomes 1,
      // the same as grades "3" and "2". A negative input keeps decreasing.
      return scoreType - 1;
    }
  }
}
