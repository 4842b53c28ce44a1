/*
 * Filter panel for a log list. The user either taps one of four "recent N months" buttons or picks
 * a start and end date in a shared year-month-day picker, then confirms. Quick buttons and manual
 * dates exclude each other: a quick tap clears both dates, a picked date clears the quick
 * selection, and screenNum records which mode is active. Confirm checks the manual dates, copies
 * the choice into the public fields startTime, endTime and num, and passes the view itself to
 * LogListFilterCallback.onConfirm. The caller then reads those fields, along with num_string and
 * the millisecond strings.
 */
package com.vellevex.project.widget.LogPrint;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.vellevex.base.utils.TimeUtils;
import com.vellevex.base.widgets.RxToast;
import com.vellevex.project.R;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

/**
 * Must be created with a FragmentActivity context, because tapping either date field casts
 * mContext to FragmentActivity to show the picker.
 */
public class LogListFilterView extends RelativeLayout implements OnDateSetListener, View.OnClickListener {

    private Context mContext = null;
    private View mView = null;

    private TextView tv_start_time = null;
    private TextView tv_end_time = null;
    private TextView tv_title = null;

    private RoundTextView tv_one_month = null;
    private RoundTextView tv_three_month = null;
    private RoundTextView tv_six_month = null;
    private RoundTextView tv_twelve_month = null;
    /**
     * Public, unlike the other buttons, so the owning screen can reach the user button directly;
     * its visibility follows setShowSelectUserButon.
     */
    public RoundTextView tv_select_user = null;

    private TextView tv_reset = null;
    private TextView tv_confrim = null;

    private Boolean showQuickButtons = true;
    private Boolean showSelectUserButon = false;

    private LinearLayout ll_quick = null;

    private LogListFilterCallback filterCallback = null;

    /**
     * Set only when confirm passes. startTime and endTime take the displayed date text, which is
     * empty after a quick-button choice because that clears both dates; num takes screenNum.
     */
    public String endTime = "";// 结束时间
    public int num = 0;//查询状态
    public String startTime = "";// 开始时间

    /**
     * Millisecond timestamps as decimal strings, written by onDateSet and emptied by
     * setClearTimeData; the end value is pushed to the last second of the picked day.
     */
    public String endTime_millseconds = "";// 毫秒 结束时间
    public String startTime_millseconds = "";// 毫秒 开始时间
    /**
     * Label text of the selected quick button, copied from the button itself; it is empty whenever
     * no quick button is selected.
     */
    public String num_string = "";// 最近1，3，6，12个月


    /**
     * 时间戳选中状态
     * 0手动时间
     * 1最近1个月
     * 2最近3个月
     * 3最近6个月
     * 4最近12个月
     */
    private int screenNum = 0;

    /**
     * A single picker shared by both date fields; TYPE_TIME tells onDateSet which field the result
     * belongs to.
     */
    private TimePickerDialog mDialogAll = null;





    /*
     * 十年的毫秒数，用于时间选择器的可选范围
     */
    private long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
    /**
     * Empty until a date field is tapped; onClick sets it right before showing the picker so
     * onDateSet can route the result.
     */
    private String TYPE_TIME = "";// 当前的时间选择动作是开始时间还是结束时间
    private String TYPE_START_TIME = "TYPE_START_TIME";
    private String TYPE_END_TIME = "TYPE_END_TIME";


    // 初始化时间选择器
    private void initTimeView() {
        TimePickerDialog.Builder tBuilder = new TimePickerDialog.Builder();
        tBuilder.setCallBack(this);
        tBuilder.setCancelStringId("取消");
        tBuilder.setSureStringId("确定");
        tBuilder.setYearText("年");
        tBuilder.setMonthText("月");
        tBuilder.setDayText("日");
        tBuilder.setHourText("时");
        tBuilder.setMinuteText("分");
        tBuilder.setCyclic(true);
        // The range spans ten 365-day years on either side of the moment the view is built
        // (10×365×86,400,000 = 315,360,000,000 ms, no leap days), and the wheels start at the
        // current time.
        tBuilder.setMinMillseconds(System.currentTimeMillis() - tenYears);
        tBuilder.setMaxMillseconds(System.currentTimeMillis() + tenYears);
        tBuilder.setCurrentMillseconds(System.currentTimeMillis());
        tBuilder.setThemeColor(mContext.getResources().getColor(R.color.common_red));

        //只显示年月日
        tBuilder.setType(Type.YEAR_MONTH_DAY);
        tBuilder.setTitleStringId("");

        tBuilder.setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color));
        tBuilder.setWheelItemTextSelectorColor(mContext.getResources().getColor(R.color.common_red));
        tBuilder.setWheelItemTextSize(12);

        mDialogAll = tBuilder.build();
    }

    // 设置最近一月的时间段 日期
    private void setCheckOneMonth() {
        // Clearing everything first drops any manual dates and the other buttons' highlight and
        // resets screenNum to 0; the next lines then set it to this button's value. The other
        // three quick buttons follow the same order.
        setClearAllScreenData();
        tv_one_month.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.common_red));
        tv_one_month.setTextColor(mContext.getResources().getColor(R.color.common_white));
        screenNum = 1;
        num_string = tv_one_month.getText().toString();
    }

    // 设置最近三月的时间段 日期
    private void setCheckThreeMonth() {
        setClearAllScreenData();
        tv_three_month.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.common_red));
        tv_three_month.setTextColor(mContext.getResources().getColor(R.color.common_white));
        screenNum = 2;
        num_string = tv_three_month.getText().toString();
    }

    // 设置最近6月的时间段 日期
    private void setCheckSixMonth() {
        setClearAllScreenData();
        tv_six_month.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.common_red));
        tv_six_month.setTextColor(mContext.getResources().getColor(R.color.common_white));
        screenNum = 3;
        num_string = tv_six_month.getText().toString();
    }

    // 设置最近12月的时间段 日期
    private void setCheckTwelveMonth() {
        setClearAllScreenData();
        tv_twelve_month.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.common_red));
        tv_twelve_month.setTextColor(mContext.getResources().getColor(R.color.common_white));
        screenNum = 4;
        num_string = tv_twelve_month.getText().toString();
    }

    // 清理日期
    private void setClearMonthData() {
        // Restores all four quick buttons to the unselected grey look and sets screenNum back to
        // 0, which switches confirm back to checking manual dates.
        tv_one_month.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.grey_100));
        tv_three_month.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.grey_100));
        tv_six_month.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.grey_100));
        tv_twelve_month.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.grey_100));

        tv_one_month.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        tv_three_month.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        tv_six_month.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        tv_twelve_month.setTextColor(mContext.getResources().getColor(R.color.text_dark));
        screenNum = 0;
        num_string = "";
    }

    // 清理时间戳
    private void setClearTimeData() {
        // Only the millisecond strings and the displayed text are cleared; startTime and endTime
        // keep the values from the last confirm.
        startTime_millseconds = "";
        endTime_millseconds = "";


        tv_start_time.setText("");
        tv_end_time.setText("");
    }


    public Boolean getShowQuickButtons() {
        return this.showQuickButtons;
    }


    public Boolean getShowSelectUserButon() {
        return this.showSelectUserButon;
    }

    public LogListFilterView(Context context) {
        this(context, null);
    }

    public LogListFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here, so init runs once with the XML attributes, which are null when
     * the view is created in code.
     */
    public LogListFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        mContext = context;
        // Inflating with attachToRoot true adds the layout as a child of this view and returns
        // this view, so the findViewById calls below search the inflated children.
        mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_log_list_filter, this, true);
        tv_start_time = (TextView) mView.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) mView.findViewById(R.id.tv_end_time);
        tv_title = (TextView) mView.findViewById(R.id.tv_title);

        tv_one_month = (RoundTextView) mView.findViewById(R.id.tv_one_month);
        tv_three_month = (RoundTextView) mView.findViewById(R.id.tv_three_month);
        tv_six_month = (RoundTextView) mView.findViewById(R.id.tv_six_month);
        tv_twelve_month = (RoundTextView) mView.findViewById(R.id.tv_twelve_month);

        tv_reset = (TextView) mView.findViewById(R.id.tv_reset);
        tv_confrim = (TextView) mView.findViewById(R.id.tv_confrim);
        tv_select_user = (RoundTextView) mView.findViewById(R.id.tv_select_user);

        ll_quick = (LinearLayout) mView.findViewById(R.id.ll_quick);

        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        tv_one_month.setOnClickListener(this);
        tv_three_month.setOnClickListener(this);
        tv_six_month.setOnClickListener(this);
        tv_twelve_month.setOnClickListener(this);

        tv_reset.setOnClickListener(this);
        tv_confrim.setOnClickListener(this);
        tv_select_user.setOnClickListener(this);


        // 初始化时间选择器
        initTimeView();


        // With null attrs, every getString below returns null, so the title is cleared and the
        // defaults apply.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.LogListFilterView);
        String title = typedArray.getString(R.styleable.LogListFilterView_title);

        setTitle(title);

        String style = typedArray.getString(R.styleable.LogListFilterView_style);
        if (style != null) {
            // The style attribute is inverted: the string "true" (any case) hides the quick
            // buttons, while any other value, or leaving it out, shows them.
            setShowQuickButtons(!Boolean.valueOf(style));
        } else {
            setShowQuickButtons(true);
        }

        String showSelectUser = typedArray.getString(R.styleable.LogListFilterView_show_select_user_button);
        if (showSelectUser != null) {
            setShowSelectUserButon(Boolean.valueOf(showSelectUser));
        } else {
            // Without the attribute, the default false is reapplied, which sets the user button to
            // GONE instead of leaving the layout's own visibility.
            setShowSelectUserButon(this.showSelectUserButon);
        }
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_time) {
            // TYPE_TIME must be set before show, because onDateSet later reads it to decide which
            // field receives the date.
            TYPE_TIME = TYPE_START_TIME;
            mDialogAll.show(((FragmentActivity) mContext).getSupportFragmentManager(), "year_month_day");
        }

        if (v.getId() == R.id.tv_end_time) {
            TYPE_TIME = TYPE_END_TIME;
            mDialogAll.show(((FragmentActivity) mContext).getSupportFragmentManager(), "year_month_day");
        }

        if (v.getId() == R.id.tv_one_month) {
            setCheckOneMonth();
        }
        if (v.getId() == R.id.tv_three_month) {
            setCheckThreeMonth();
        }
        if (v.getId() == R.id.tv_six_month) {
            setCheckSixMonth();
        }
        if (v.getId() == R.id.tv_twelve_month) {
            setCheckTwelveMonth();
        }
        if (v.getId() == R.id.tv_reset) {
            // Reset only clears the panel and does not call the callback, so the caller's last
            // confirmed values stay until the next confirm.
            setClearAllScreenData();
        }
        if (v.getId() == R.id.tv_select_user) {
            // Skipped silently when no callback is registered.
            if (this.filterCallback != null) {
                this.filterCallback.onSelectUser(this);
            }
        }
        if (v.getId() == R.id.tv_confrim) {
            // 手动选择时间时校验开始、结束时间
            if (this.screenNum == 0) {
                if (TextUtils.isEmpty(startTime_millseconds)) {
                    RxToast.showMessage("请选择开始时间");
                    return;
                } else if (TextUtils.isEmpty(endTime_millseconds)) {
                    RxToast.showMessage("请选择结束时间");
                    return;

                } else if (Long.valueOf(startTime_millseconds) > Long.valueOf(endTime_millseconds)) {
                    RxToast.showMessage("开始时间不能大于结束时间");
                    return;
                }
            }

            // Dates are read from the displayed text, not the millisecond fields, so their format
            // is whatever the TimeUtils date format produced.
            startTime = tv_start_time.getText().toString();// 开始时间
            endTime = tv_end_time.getText().toString();// 结束时间
            num = screenNum;



            if (this.filterCallback != null) {
                this.filterCallback.onConfirm(this);
            }

        }
    }


    // 日期选择器的点击事件 只管年月日
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Picking any date leaves quick mode (screenNum 0) but keeps the other date, so start and
        // end can be picked in either order.
        setClearMonthData();

        String text = TimeUtils.Companion.formatMillis(millseconds, TimeUtils.Companion.getDateFormat());
        if (TYPE_TIME.equals(TYPE_START_TIME)) {// 当前的时间选择动作存储到开始时间戳
            startTime_millseconds = String.valueOf(millseconds);
            tv_start_time.setText(text);
        }
        if (TYPE_TIME.equals(TYPE_END_TIME)) {// 当前的时间选择动作存储到结束时间戳
            // The end stamp is moved 86,400,000 − 1,000 = 86,399,000 ms later, so a picked day
            // start of 00:00:00 becomes 23:59:59 that day and the whole day is included; the text
            // still shows only the picked date.
            endTime_millseconds = String.valueOf(millseconds + (long) 60 * 60 * 24 * 1000 - 1000);
            tv_end_time.setText(text);
        }
    }

    // 清理选中的月份和时间文字
    public void setClearAllScreenData() {
        setClearMonthData();
        setClearTimeData();
    }

    /**
     * 参数回调
     *
     * @param filterCallback
     */
    public void setFilterCallback(LogListFilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    /**
     * 设置最近XX个月按钮是否显示
     *
     * @param isShow
     */
    public void setShowQuickButtons(Boolean isShow) {
        this.showQuickButtons = isShow;
        // INVISIBLE keeps the row's space in the layout, unlike the user button, which becomes
        // GONE.
        if (isShow) {
            ll_quick.setVisibility(VISIBLE);
        } else {
            ll_quick.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置是否显示选择按钮
     *
     * @param isShow
     */
    public void setShowSelectUserButon(Boolean isShow) {
        this.showSelectUserButon = isShow;
        if (isShow) {
            tv_select_user.setVisibility(VISIBLE);
        } else {
            tv_select_user.setVisibility(GONE);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }


    /**
     * Both methods receive the filter view, so the receiver reads the public result fields from
     * it.
     */
    public interface LogListFilterCallback {
        void onSelectUser(LogListFilterView self);

        void onConfirm(LogListFilterView self);
    }
}
