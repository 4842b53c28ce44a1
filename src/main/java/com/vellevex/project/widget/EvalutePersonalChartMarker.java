/*
 * A chart popup for a per-person evaluation chart that shows a month total plus two columns of
 * four lines. The left column covers evaluations and the right column re-evaluations, each with a
 * count, highest, lowest and average score. The type given to the constructor changes only the two
 * count labels. All values come from the EvaluteBean attached to the highlighted entry, and
 * getOffset draws the popup centred above the point.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;
import com.vellevex.project.bean.EvalutePersonalChartRsp;

/**
 * @类描述 人员评估曲线图
 *
 */

public class EvalutePersonalChartMarker extends MarkerView {

    private TextView tv_title;
    private TextView tv_value_left1;
    private TextView tv_value_left2;
    private TextView tv_value_left3;
    private TextView tv_value_left4;
    private TextView tv_value_right1;
    private TextView tv_value_right2;
    private TextView tv_value_right3;
    private TextView tv_value_right4;
    /**
     * Only the value 1 selects the passive count labels; 0 and any other value use the active
     * ones.
     */
    private int mType;//0评估，1被评估
    public EvalutePersonalChartMarker(Context context,int type) {
        super(context, R.layout.marker_evalute_personal);
        mType = type;
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_value_left1 = (TextView)findViewById(R.id.tv_value_left1);
        tv_value_left2 = (TextView)findViewById(R.id.tv_value_left2);
        tv_value_left3 = (TextView)findViewById(R.id.tv_value_left3);
        tv_value_left4 = (TextView)findViewById(R.id.tv_value_left4);
        tv_value_right1 = (TextView)findViewById(R.id.tv_value_right1);
        tv_value_right2 = (TextView)findViewById(R.id.tv_value_right2);
        tv_value_right3 = (TextView)findViewById(R.id.tv_value_right3);
        tv_value_right4 = (TextView)findViewById(R.id.tv_value_right4);
    }
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry shown with this marker must carry an EvaluteBean as its data, or this cast
        // fails.
        EvalutePersonalChartRsp.ChartData.EvaluteBean bean = (EvalutePersonalChartRsp.ChartData.EvaluteBean) e.getData();
        tv_title.setText(bean.getMonth()+"月合计:"+bean.getCount());
        // Example: with type 1 and an evaluate count of 5, the line is the passive label followed
        // by 5; with type 0, it is the active label followed by 5.
        tv_value_left1.setText((mType==1?"被评价: ":"评价: ")+bean.getEvaluateCount());
        tv_value_left2.setText("最高分: "+bean.getEvaluateMax());
        tv_value_left3.setText("最低分: "+bean.getEvaluateMin());
        tv_value_left4.setText("平均分: "+bean.getEvaluateAvg());

        // Uses the same type switch as the left count, so both columns always use matching
        // wording.
        tv_value_right1.setText((mType==1?"被复评: ":"复评: ")+bean.getEvaluateReplyCount());
        tv_value_right2.setText("最高分: "+bean.getEvaluateReplyMax());
        tv_value_right3.setText("最低分: "+bean.getEvaluateReplyMin());
        tv_value_right4.setText("平均分: "+bean.getEvaluateReplyAvg());


        // Called last so the marker is measured with the updated text in all nine views.
        super.refreshContent(e, highlight);
    }


}
