/*
 * Chart marker popup that, on each highlight, reads the KPI bean attached to the touched entry and
 * shows that month's average score, drawn centred above the point.
 */
package com.vellevex.project.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.vellevex.project.R;
import com.vellevex.project.bean.ProjectKPIRsp;

public class ProjectKPIChartMarker extends MarkerView {
  private TextView tv_title;
  private TextView tv_value1;

  public ProjectKPIChartMarker(Context context) {
    super(context, R.layout.marker_project_kpi_chart);
    tv_title = findViewById(R.id.tv_title);
    tv_value1 = findViewById(R.id.tv_value1);
  }

  @Override
  public MPPointF getOffset() {
    // Shifting left by half the width and up by the full height puts the marker's bottom centre on
    // the highlighted point.
    return new MPPointF(-(getWidth() / 2), -getHeight());
  }

  @Override
  public void refreshContent(Entry e, Highlight highlight) {
    // Every entry must carry a ProjectKPIChartBean as its data; any other object makes this cast
    // throw.
    ProjectKPIRsp.ProjectKPIChartBean data = (ProjectKPIRsp.ProjectKPIChartBean) e.getData();
    tv_title.setText((data.getMonth()) + "月" + "平均贡献值");
    tv_value1.setText("" + data.getAvgScore());
    super.refreshContent(e, highlight);
  }
}
